package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

/**
 * Rekurzivni rozklad cisla na prvocisla.
 */
public class FactorizeRec {

    /** Vysledek rozkladu, napr. "2 * 2 * 2 * 3 * 3 * 5" pro 360. Pred rozkladem se nastavi na "". */
    public static String prvocisla = "";

    /**
     * Pripoji k prvocisla nejmensi prvociselny delitel n a rozlozi zbytek.
     * @param prvni true pri prvnim volani (bez oddelovace)
     * @param n cislo &gt;= 1
     */
    public static void facRec(boolean prvni, int n) {
        if (n <= 1) {
            if (prvni) {
                prvocisla = prvocisla + n;
            }
            return;
        }
        int d = 2;
        while (n % d != 0) {
            d++;
        }
        prvocisla = prvocisla + (prvni ? "" : " * ") + d;
        facRec(false, n / d);
    }
}
