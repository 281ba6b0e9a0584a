/*
 * Builds the window in which the user picks a cipher alphabet by clicking letter buttons. It has
 * 26 buttons A-Z in a 2 x 13 grid, a label for the alphabet entered so far, and Vymazat and OK
 * buttons. This class only creates and lays out the components and keeps the target view, the text
 * and the grouping flag in fields. The buttons and the label are reached through getters, so click
 * handling and updates to nAbcd and the label must be attached from outside.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows.data;

import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhView;
import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhViewEvents;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Okno pro zadani sifrove abecedy: pismena se klikaji v poradi, v jakem nahradi a, b, c, ... z.
 * Udalosti tlacitek pripojuje potomek SubstituceZadaniAbecedyEvents.
 * @see SubstituceZadaniAbecedyEvents
 */
public class SubstituceZadaniAbecedy extends JFrame {

    /**
     * Okno, do ktereho se zapise vysledek.
     */
    NavrhView navrhV;
    /**
     * Text (a-z), ktery se nahrazuje.
     */
    String pFina;
    /**
     * Zda vystup delit do skupin po peti znacich.
     */
    Boolean bdofive;
    /**
     * Dosud zadana sifrova abeceda.
     */
    String nAbcd = "";

    /**
     * Konstruktor.
     * @param navrhH
     * @param pPFina
     * @param Bbdofive
     */
    public SubstituceZadaniAbecedy(NavrhViewEvents navrhH, String pPFina, Boolean Bbdofive) {
        // The parameter is typed NavrhViewEvents but stored in a NavrhView field, which compiles
        // only because NavrhViewEvents is assignable to NavrhView.
        navrhV = navrhH;
        pFina = pPFina;
        bdofive = Bbdofive;
        // The field initializer has already set nAbcd to "" by this point, so initComponents
        // creates the alphabet label empty.
        initComponents();
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {
        // Closing disposes only this window, and the main window stays open.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Zadání abecedy");
        setName("SubstituceZadaniAbecedy"); // NOI18N

        // GridLayout fills row by row, so with 2 rows of 13 and 3 px gaps the calls below put A-M
        // in the first row and N-Z in the second.
        JPanel pismena = new JPanel(new GridLayout(2, 13, 3, 3));
        // Each call creates a button, adds it to the grid and returns it for its field. The order
        // of these calls is therefore the order on screen.
        pismenoA = pismeno("A", pismena);
        pismenoB = pismeno("B", pismena);
        pismenoC = pismeno("C", pismena);
        pismenoD = pismeno("D", pismena);
        pismenoE = pismeno("E", pismena);
        pismenoF = pismeno("F", pismena);
        pismenoG = pismeno("G", pismena);
        pismenoH = pismeno("H", pismena);
        pismenoI = pismeno("I", pismena);
        pismenoJ = pismeno("J", pismena);
        pismenoK = pismeno("K", pismena);
        pismenoL = pismeno("L", pismena);
        pismenoM = pismeno("M", pismena);
        pismenoN = pismeno("N", pismena);
        pismenoO = pismeno("O", pismena);
        pismenoP = pismeno("P", pismena);
        pismenoQ = pismeno("Q", pismena);
        pismenoR = pismeno("R", pismena);
        pismenoS = pismeno("S", pismena);
        pismenoT = pismeno("T", pismena);
        pismenoU = pismeno("U", pismena);
        pismenoV = pismeno("V", pismena);
        pismenoW = pismeno("W", pismena);
        pismenoX = pismeno("X", pismena);
        pismenoY = pismeno("Y", pismena);
        pismenoZ = pismeno("Z", pismena);

        jLabel2 = new JLabel("Klikněte na písmena v pořadí, v jakém nahradí a, b, c, ... z:");
        // The label takes only the current value of nAbcd. Later changes to the string do not
        // reach it, so the text must be set again through getjLabel1.
        jLabel1 = new JLabel(nAbcd);
        jLabel1.setFont(new Font(Font.MONOSPACED, Font.BOLD, 16));
        jLabel1.setBorder(BorderFactory.createTitledBorder("Zadaná abeceda"));
        // The fixed preferred size makes pack() reserve room for the alphabet even though the
        // label starts empty.
        jLabel1.setPreferredSize(new java.awt.Dimension(400, 50));

        vymazat = new JButton("Vymazat");
        tlacitkoOK = new JButton("OK");
        // OK starts disabled, and nothing in this class enables it. That is left to whoever
        // handles the letter clicks.
        tlacitkoOK.setEnabled(false);
        // Right-aligned flow keeps the buttons in add order, Vymazat first and then OK.
        JPanel tlacitka = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        tlacitka.add(vymazat);
        tlacitka.add(tlacitkoOK);

        JPanel dole = new JPanel(new BorderLayout(0, 5));
        dole.add(jLabel1, BorderLayout.CENTER);
        dole.add(tlacitka, BorderLayout.SOUTH);

        // The instruction goes at the top, the letter grid in the centre, and the alphabet label
        // with the buttons at the bottom.
        JPanel obsah = new JPanel(new BorderLayout(0, 8));
        obsah.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        obsah.add(jLabel2, BorderLayout.NORTH);
        obsah.add(pismena, BorderLayout.CENTER);
        obsah.add(dole, BorderLayout.SOUTH);
        setContentPane(obsah);
        // pack() sizes the window from the preferred sizes of the content pane, so it has to come
        // after setContentPane.
        pack();
    }

    /**
     * The 2 px margin keeps one-letter buttons narrow enough for 13 of them to fit in a row.
     */
    private JButton pismeno(String text, JPanel panel) {
        JButton button = new JButton(text);
        button.setMargin(new java.awt.Insets(2, 2, 2, 2));
        panel.add(button);
        return button;
    }

    /**
     * The 26 letter getters let outside code attach listeners. Each returns the button created for
     * that letter in initComponents.
     */
    public JButton getPismenoA() {
        return pismenoA;
    }

    public JButton getPismenoB() {
        return pismenoB;
    }

    public JButton getPismenoC() {
        return pismenoC;
    }

    public JButton getPismenoD() {
        return pismenoD;
    }

    public JButton getPismenoE() {
        return pismenoE;
    }

    public JButton getPismenoF() {
        return pismenoF;
    }

    public JButton getPismenoG() {
        return pismenoG;
    }

    public JButton getPismenoH() {
        return pismenoH;
    }

    public JButton getPismenoI() {
        return pismenoI;
    }

    public JButton getPismenoJ() {
        return pismenoJ;
    }

    public JButton getPismenoK() {
        return pismenoK;
    }

    public JButton getPismenoL() {
        return pismenoL;
    }

    public JButton getPismenoM() {
        return pismenoM;
    }

    public JButton getPismenoN() {
        return pismenoN;
    }

    public JButton getPismenoO() {
        return pismenoO;
    }

    public JButton getPismenoP() {
        return pismenoP;
    }

    public JButton getPismenoQ() {
        return pismenoQ;
    }

    public JButton getPismenoR() {
        return pismenoR;
    }

    public JButton getPismenoS() {
        return pismenoS;
    }

    public JButton getPismenoT() {
        return pismenoT;
    }

    public JButton getPismenoU() {
        return pismenoU;
    }

    public JButton getPismenoV() {
        return pismenoV;
    }

    public JButton getPismenoW() {
        return pismenoW;
    }

    public JButton getPismenoX() {
        return pismenoX;
    }

    public JButton getPismenoY() {
        return pismenoY;
    }

    public JButton getPismenoZ() {
        return pismenoZ;
    }

    /**
     * Vraci tlacitko, ktere vymaze zadanou abecedu.
     * @return
     */
    public JButton getVymazat() {
        // Clearing the entered alphabet is wired through this button; this class only creates it.
        return vymazat;
    }

    /**
     * Vraci tlacitko OK, povolene az po zadani vsech 26 pismen.
     * @return
     */
    public JButton getTlacitkoOK() {
        return tlacitkoOK;
    }

    /**
     * Vraci popisek se zadanou abecedou.
     * @return
     */
    public JLabel getjLabel1() {
        return jLabel1;
    }

    // Variables declaration
    private JButton pismenoA;
    private JButton pismenoB;
    private JButton pismenoC;
    private JButton pismenoD;
    private JButton pismenoE;
    private JButton pismenoF;
    private JButton pismenoG;
    private JButton pismenoH;
    private JButton pismenoI;
    private JButton pismenoJ;
    private JButton pismenoK;
    private JButton pismenoL;
    private JButton pismenoM;
    private JButton pismenoN;
    private JButton pismenoO;
    private JButton pismenoP;
    private JButton pismenoQ;
    private JButton pismenoR;
    private JButton pismenoS;
    private JButton pismenoT;
    private JButton pismenoU;
    private JButton pismenoV;
    private JButton pismenoW;
    private JButton pismenoX;
    private JButton pismenoY;
    private JButton pismenoZ;
    private JButton vymazat;
    private JButton tlacitkoOK;
    private JLabel jLabel1;
    private JLabel jLabel2;
    // End of variables declaration
}
