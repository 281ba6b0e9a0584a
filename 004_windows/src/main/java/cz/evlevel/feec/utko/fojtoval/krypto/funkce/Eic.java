package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

/**
 * Ocekavany index koincidence textu zasifrovaneho Vigenerovou sifrou (Friedman).
 */
public class Eic {

    /**
     * IC ceskeho textu bez diakritiky (odhad z cetnosti pismen, pro anglictinu 0.0667).
     */
    public static final double KAPPA_P = 0.059;

    /** IC nahodneho textu, 1/26. */
    public static final double KAPPA_R = 1.0 / 26;

    /**
     * E(IC) = 1/m * (n - m)/(n - 1) * kp + (m - 1)/m * n/(n - 1) * kr.
     * @param m delka klice
     * @param n delka textu
     * @return ocekavany IC (pro n &lt; 2 IC jazyka)
     */
    public static double eic(int m, int n) {
        if (n < 2) {
            return KAPPA_P;
        }
        return (1.0 / m) * ((double) (n - m) / (n - 1)) * KAPPA_P
                + ((double) (m - 1) / m) * ((double) n / (n - 1)) * KAPPA_R;
    }
}
