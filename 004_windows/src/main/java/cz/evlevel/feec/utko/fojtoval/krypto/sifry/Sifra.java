package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

import java.text.Normalizer;

/**
 * Spolecny predek vsech sifer. Vstupni text obsahuje jen mala pismena a-z
 * (vstup je pred kazdou sifrou upraven v NavrhViewEvents.editujText).
 */
public abstract class Sifra {

    /** Otevrena abeceda. */
    public static final String ABECEDA = "abcdefghijklmnopqrstuvwxyz";

    /**
     * Nastavi parametr sifry (Integer, List&lt;Integer&gt; nebo String podle sifry).
     * @param parametr
     */
    public abstract void setParametr(Object parametr);

    /**
     * Zasifruje text.
     * @param text
     * @return sifrovy text
     */
    public abstract String sifruj(String text);

    /**
     * Desifruje text.
     * @param text
     * @return otevreny text
     */
    public abstract String lusti(String text);

    /**
     * @return sifrova abeceda: na pozici i je obraz i-teho pismene otevrene abecedy
     */
    public abstract String abecedaSifToString();

    /**
     * @return abeceda pro lusteni: na pozici i je otevreny znak i-teho pismene sifrove abecedy
     */
    public abstract String abecedaLusToString();

    /**
     * Nahradi kazde pismeno a-z textu znakem na jeho pozici v abecede, ostatni znaky ponecha.
     * @param text
     * @param abeceda 26 znaku
     * @return
     */
    protected static String nahrad(String text, String abeceda) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                sb.append(abeceda.charAt(c - 'a'));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Vrati inverzni abecedu k zadane permutaci abecedy.
     * @param abeceda 26 ruznych pismen a-z
     * @return
     */
    protected static String inverze(String abeceda) {
        char[] inv = new char[26];
        for (int i = 0; i < 26; i++) {
            inv[abeceda.charAt(i) - 'a'] = (char) ('a' + i);
        }
        return new String(inv);
    }

    /**
     * Upravi klic stejne jako vstupni text: bez diakritiky, mala pismena, jen a-z.
     * @param klic
     * @return
     */
    protected static String upravKlic(String klic) {
        String ascii = Normalizer.normalize(klic, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        return ascii.toLowerCase().replaceAll("[^a-z]", "");
    }
}
