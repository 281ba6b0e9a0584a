package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

/**
 * Pomocne funkce pro zobrazeni abeced a pro lusteni polyalfabetickych sifer.
 */
public class Utils {

    /**
     * Vlozi mezery mezi znaky abecedy, napr. "abc" na " a b c ".
     * @param abeceda
     * @return
     */
    public static String abecedaMezery(String abeceda) {
        StringBuilder sb = new StringBuilder(" ");
        for (char c : abeceda.toCharArray()) {
            sb.append(c).append(' ');
        }
        return sb.toString();
    }

    /**
     * Vybere z textu kazdy krok-ty znak pocinaje pozici odsazeni (subtext).
     * @param text
     * @param krok vzdalenost znaku
     * @param odsazeni pozice prvniho znaku (od 0)
     * @return
     */
    public static String Xtice(String text, int krok, int odsazeni) {
        StringBuilder sb = new StringBuilder();
        for (int i = odsazeni; i < text.length(); i += krok) {
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Najde vsechny vyskyty retezce v textu a vrati vzdalenosti mezi sousednimi vyskyty
     * (Kasiskiho test), napr. "12, 18, 24".
     * @param text
     * @param retezec
     * @return
     */
    public static String hledejVzdalenosti(String text, String retezec) {
        StringBuilder sb = new StringBuilder();
        int predchozi = text.indexOf(retezec);
        if (predchozi < 0) {
            return "retezec se v textu nevyskytuje";
        }
        int dalsi = text.indexOf(retezec, predchozi + 1);
        if (dalsi < 0) {
            return "retezec se v textu vyskytuje jen jednou";
        }
        while (dalsi >= 0) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(dalsi - predchozi);
            predchozi = dalsi;
            dalsi = text.indexOf(retezec, predchozi + 1);
        }
        return sb.toString();
    }
}
