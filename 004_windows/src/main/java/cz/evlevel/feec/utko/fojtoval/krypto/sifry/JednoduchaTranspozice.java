package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Jednoducha (sloupcova) transpozice. Text se zapise po radcich do tolika sloupcu, kolik znaku
 * ma klic, a cte se po sloupcich v abecednim poradi pismen klice (stejna pismena zleva doprava).
 * Posledni radek se doplni znaky 'x', aby delka sifroveho textu byla nasobkem delky klice
 * (lusteni prijima jen takove texty).
 */
public class JednoduchaTranspozice extends Sifra {

    private String klic = "a";

    /**
     * @param parametr String klic, jeho delka je pocet sloupcu
     */
    @Override
    public void setParametr(Object parametr) {
        klic = (String) parametr;
    }

    @Override
    public String sifruj(String text) {
        int k = klic.length();
        StringBuilder doplneny = new StringBuilder(text);
        while (doplneny.length() % k != 0) {
            doplneny.append('x');
        }
        int radky = doplneny.length() / k;
        StringBuilder sb = new StringBuilder(doplneny.length());
        for (int sloupec : poradiSloupcu()) {
            for (int r = 0; r < radky; r++) {
                sb.append(doplneny.charAt(r * k + sloupec));
            }
        }
        return sb.toString();
    }

    /**
     * Delka textu musi byt nasobkem delky klice (kontroluje volajici).
     */
    @Override
    public String lusti(String text) {
        int k = klic.length();
        int radky = text.length() / k;
        char[] vysledek = new char[radky * k];
        int[] poradi = poradiSloupcu();
        for (int j = 0; j < k; j++) {
            for (int r = 0; r < radky; r++) {
                vysledek[r * k + poradi[j]] = text.charAt(j * radky + r);
            }
        }
        return new String(vysledek);
    }

    /**
     * @return indexy sloupcu v poradi cteni (abecedni poradi pismen klice)
     */
    private int[] poradiSloupcu() {
        String k = klic.toLowerCase();
        int[] poradi = new int[k.length()];
        boolean[] pouzity = new boolean[k.length()];
        for (int j = 0; j < k.length(); j++) {
            int min = -1;
            for (int i = 0; i < k.length(); i++) {
                if (!pouzity[i] && (min < 0 || k.charAt(i) < k.charAt(min))) {
                    min = i;
                }
            }
            pouzity[min] = true;
            poradi[j] = min;
        }
        return poradi;
    }
}
