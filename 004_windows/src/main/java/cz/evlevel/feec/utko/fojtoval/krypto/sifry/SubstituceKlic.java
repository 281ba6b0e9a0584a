package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Monoalfabeticka substituce zadanim klice: sifrovou abecedu tvori pismena klice (bez opakovani)
 * a za nimi zbyla pismena abecedy od a. Napr. klic "heslo" dava "hesloabcdfgijkmnpqrtuvwxyz".
 */
public class SubstituceKlic extends MonoalfabetickaSifra {

    private String abeceda = ABECEDA;

    /**
     * @param parametr String klic
     */
    @Override
    public void setParametr(Object parametr) {
        StringBuilder sb = new StringBuilder(26);
        for (char c : (upravKlic((String) parametr) + ABECEDA).toCharArray()) {
            if (sb.indexOf(String.valueOf(c)) < 0) {
                sb.append(c);
            }
        }
        abeceda = sb.toString();
    }

    @Override
    public String abecedaSifToString() {
        return abeceda;
    }
}
