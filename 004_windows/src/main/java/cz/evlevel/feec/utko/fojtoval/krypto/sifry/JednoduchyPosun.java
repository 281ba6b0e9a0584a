package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Jednoduchy posun (Caesarova sifra): c = (p + k) mod 26, k = 0..25.
 */
public class JednoduchyPosun extends Sifra {

    private int posun;

    /**
     * @param parametr Integer posun 0-25
     */
    @Override
    public void setParametr(Object parametr) {
        posun = ((Integer) parametr).intValue();
    }

    @Override
    public String sifruj(String text) {
        return nahrad(text, abecedaSifToString());
    }

    @Override
    public String lusti(String text) {
        return nahrad(text, abecedaLusToString());
    }

    @Override
    public String abecedaSifToString() {
        return posunuta(posun);
    }

    @Override
    public String abecedaLusToString() {
        return posunuta(26 - posun);
    }

    /**
     * Abeceda posunuta o k mist doleva ("def...c" pro k = 3).
     */
    private static String posunuta(int k) {
        k = ((k % 26) + 26) % 26;
        return ABECEDA.substring(k) + ABECEDA.substring(0, k);
    }
}
