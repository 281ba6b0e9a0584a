/*
 * Window showing a table in a scroll pane above three buttons, for swapping columns, swapping rows
 * and sending the table content back to the main window. The constructor only stores the calling
 * window, the text and the sizes x and y, then builds the components. The table starts with an
 * empty model and the buttons have no listeners here; TextDoTabulkyEvents adds both after this
 * constructor returns.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows.data;

import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhView;
import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhViewEvents;

/**
 * Vytvoření základní obrazovky pro tabulkový zápis.
 *
 */
public class TextDoTabulky extends javax.swing.JFrame {

    /**
     * Declared as NavrhView but filled with a NavrhViewEvents, which the assignment shows to be a
     * subtype. The subclass uses it to reach the main window's text pane.
     */
    public NavrhView navrhV;
    /**
     * Text to be laid out in the table. x and y are the column and row counts the subclass uses to
     * size it.
     */
    String pFina;
    int x;
    int y;    
    
    /**
     * Konstruktory.
     * @param navrhH
     * @param pPFina
     * @param x
     * @param y
     */
    public TextDoTabulky(NavrhViewEvents navrhH, String pPFina, int x, int y ) {
        // The fields are set before initComponents, so they already hold their values once the
        // frame exists.
        navrhV = navrhH;
        pFina = pPFina;
        this.x = x;
        this.y = y;        
        initComponents();
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        zamenaSloupcu = new javax.swing.JButton();
        zamenaRadku = new javax.swing.JButton();
        ulozdookna = new javax.swing.JButton();

        // Closing this window disposes only it and leaves the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        jScrollPane1.setAutoscrolls(true);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Placeholder model with no rows or columns. delejTab in the subclass replaces it with one
        // sized x by y.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTable1.setName("jTable1"); // NOI18N
        // With row selection off, a click does not highlight a whole row.
        jTable1.setRowSelectionAllowed(false);
        jScrollPane1.setViewportView(jTable1);

        // Button labels come from the application's resource map for this class, looked up by the
        // keys below.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(cz.evlevel.feec.utko.fojtoval.krypto.NavrhApp.class).getContext().getResourceMap(TextDoTabulky.class);
        zamenaSloupcu.setText(resourceMap.getString("zamenaSloupcu.text")); // NOI18N
        zamenaSloupcu.setName("zamenaSloupcu"); // NOI18N

        zamenaRadku.setText(resourceMap.getString("zamenaRadku.text")); // NOI18N
        zamenaRadku.setName("zamenaRadku"); // NOI18N

        ulozdookna.setText(resourceMap.getString("ulozdookna.text")); // NOI18N
        ulozdookna.setName("ulozdookna"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The buttons sit in one row with stretchable gaps of at least 80 to 81 pixels, which
        // keeps them centred as the window widens. The scroll pane spans the full width, 703
        // pixels by default.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(81, Short.MAX_VALUE)
                .addComponent(zamenaSloupcu)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 80, Short.MAX_VALUE)
                .addComponent(zamenaRadku)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 80, Short.MAX_VALUE)
                .addComponent(ulozdookna, javax.swing.GroupLayout.PREFERRED_SIZE, 127, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(81, Short.MAX_VALUE))
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 703, Short.MAX_VALUE)
        );

        // Linking gives the three buttons the same width, that of the widest.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {ulozdookna, zamenaRadku, zamenaSloupcu});

        // Vertically, the table takes the remaining height above an 18-pixel gap, the
        // baseline-aligned buttons and a 22-pixel bottom margin.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zamenaSloupcu)
                    .addComponent(zamenaRadku)
                    .addComponent(ulozdookna, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(22, 22, 22))
        );

        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {ulozdookna, zamenaRadku, zamenaSloupcu});

        // pack sizes the frame to the layout's preferred sizes.
        pack();
    }
    
    
    /**
     * Exposed so the subclass can attach the save action.
     */
    public javax.swing.JButton getUlozdookna() {
        return ulozdookna;
    }

     /**
     * Vrací tabulku se zapsaným textem.
     * @return
     */   
    public javax.swing.JTable getjTable1() {
        return jTable1;
    }


    /**
     * Vrací tlačítko zaměnit řádky.
     * @return
     */
    public javax.swing.JButton getZamenaRadku() {
        return zamenaRadku;
    }
      
    /**
     * Vrací tlačítko zaměnit sloupce.
     * @return
     */
    public javax.swing.JButton getZamenaSloupcu() {
        return zamenaSloupcu;
    }

    // Variables declaration - do not modify 

    private javax.swing.JButton ulozdookna;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JButton zamenaRadku;
    private javax.swing.JButton zamenaSloupcu;
    // End of variables declaration

}
