package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

import java.util.List;

/**
 * Afinni sifra: c = (a * p + b) mod 26.
 * Pri lusteni se misto a zadava jeho multiplikativni inverze a-1 (viz Matematika - rozsireny
 * Euklides), tedy p = a-1 * (c - b) mod 26.
 */
public class AfinniSifra extends MonoalfabetickaSifra {

    private int a;
    private int b;

    /**
     * @param parametr List&lt;Integer&gt; [a, b] pri sifrovani, [a-1, b] pri lusteni
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setParametr(Object parametr) {
        List<Integer> params = (List<Integer>) parametr;
        a = params.get(0).intValue();
        b = params.get(1).intValue();
    }

    @Override
    public String abecedaSifToString() {
        StringBuilder sb = new StringBuilder(26);
        for (int p = 0; p < 26; p++) {
            sb.append((char) ('a' + mod26(a * p + b)));
        }
        return sb.toString();
    }

    @Override
    public String abecedaLusToString() {
        StringBuilder sb = new StringBuilder(26);
        for (int c = 0; c < 26; c++) {
            sb.append((char) ('a' + mod26(a * (c - b))));
        }
        return sb.toString();
    }

    private static int mod26(int x) {
        return ((x % 26) + 26) % 26;
    }
}
