package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

import javax.swing.JOptionPane;

/**
 * Vstupni dialogy s kontrolou zadane hodnoty.
 */
public class Validator {

    /**
     * Zepta se na cele cislo v rozsahu min - max.
     * @param zadani text dotazu
     * @param min
     * @param max
     * @return zadane cislo, nebo -1 pri zruseni dialogu, chybne hodnote nebo prazdnem rozsahu
     */
    public static int validint(String zadani, int min, int max) {
        if (min > max) {
            return -1;
        }
        String s = JOptionPane.showInputDialog(zadani);
        if (s == null) {
            return -1;
        }
        try {
            int hodnota = Integer.parseInt(s.trim());
            if (hodnota >= min && hodnota <= max) {
                return hodnota;
            }
        } catch (NumberFormatException ex) {
        }
        JOptionPane.showMessageDialog(null, "Zadejte celé číslo v rozsahu " + min + " - " + max + "!", "Chyba", JOptionPane.ERROR_MESSAGE);
        return -1;
    }

    /**
     * Zepta se na retezec o delce min - max znaku.
     * @param zadani text dotazu
     * @param min
     * @param max
     * @return zadany retezec, nebo "" pri zruseni dialogu nebo chybne delce
     */
    public static String validstring(String zadani, int min, int max) {
        if (min > max) {
            return "";
        }
        String s = JOptionPane.showInputDialog(zadani);
        if (s == null) {
            return "";
        }
        if (s.length() >= min && s.length() <= max) {
            return s;
        }
        JOptionPane.showMessageDialog(null, "Zadejte řetězec o délce " + min + " - " + max + " znaků!", "Chyba", JOptionPane.ERROR_MESSAGE);
        return "";
    }
}
