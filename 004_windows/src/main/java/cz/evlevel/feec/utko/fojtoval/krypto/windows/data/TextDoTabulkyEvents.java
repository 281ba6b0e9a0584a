/*
 * Lays the text pFina into a non-editable table of x columns and y rows, filling each column from
 * top to bottom before the next, and lets the user rearrange it. The column and row buttons ask
 * for two 1-based positions through Validator.validint and swap those cells. The save button reads
 * the table row by row, skips null cells, inserts a space after every fifth character and puts the
 * result into the main window's text pane.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows.data;

import cz.evlevel.feec.utko.fojtoval.krypto.funkce.Validator;
import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhViewEvents;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.openide.util.Exceptions;

/**
 * Vytvoření základní obrazovky pro tabulkový zápis.
 *
 */
public class TextDoTabulkyEvents extends TextDoTabulky {

    /**
     * Kontruktor důležité je tady předat odkaz k okýnku,
     * abychom mohli odeslat nový obsah na jeho panel (okno),
     * @param navrhH
     * @param pPFina
     * @param x
     * @param y
     */
     public TextDoTabulkyEvents(NavrhViewEvents navrhH, String pPFina, int x, int y ) {
        super(navrhH, pPFina, x,y);
        super.navrhV = navrhH;
        super.pFina = pPFina;
        super.x = x;
        super.y = y;    
        // delejTab needs the components built by the superclass and the values of x, y and pFina.
        // So it runs after them and before the listeners are attached.
        delejTab();
        initEvents();
    }

	/**
     * Přidání eventů k tlačítkům.
     */
    public void initEvents() {
        getZamenaSloupcu().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonZamenaSloupcu(evt);
            }
        });

        getZamenaRadku().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonZamenaRadku(evt);
            }
        });

        getUlozdookna().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUlozdookna(evt);
            }
        });
    }
    
    /**
     * Rebuilt on every save and reset first, so earlier saves do not accumulate.
     */
    private String outs;
    
    /**
     * Swaps two columns. If validint throws, the trace is printed and the position stays -1, so
     * the > 0 tests skip the swap. Choosing the same column twice also does nothing.
     */
    private void buttonZamenaSloupcu(java.awt.event.ActionEvent evt) {  
        
        int parametr1 = -1;
        try {
            parametr1 = Validator.validint("Zadejte 1. sloupec (1-"+x+"):",1,x);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        Object sloupec;
        if (parametr1>0) {
        int parametr2 = -1;
        try {
            parametr2 = Validator.validint("Zadejte 2. sloupec (1-"+x+"):",1,x);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        if ((parametr2>0)&&(parametr1!=parametr2)) {


            // Converts to 0-based indices. For example, columns 1 and 3 become 0 and 2, and every
            // row i then exchanges cells (i,0) and (i,2) through the temporary sloupec.
            parametr1--;
            parametr2--;
            for(int i=0; i<y; i++){ //prohazeji strpce postupně

            // JTable.setValueAt writes straight to the model, so the isCellEditable override that
            // blocks typing does not block these swaps.
            sloupec=this.getjTable1().getValueAt(i, parametr1);
                    this.getjTable1().setValueAt(
                         getjTable1().getValueAt(i, parametr2)
                         ,i, parametr1); 
                    this.getjTable1().setValueAt(sloupec,i, parametr2);
            }
        }
        }
    }
    
    
    /**
     * Same scheme as the column swap, with rows bounded by y and each swap walking all x columns.
     */
    private void buttonZamenaRadku(java.awt.event.ActionEvent evt) {  
        
        
        int parametr1 = -1;
        try {
            parametr1 = Validator.validint("Zadejte 1. řádek (1-"+y+"):",1,y);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        Object radek;
        if (parametr1>0) {
        int parametr2 = -1;
        try {
            parametr2 = Validator.validint("Zadejte 2. řádek (1-"+y+"):",1,y);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        if ((parametr2>0)&&(parametr1!=parametr2)) {


            parametr1--;
            parametr2--;
            for(int i=0; i<x; i++){ //prohazeji radky postupně

            radek=this.getjTable1().getValueAt(parametr1, i);
                    this.getjTable1().setValueAt(
                         getjTable1().getValueAt(parametr2, i)
                         ,parametr1, i); 
                    this.getjTable1().setValueAt(radek,parametr2, i);
            }
        }
        }
    }

    
      // nastavíme jTable    
    public void delejTab(){
  
        // p counts how many characters of pFina have already been placed.
        int i, j,p; // pomocne indexy, promenne pro zdani ukladanych hves      
        // One centring renderer instance is shared by all columns.
        DefaultTableCellRenderer mujdtcr = new DefaultTableCellRenderer();
        mujdtcr.setHorizontalAlignment(SwingConstants.CENTER);
        p=0; 

        // The model is created with one empty cell and emptied below. Its isCellEditable returns
        // false for every cell, so the user cannot type into the table.
        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{{null}}, // prazdny field tabulky
                new String[]{""} ) 
                {                                                               // nastaveni promenne default table model 
                    @Override                                                   // jestli se da editovat anebo ne
                    public boolean isCellEditable(int row, int col){
                    return false; //false jako prave ze jesti se nemuze menit
                    }
                };
           
        getjTable1().setModel(tableModel);      
       

        ((DefaultTableModel)getjTable1().getModel()).setColumnCount(0); //kolik bude sloupcu
        ((DefaultTableModel)getjTable1().getModel()).removeRow(0); // mazeme radky

        // The header given here is replaced below by the column's 1-based number.
        for (i=0; i<x; i++){
               ((DefaultTableModel)getjTable1().getModel()).addColumn(new Object[]{""});
        }   
        for (i=0; i<y; i++) {
            ((DefaultTableModel)getjTable1().getModel()).addRow(new Object[]{""}); 
        }

        // Filling goes column by column. With x = 3, y = 2 and pFina abcdef, column 1 gets a and
        // b, column 2 gets c and d, and column 3 gets e and f.
        for (j=0; j<x; j++){ 
            getjTable1().getColumnModel().getColumn(j).setCellRenderer(mujdtcr); //centrovani obsahu bunek
            getjTable1().getColumnModel().getColumn(j).setResizable(false); //chceme, je blokunute natahovani bunek
            getjTable1().getColumnModel().getColumn(j).setHeaderValue( Integer.toString(j+1)); //cislo sloupce v zahlavi
            for (i=0; i<y; i++){ //plnime text po sloupcich
                  // Once p reaches the end of pFina, the remaining cells are left as addRow
                  // created them. Characters beyond x times y are never placed.
                  if (p != pFina.length()) {
                    getjTable1().setValueAt(
                                    this.pFina.charAt(p)
                                    , i, j); // vlozi dalsi znak textu do bunky
                    p++;
                  }  
            }
        } 
    }

    /**
     * Funkce pro vyzvednutí informací ze sloupcové tabulky a poslání těchto informací do textoveho
     * pole v hlavní obrazovce
     * .
     * @param evt
     */
    private void buttonUlozdookna (java.awt.event.ActionEvent evt)
    {
		  // Reads row by row, the opposite order to the filling, so the example table gives acebd
		  // f.
		  outs=""; 
        int pcounter=0;
        for (int i=0; i<(this.getjTable1()).getRowCount();i++){
            for (int j=0; j<(this.getjTable1()).getColumnCount();j++)
            { 
                // Only non-null cells are counted in pcounter, which drives the grouping. A space
                // follows the 5th, 10th and later characters, leaving a trailing space when the
                // count is a multiple of five.
                if (((this.getjTable1()).getValueAt(i, j)) != null ) 
                {
                    pcounter++;
                    outs+= getjTable1().getValueAt(i, j);
                    if (pcounter%5==0) outs+= " "; 
                }
        }}
		
         // The window stays open after saving, so the user can keep swapping and save again.
         navrhV.getjTextPane2().setText(outs); 
	}
    

}
