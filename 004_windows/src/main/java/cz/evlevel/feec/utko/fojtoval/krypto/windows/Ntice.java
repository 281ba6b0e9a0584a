package cz.evlevel.feec.utko.fojtoval.krypto.windows;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Okno s cetnostnimi tabulkami n-tic (bigramy, trigramy, ctverice) textu z okna A.
 */
public class Ntice extends JFrame {

    /**
     * Delky hledanych n-tic, jedna tabulka pro kazdou.
     */
    private static final int[] DELKY = {2, 3, 4};

    /**
     * Konstruktor, okno se jen skryva, aby slo znovu zobrazit.
     */
    public Ntice() {
        initComponents();
    }

    /**
     * Spocita vsechny n-tice textu (i prekryvajici se) pro n = 2, 3, 4.
     * @param text
     * @return pro kazde n seznam (n-tice, pocet) serazeny od nejcastejsi, pri shode abecedne
     */
    public static List<List<Map.Entry<String, Integer>>> delejNtice(String text) {
        List<List<Map.Entry<String, Integer>>> vysledek = new ArrayList<List<Map.Entry<String, Integer>>>();
        for (int n : DELKY) {
            Map<String, Integer> pocty = new TreeMap<String, Integer>();
            for (int i = 0; i + n <= text.length(); i++) {
                String ntice = text.substring(i, i + n);
                Integer pocet = pocty.get(ntice);
                pocty.put(ntice, pocet == null ? 1 : pocet + 1);
            }
            List<Map.Entry<String, Integer>> seznam = new ArrayList<Map.Entry<String, Integer>>(pocty.entrySet());
            // the sort is stable, so equal counts stay in alphabetical order
            Collections.sort(seznam, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                    return b.getValue() - a.getValue();
                }
            });
            vysledek.add(seznam);
        }
        return vysledek;
    }

    /**
     * Naplni tabulky okna cetnostmi z delejNtice.
     * @param ntice
     */
    public void delejTab(List<List<Map.Entry<String, Integer>>> ntice) {
        for (int t = 0; t < tabulky.length; t++) {
            DefaultTableModel model = (DefaultTableModel) tabulky[t].getModel();
            model.setRowCount(0);
            for (Map.Entry<String, Integer> e : ntice.get(t)) {
                model.addRow(new Object[] {e.getKey(), e.getValue()});
            }
        }
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("Vyhledání n-tic");
        setName("Ntice"); // NOI18N
        JPanel obsah = new JPanel(new GridLayout(1, DELKY.length, 10, 0));
        obsah.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        tabulky = new JTable[DELKY.length];
        for (int t = 0; t < DELKY.length; t++) {
            tabulky[t] = new JTable(new DefaultTableModel(new Object[] {DELKY[t] + "-tice", "počet"}, 0));
            tabulky[t].setDefaultEditor(Object.class, null);
            JPanel panel = new JPanel(new BorderLayout(0, 3));
            panel.add(new JLabel(DELKY[t] == 2 ? "Bigramy" : DELKY[t] == 3 ? "Trigramy" : "Čtveřice"), BorderLayout.NORTH);
            panel.add(new JScrollPane(tabulky[t]), BorderLayout.CENTER);
            obsah.add(panel);
        }
        setContentPane(obsah);
        setSize(600, 450);
    }

    // Variables declaration
    private JTable[] tabulky;
    // End of variables declaration
}
