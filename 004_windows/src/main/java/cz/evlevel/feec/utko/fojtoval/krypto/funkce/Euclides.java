package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

/**
 * Eukliduv algoritmus a rozsireny Eukliduv algoritmus.
 */
public class Euclides {

    /**
     * @param a
     * @param b
     * @return nejvetsi spolecny delitel a, b
     */
    public static int gcd(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int r = a % b;
            a = b;
            b = r;
        }
        return a;
    }

    /**
     * Multiplikativni inverze cisla a v Z(modul) rozsirenym Euklidovym algoritmem.
     * @param modul
     * @param a
     * @return inverze jako text, nebo zprava, ze inverze neexistuje
     */
    public static String euc(int modul, int a) {
        int r0 = modul;
        int r1 = a % modul;
        int t0 = 0;
        int t1 = 1;
        while (r1 != 0) {
            int q = r0 / r1;
            int r = r0 - q * r1;
            r0 = r1;
            r1 = r;
            int t = t0 - q * t1;
            t0 = t1;
            t1 = t;
        }
        // r0 je ted gcd(modul, a), t0 * a = r0 (mod modul)
        if (r0 != 1) {
            return "neexistuje (gcd = " + r0 + ")";
        }
        return Integer.toString(((t0 % modul) + modul) % modul);
    }
}
