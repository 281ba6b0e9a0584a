package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Jednoduchy posun (Caesarova sifra): c = (p + k) mod 26, k = 0..25.
 */
public class JednoduchyPosun extends MonoalfabetickaSifra {

    private int posun;

    /**
     * @param parametr Integer posun 0-25
     */
    @Override
    public void setParametr(Object parametr) {
        posun = ((Integer) parametr).intValue();
    }

    /**
     * @return abeceda posunuta o k mist doleva ("def...c" pro k = 3)
     */
    @Override
    public String abecedaSifToString() {
        return ABECEDA.substring(posun) + ABECEDA.substring(0, posun);
    }
}
