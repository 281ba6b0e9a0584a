/*
 * Builds a read-only window with a fixed table of the most frequent bigrams and trigrams for Czech
 * and English. The table is made by transposing NTICE, where each inner array is one column, into
 * rows that start with a rank number.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Okno s prehledem nejcastejsich bigramu a trigramu (cestina bez diakritiky a anglictina),
 * se kterymi se porovnavaji n-tice lusteneho textu.
 */
public class Dvojice extends JFrame {

    private static final String[] SLOUPCE = {"pořadí", "čeština - bigramy", "čeština - trigramy", "angličtina - bigramy", "angličtina - trigramy"};
    /**
     * Each inner array fills one column in the order of SLOUPCE[1..4], and all of them must be as
     * long as NTICE[0], because the row count is taken from it.
     */
    private static final String[][] NTICE = {
        {"st", "pr", "ne", "ni", "po", "ov", "ro", "en", "na", "je", "te", "le"},
        {"pro", "ost", "sta", "eni", "ova", "pri", "pre", "ani", "sti", "nos", "kte", "ter"},
        {"th", "he", "in", "er", "an", "re", "nd", "on", "en", "at", "ou", "ed"},
        {"the", "and", "ing", "her", "hat", "his", "tha", "ere", "for", "ent", "ion", "ter"}
    };

    /**
     * Konstruktor, okno se jen skryva, aby slo znovu zobrazit.
     */
    public Dvojice() {
        initComponents();
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("Nejčastější bigramy a trigramy");
        setName("Dvojice"); // NOI18N
        Object[][] radky = new Object[NTICE[0].length][SLOUPCE.length];
        for (int r = 0; r < radky.length; r++) {
            radky[r][0] = r + 1;
            for (int s = 0; s < NTICE.length; s++) {
                // Rows and columns are swapped here: for r = 0 and s = 2, the English bigram "th"
                // lands in row 0, column 3.
                radky[r][s + 1] = NTICE[s][r];
            }
        }
        jTable1 = new JTable(new DefaultTableModel(radky, SLOUPCE));
        // Removing the editor for Object cells leaves every cell of the DefaultTableModel
        // read-only.
        jTable1.setDefaultEditor(Object.class, null);
        JPanel obsah = new JPanel(new BorderLayout(0, 5));
        obsah.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        obsah.add(new JLabel("Nejčastější dvojice a trojice písmen, od nejčastější:"), BorderLayout.NORTH);
        obsah.add(new JScrollPane(jTable1), BorderLayout.CENTER);
        setContentPane(obsah);
        setSize(760, 300);
    }

    // Variables declaration
    private JTable jTable1;
    // End of variables declaration
}
