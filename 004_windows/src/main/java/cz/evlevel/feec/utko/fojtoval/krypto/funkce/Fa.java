package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

/**
 * Frekvencni analyza textu.
 */
public class Fa {

    /**
     * Pismena ceskeho textu bez diakritiky serazena podle cetnosti (od nejcastejsiho).
     */
    public static final String CESTINA = "eoainstrvulkcdpmzyjbhfgwxq";

    /**
     * @param text
     * @return [2][26]: radek 0 absolutni cetnost pismen a-z, radek 1 relativni cetnost v %
     */
    public static double[][] naplnprvnitabulku(String text) {
        double[][] d = new double[2][26];
        for (char c : text.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                d[0][c - 'a']++;
            }
        }
        for (int i = 0; i < 26; i++) {
            d[1][i] = text.length() == 0 ? 0 : d[0][i] * 100 / text.length();
        }
        return d;
    }

    /**
     * Porovnani poradi cetnosti: radek 0 pismena textu od nejcastejsiho ("-" pro pismena,
     * ktera se v textu nevyskytuji), radek 1 pismena ceskeho textu od nejcastejsiho.
     * @param text
     * @param prazdny true, je-li text prazdny (radek 0 jsou jen "-")
     * @return [2][26]
     */
    public static String[][] naplndruhoutabulku(String text, boolean prazdny) {
        String[][] e = new String[2][26];
        double[] cetnost = naplnprvnitabulku(text)[0];
        boolean[] pouzito = new boolean[26];
        for (int j = 0; j < 26; j++) {
            int max = -1;
            for (int i = 0; i < 26; i++) {
                if (!pouzito[i] && cetnost[i] > 0 && (max < 0 || cetnost[i] > cetnost[max])) {
                    max = i;
                }
            }
            if (prazdny || max < 0) {
                e[0][j] = "-";
            } else {
                pouzito[max] = true;
                e[0][j] = String.valueOf((char) ('a' + max));
            }
            e[1][j] = String.valueOf(CESTINA.charAt(j));
        }
        return e;
    }

    /**
     * @param text
     * @return relativni cetnosti pismen a-z v % (pro graf)
     */
    public static double[] procFa(String text) {
        return naplnprvnitabulku(text)[1];
    }
}
