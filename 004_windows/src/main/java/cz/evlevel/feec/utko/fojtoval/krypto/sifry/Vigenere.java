package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Vigenerova sifra: c(i) = (p(i) + k(i mod m)) mod 26, kde a = 0, ..., z = 25 a m je delka klice.
 */
public class Vigenere extends Sifra {

    private String klic = "a";

    /**
     * @param parametr String klic (upravi se na pismena a-z, klic bez pismen neposouva)
     */
    @Override
    public void setParametr(Object parametr) {
        klic = upravKlic((String) parametr);
        if (klic.length() == 0) {
            klic = "a";
        }
    }

    @Override
    public String sifruj(String text) {
        return posun(text, 1);
    }

    @Override
    public String lusti(String text) {
        return posun(text, -1);
    }

    /**
     * Posune kazde pismeno o odpovidajici pismeno klice, smer +1 sifruje, -1 lusti.
     */
    private String posun(String text, int smer) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            int p = text.charAt(i) - 'a';
            int k = klic.charAt(i % klic.length()) - 'a';
            sb.append((char) ('a' + (p + smer * k + 26) % 26));
        }
        return sb.toString();
    }
}
