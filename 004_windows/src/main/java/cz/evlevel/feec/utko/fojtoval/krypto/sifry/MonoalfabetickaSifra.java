package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Monoalfabeticka substituce: sifruje i lusti se podle sifrove abecedy.
 */
public abstract class MonoalfabetickaSifra extends Sifra {

    @Override
    public abstract String abecedaSifToString();

    @Override
    public String sifruj(String text) {
        return nahrad(text, abecedaSifToString());
    }

    @Override
    public String lusti(String text) {
        return nahrad(text, abecedaLusToString());
    }

    /**
     * Abeceda pro lusteni je inverzni permutace sifrove abecedy.
     */
    @Override
    public String abecedaLusToString() {
        return inverze(abecedaSifToString());
    }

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
}
