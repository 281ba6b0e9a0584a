package cz.evlevel.feec.utko.fojtoval.krypto.windows;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Okno frekvencni analyzy: tabulka cetnosti pismen, tabulka poradi pismen a graf.
 */
public class ZobrazeniFa extends JFrame {

    /**
     * Konstruktor, okno se jen skryva, aby slo znovu zobrazit.
     */
    public ZobrazeniFa() {
        initComponents();
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("Frekvenční analýza");
        setName("ZobrazeniFa"); // NOI18N

        jTable1 = tabulka(false);
        jTable2 = tabulka(true);
        jLabel2 = new JLabel("Absolutní četnost (1. řádek) a relativní četnost v % (2. řádek):");
        jLabel3 = new JLabel("Písmena textu podle četnosti (1. řádek) a písmena českého textu podle četnosti (2. řádek):");
        jLabel4 = new JLabel(" ");
        jLabel1 = new JLabel();
        jLabel1.setHorizontalAlignment(JLabel.CENTER);

        JPanel tabulky = new JPanel(new GridLayout(2, 1, 0, 5));
        tabulky.add(obal(jLabel2, jTable1));
        tabulky.add(obal(jLabel3, jTable2));

        JPanel obsah = new JPanel(new BorderLayout(0, 8));
        obsah.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        obsah.add(tabulky, BorderLayout.NORTH);
        obsah.add(jLabel1, BorderLayout.CENTER);
        obsah.add(jLabel4, BorderLayout.SOUTH);
        setContentPane(obsah);
        setSize(1260, 620);
    }

    /**
     * Tabulka 2 x 26 se sloupci a-z, nebo 1-26 pro poradi; hodnoty zapisuje NavrhViewEvents.
     */
    private JTable tabulka(boolean poradi) {
        String[] sloupce = new String[26];
        for (int i = 0; i < 26; i++) {
            sloupce[i] = poradi ? Integer.toString(i + 1) : String.valueOf((char) ('a' + i));
        }
        JTable tabulka = new JTable(new DefaultTableModel(sloupce, 2));
        tabulka.setDefaultEditor(Object.class, null);
        tabulka.getTableHeader().setReorderingAllowed(false);
        return tabulka;
    }

    private JPanel obal(JLabel nadpis, JTable tabulka) {
        JScrollPane posuvnik = new JScrollPane(tabulka);
        posuvnik.setPreferredSize(new java.awt.Dimension(1220, 60));
        JPanel panel = new JPanel(new BorderLayout(0, 3));
        panel.add(nadpis, BorderLayout.NORTH);
        panel.add(posuvnik, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Tabulka absolutnich a relativnich cetnosti.
     * @return
     */
    public JTable getjTable1() {
        return jTable1;
    }

    /**
     * Tabulka pismen serazenych podle cetnosti.
     * @return
     */
    public JTable getjTable2() {
        return jTable2;
    }

    /**
     * Popisek, ve kterem se zobrazuje graf.
     * @return
     */
    public JLabel getJLabel1() {
        return jLabel1;
    }

    /**
     * Popisek s poctem znaku.
     * @return
     */
    public JLabel getJLabel4() {
        return jLabel4;
    }

    // Variables declaration
    private JTable jTable1;
    private JTable jTable2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    // End of variables declaration
}
