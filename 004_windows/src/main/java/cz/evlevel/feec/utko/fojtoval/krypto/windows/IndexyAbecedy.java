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
 * Okno s tabulkou pismen abecedy a jejich indexu 0-25 (pro pocitani modulo 26).
 */
public class IndexyAbecedy extends JFrame {

    /**
     * Konstruktor, okno se jen skryva, aby slo znovu zobrazit.
     */
    public IndexyAbecedy() {
        initComponents();
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("Indexy písmen abecedy");
        setName("IndexyAbecedy"); // NOI18N
        // hlavicka jsou pismena a-z, jediny radek jejich indexy 0-25
        String[] sloupce = new String[26];
        Object[][] radky = new Object[1][26];
        for (int i = 0; i < 26; i++) {
            sloupce[i] = String.valueOf((char) ('a' + i));
            radky[0][i] = i;
        }
        jTable1 = new JTable(new DefaultTableModel(radky, sloupce));
        jTable1.setDefaultEditor(Object.class, null);
        jTable1.getTableHeader().setReorderingAllowed(false);
        JPanel obsah = new JPanel(new BorderLayout(0, 5));
        obsah.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        obsah.add(new JLabel("Písmeno a jeho index v abecedě (počítá se modulo 26):"), BorderLayout.NORTH);
        obsah.add(new JScrollPane(jTable1), BorderLayout.CENTER);
        setContentPane(obsah);
        setSize(900, 100);
    }

    // Variables declaration
    private JTable jTable1;
    // End of variables declaration
}
