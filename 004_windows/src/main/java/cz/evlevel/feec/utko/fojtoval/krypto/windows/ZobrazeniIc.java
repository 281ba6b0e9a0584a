package cz.evlevel.feec.utko.fojtoval.krypto.windows;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * Okno s vysledkem indexu koincidence textu z okna A.
 */
public class ZobrazeniIc extends JFrame {

    /**
     * Konstruktor, okno se jen skryva, aby slo znovu zobrazit.
     */
    public ZobrazeniIc() {
        initComponents();
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("Index koincidence");
        setName("ZobrazeniIc"); // NOI18N
        jLabel1 = new JLabel(" ");
        jLabel2 = new JLabel(" ");
        jLabel3 = new JLabel("Orientačně: náhodný text IC = 0.0385, angličtina 0.0667, čeština (bez diakritiky) 0.059.");
        getContentPane().setLayout(new GridLayout(3, 1, 0, 5));
        ((javax.swing.JComponent) getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(jLabel2);
        getContentPane().add(jLabel1);
        getContentPane().add(jLabel3);
        setSize(720, 140);
    }

    /**
     * Vraci popisek s hodnotou IC.
     * @return
     */
    public JLabel getjLabel1() {
        return jLabel1;
    }

    /**
     * Vraci popisek s poctem znaku.
     * @return
     */
    public JLabel getjLabel2() {
        return jLabel2;
    }

    // Variables declaration
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    // End of variables declaration
}
