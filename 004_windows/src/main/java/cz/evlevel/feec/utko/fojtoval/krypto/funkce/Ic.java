package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

/**
 * Index koincidence.
 */
public class Ic {

    /**
     * IC = suma n_i (n_i - 1) / (N (N - 1)) pres pismena a-z.
     * @param text
     * @return index koincidence, 0 pro text kratsi nez 2 pismena
     */
    public static double ic(String text) {
        int[] cetnost = new int[26];
        int n = 0;
        for (char c : text.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                cetnost[c - 'a']++;
                n++;
            }
        }
        if (n < 2) {
            return 0;
        }
        double suma = 0;
        for (int i = 0; i < 26; i++) {
            suma += (double) cetnost[i] * (cetnost[i] - 1);
        }
        return suma / ((double) n * (n - 1));
    }
}
