package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Monoalfabeticka substituce nahodnou permutaci abecedy. Permutace vznikne pri vytvoreni
 * objektu a plati pro sifrovani i pro vypis sifrove abecedy.
 */
public class NahodnaAbeceda extends MonoalfabetickaSifra {

    private final String abeceda;

    public NahodnaAbeceda() {
        List<Character> pismena = new ArrayList<Character>();
        for (char c : ABECEDA.toCharArray()) {
            pismena.add(c);
        }
        Collections.shuffle(pismena);
        StringBuilder sb = new StringBuilder(26);
        for (Character c : pismena) {
            sb.append(c);
        }
        abeceda = sb.toString();
    }

    /**
     * Sifra nema parametr.
     */
    @Override
    public void setParametr(Object parametr) {
    }

    @Override
    public String abecedaSifToString() {
        return abeceda;
    }
}
