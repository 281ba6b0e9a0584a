package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

import javax.swing.text.JTextComponent;

/**
 * Prace s textem v textovych panelech.
 */
public class UpravaTextu {

    /**
     * @param s
     * @return true pro null, prazdny retezec a retezec jen z bilych znaku
     */
    public static boolean isEmptyOrBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Zkopiruje oznaceny text do schranky.
     * @param pane
     */
    public static void Copy(JTextComponent pane) {
        pane.copy();
    }

    /**
     * Vlozi text ze schranky na pozici kurzoru (misto oznaceneho textu).
     * @param pane
     */
    public static void Paste(JTextComponent pane) {
        pane.paste();
    }
}
