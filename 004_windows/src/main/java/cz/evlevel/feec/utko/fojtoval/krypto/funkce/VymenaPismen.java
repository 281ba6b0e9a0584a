package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextPane;

/**
 * Postupne lusteni zamenou jednotlivych pismen. Zameny se pamatuji, dokud se nezmeni text
 * v okne A; nahrazena pismena se vypisuji velkymi pismeny.
 */
public class VymenaPismen {

    private static Map<Character, Character> zameny = new HashMap<Character, Character>();
    private static String posledniText = "";

    /**
     * Nahradi v textu znak z znakem na (spolu se vsemi drivejsimi zamenami) a vypise vysledek
     * do panelu vystup.
     * @param z nahrazovany znak
     * @param na novy znak
     * @param text text okna A
     * @param vystup vystupni panel
     * @return tentyz vystupni panel
     */
    public static JTextPane vymenaPismen(String z, String na, String text, JTextPane vystup) {
        if (!text.equals(posledniText)) {
            zameny.clear();
            posledniText = text;
        }
        zameny.put(Character.toLowerCase(z.charAt(0)), Character.toUpperCase(na.charAt(0)));
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            Character nova = zameny.get(c);
            sb.append(nova == null ? c : nova.charValue());
        }
        vystup.setText(sb.toString());
        return vystup;
    }

    /**
     * @return 26 znaku: na pozici i je znak, kterym je nahrazeno i-te pismeno, "-" pokud zadnym
     */
    public static String nastavLabel() {
        StringBuilder sb = new StringBuilder(26);
        for (char c = 'a'; c <= 'z'; c++) {
            Character nova = zameny.get(c);
            sb.append(nova == null ? '-' : nova.charValue());
        }
        return sb.toString();
    }
}
