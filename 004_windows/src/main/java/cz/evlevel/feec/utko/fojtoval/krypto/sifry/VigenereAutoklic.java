package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Vigenerova sifra s autoklicem: klic tvori jedno zadane pismeno a za nim otevreny text,
 * c(0) = p(0) + k, c(i) = p(i) + p(i-1) (mod 26).
 */
public class VigenereAutoklic extends Sifra {

    private int klic;

    /**
     * @param parametr String klic (jeden znak; znak mimo a-z neposouva)
     */
    @Override
    public void setParametr(Object parametr) {
        String k = upravKlic((String) parametr);
        klic = k.length() == 0 ? 0 : k.charAt(0) - 'a';
    }

    @Override
    public String sifruj(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int k = klic;
        for (int i = 0; i < text.length(); i++) {
            int p = text.charAt(i) - 'a';
            sb.append((char) ('a' + (p + k) % 26));
            k = p;
        }
        return sb.toString();
    }

    @Override
    public String lusti(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int k = klic;
        for (int i = 0; i < text.length(); i++) {
            int p = (text.charAt(i) - 'a' - k + 26) % 26;
            sb.append((char) ('a' + p));
            k = p;
        }
        return sb.toString();
    }
}
