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
     * @return sifrova abeceda: na pozici i je obraz i-teho pismene otevrene abecedy;
     * polyalfabeticke sifry a transpozice jednu sifrovou abecedu nemaji ("")
     */
    public String abecedaSifToString() {
        return "";
    }

    /**
     * @return abeceda pro lusteni: na pozici i je otevreny znak i-teho pismene sifrove abecedy;
     * polyalfabeticke sifry a transpozice ji nemaji ("")
     */
    public String abecedaLusToString() {
        return "";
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
