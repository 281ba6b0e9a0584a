/*
 * Builds the main window's Swing components and hands them to the FrameView: the alphabet and
 * parameter lines go at the top, input pane A and output pane B in the middle, and the buttons at
 * the bottom, with a menu bar of seven menus. Every component is created once in initComponents
 * and stored in a field. Getters return those same instances, so listeners and text updates act on
 * what is shown. Only the output pane can be swapped later, through setjTextPane2, which also
 * replaces the viewport of its scroll pane.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * Hlavni okno aplikace: vstupni okno A, vystupni okno B, abecedy, parametr, tlacitka a menu.
 * Udalosti ke komponentam pripojuje potomek NavrhViewEvents.
 * @see NavrhViewEvents
 */
public class NavrhView extends FrameView {

    /**
     * Konstruktor, vytvori komponenty a nastavi je jako obsah a menu okna.
     * @param app
     */
    public NavrhView(SingleFrameApplication app) {
        super(app);
        // Must run before the next two lines, which read mainPanel and menuBar; those fields are
        // null until initComponents assigns them.
        initComponents();
        setComponent(mainPanel);
        setMenuBar(menuBar);
        // Edit and save act on the pane that last gained focus, so the input pane takes the focus
        // as soon as the window opens.
        getFrame().addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                jTextPane1.requestFocusInWindow();
            }
        });
    }

    /**
     * Inicializace komponent.
     */
    private void initComponents() {
        // The 5-pixel gaps and the 5-pixel empty border separate the north, centre and south parts
        // from each other and from the frame edge.
        mainPanel = new JPanel(new BorderLayout(5, 5));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // abecedy a parametr
        Font pevny = new Font(Font.MONOSPACED, Font.BOLD, 14);
        jLabel1 = new JLabel("Otevřená abeceda:");
        jLabel2 = new JLabel("Šifrová abeceda:");
        jLabel6 = new JLabel("Parametr / klíč:");
        // jLabel3, jLabel4 and jLabel5 are the value labels, filled through their getters. The
        // monospaced font gives each letter the same width, so the plain and cipher alphabets line
        // up letter under letter.
        jLabel3 = new JLabel();
        jLabel3.setFont(pevny);
        jLabel4 = new JLabel();
        jLabel4.setFont(pevny);
        jLabel5 = new JLabel("-");
        jLabel5.setFont(pevny);
        // Both three-row grids pair their rows by insertion order: jLabel1 with jLabel3, jLabel2
        // with jLabel4, and jLabel6 with jLabel5. Reordering one grid without the other mislabels
        // the values.
        JPanel popisky = new JPanel(new GridLayout(3, 1));
        popisky.add(jLabel1);
        popisky.add(jLabel2);
        popisky.add(jLabel6);
        JPanel hodnoty = new JPanel(new GridLayout(3, 1));
        hodnoty.add(jLabel3);
        hodnoty.add(jLabel4);
        hodnoty.add(jLabel5);
        // WEST keeps the captions at their preferred width, while CENTER lets the values use the
        // rest of the row.
        JPanel abecedy = new JPanel(new BorderLayout(10, 0));
        abecedy.add(popisky, BorderLayout.WEST);
        abecedy.add(hodnoty, BorderLayout.CENTER);
        mainPanel.add(abecedy, BorderLayout.NORTH);

        // okno A (vstup) a okno B (vystup)
        jTextPane1 = new JTextPane();
        jTextPane1.setName("jTextPane1"); // NOI18N
        // The scroll panes are kept as fields because setjTextPane2 swaps the view inside
        // jScrollPane2. Without the field, a new output pane could not be shown.
        jScrollPane1 = new JScrollPane(jTextPane1);
        jTextPane2 = new JTextPane();
        jTextPane2.setName("jTextPane2"); // NOI18N
        jScrollPane2 = new JScrollPane(jTextPane2);
        // Both windows ask for the same 460x320 size, and the 1x2 grid below gives them equal
        // widths in any case.
        jScrollPane1.setPreferredSize(new Dimension(460, 320));
        jScrollPane2.setPreferredSize(new Dimension(460, 320));
        jLabel7 = new JLabel("Okno A - vstupní text");
        jLabel8 = new JLabel("Okno B - výstupní text");
        jLabel9 = new JLabel("Počet znaků:");
        // The counters start at "0" and are meant to be updated through getjLabel10 and
        // getjLabel12 as the pane texts change.
        jLabel10 = new JLabel("0");
        jLabel11 = new JLabel("Počet znaků:");
        jLabel12 = new JLabel("0");
        JPanel okna = new JPanel(new GridLayout(1, 2, 10, 0));
        // okno stacks a heading, a scrolled text pane and a count line for each window.
        okna.add(okno(jLabel7, jScrollPane1, jLabel9, jLabel10));
        okna.add(okno(jLabel8, jScrollPane2, jLabel11, jLabel12));
        mainPanel.add(okna, BorderLayout.CENTER);

        // tlacitka
        vymazVlevo = new JButton("Vymaž vlevo");
        vymaz = new JButton("Vymaž");
        vymazVpravo = new JButton("Vymaž vpravo");
        presunVlevo = new JButton("Přesuň vlevo");
        vynuluj = new JButton("Vynuluj");
        // The buttons appear left to right in the order they are added, each taking an equal share
        // of the row.
        JPanel tlacitka = new JPanel(new GridLayout(1, 5, 10, 0));
        tlacitka.add(vymazVlevo);
        tlacitka.add(vymaz);
        tlacitka.add(vymazVpravo);
        tlacitka.add(presunVlevo);
        tlacitka.add(vynuluj);
        mainPanel.add(tlacitka, BorderLayout.SOUTH);

        // A single chooser is created and returned by getjFileChooser1, so each dialog starts in
        // the directory it was last left in.
        jFileChooser1 = new JFileChooser();
        jFileChooser1.setName("jFileChooser1"); // NOI18N

        // menu
        menuBar = new JMenuBar();
        // menu appends to menuBar, so menuBar must already exist. The menus appear in the bar in
        // the order of these calls.
        JMenu menuSoubor = menu("Soubor");
        // polozka both adds the item to the menu and returns it, so the field keeps the very item
        // shown and its getter can hand it out for a listener.
        openFile = polozka(menuSoubor, "Otevřít soubor...");
        textEdit = polozka(menuSoubor, "Upravit text (a-z)");
        saveFile = polozka(menuSoubor, "Uložit soubor...");

        JMenu menuEdit = menu("Edit");
        copy = polozka(menuEdit, "Kopírovat");
        paste = polozka(menuEdit, "Vložit");
        select = polozka(menuEdit, "Vybrat vše");
        delete = polozka(menuEdit, "Smazat výběr");

        JMenu menuSifrovani = menu("Šifrování");
        jednoduchyPosun = polozka(menuSifrovani, "Jednoduchý posun");
        afinniSifra = polozka(menuSifrovani, "Afinní šifra");
        nahodnaAbeceda = polozka(menuSifrovani, "Náhodná abeceda");
        zadaniKlice = polozka(menuSifrovani, "Zadání klíče");
        zadaniAbecedy = polozka(menuSifrovani, "Zadání abecedy");
        vigenere = polozka(menuSifrovani, "Vigenère");
        vigenereAutoklic = polozka(menuSifrovani, "Vigenère (autoklíč)");
        jednoduchaTranspozice = polozka(menuSifrovani, "Jednoduchá transpozice");

        JMenu menuLusteni = menu("Luštění");
        jednoduchyPosunLusteni = polozka(menuLusteni, "Jednoduchý posun");
        afinniSifraLusteni = polozka(menuLusteni, "Afinní šifra");
        zadaniKliceLusteni = polozka(menuLusteni, "Zadání klíče");
        vigenereLusteni = polozka(menuLusteni, "Vigenère");
        vigenereAutoklicLusteni = polozka(menuLusteni, "Vigenère (autoklíč)");
        jednoduchaTranspoziceLusteni = polozka(menuLusteni, "Jednoduchá transpozice");
        // The separator splits the per-cipher decryption items above from the general analysis
        // tools below.
        menuLusteni.addSeparator();
        freqa = polozka(menuLusteni, "Frekvenční analýza");
        biTrigramy = polozka(menuLusteni, "Nejčastější bigramy a trigramy");
        ic = polozka(menuLusteni, "Index koincidence");

        JMenu menuMatematika = menu("Matematika");
        rozkladPrvocisla = polozka(menuMatematika, "Rozklad na prvočísla");
        euklides = polozka(menuMatematika, "Euklidův algoritmus (NSD)");
        euklidesExten = polozka(menuMatematika, "Rozšířený Euklidův algoritmus (inverze)");

        JMenu menuManipulace = menu("Manipulace");
        prevodTabulka = polozka(menuManipulace, "Převod textu do tabulky");
        vymenaVse = polozka(menuManipulace, "Výměna celé abecedy");
        vymenaJedenZnak = polozka(menuManipulace, "Výměna jednoho znaku");
        vyhledaniNtic = polozka(menuManipulace, "Vyhledání n-tic");
        vzdalenosti = polozka(menuManipulace, "Vzdálenosti opakujících se řetězců");
        prumeric = polozka(menuManipulace, "Průměrný IC subtextů");
        eic = polozka(menuManipulace, "Očekávaný IC (E(IC))");
        subtext = polozka(menuManipulace, "Subtext");
        indexpismene = polozka(menuManipulace, "Indexy písmen abecedy");

        JMenu menuNapoveda = menu("Nápověda");
        napoveda = polozka(menuNapoveda, "Nápověda");
    }

    /**
     * Sestavi jedno textove okno s nadpisem a poctem znaku.
     */
    private JPanel okno(JLabel nadpis, JScrollPane posuvnik, JLabel popis, JLabel pocet) {
        // The count line puts its caption at the left and lets the number fill the rest. Heading,
        // text and count line are then stacked north, centre and south.
        JPanel dole = new JPanel(new BorderLayout(5, 0));
        dole.add(popis, BorderLayout.WEST);
        dole.add(pocet, BorderLayout.CENTER);
        JPanel okno = new JPanel(new BorderLayout(0, 3));
        okno.add(nadpis, BorderLayout.NORTH);
        okno.add(posuvnik, BorderLayout.CENTER);
        okno.add(dole, BorderLayout.SOUTH);
        return okno;
    }

    /**
     * Depends on menuBar being assigned first; calling it earlier throws a NullPointerException.
     */
    private JMenu menu(String text) {
        JMenu menu = new JMenu(text);
        menuBar.add(menu);
        return menu;
    }

    private JMenuItem polozka(JMenu menu, String text) {
        // Items are appended to the end of the menu, so the call order in initComponents is the
        // order the user sees.
        JMenuItem item = new JMenuItem(text);
        menu.add(item);
        return item;
    }

    // -------------------- Soubor --------------------

    public JMenuItem getOpenFile() {
        // This getter and the ones after it return the field assigned in initComponents without
        // copying it. Before initComponents has run they would return null, but the constructor
        // calls it first.
        return openFile;
    }

    public JMenuItem getTextEdit() {
        return textEdit;
    }

    public JMenuItem getSaveFile() {
        return saveFile;
    }

    // -------------------- Edit --------------------

    public JMenuItem getCopy() {
        return copy;
    }

    public JMenuItem getPaste() {
        return paste;
    }

    public JMenuItem getSelect() {
        return select;
    }

    public JMenuItem getDelete() {
        return delete;
    }

    // -------------------- Šifrování --------------------

    public JMenuItem getJednoduchyPosun() {
        return jednoduchyPosun;
    }

    public JMenuItem getAfinniSifra() {
        return afinniSifra;
    }

    public JMenuItem getNahodnaAbeceda() {
        return nahodnaAbeceda;
    }

    public JMenuItem getZadaniKlice() {
        return zadaniKlice;
    }

    public JMenuItem getZadaniAbecedy() {
        return zadaniAbecedy;
    }

    public JMenuItem getVigenere() {
        return vigenere;
    }

    public JMenuItem getVigenereAutoklic() {
        return vigenereAutoklic;
    }

    public JMenuItem getJednoduchaTranspozice() {
        return jednoduchaTranspozice;
    }

    // -------------------- Luštění --------------------

    public JMenuItem getJednoduchyPosunLusteni() {
        return jednoduchyPosunLusteni;
    }

    public JMenuItem getAfinniSifraLusteni() {
        return afinniSifraLusteni;
    }

    public JMenuItem getZadaniKliceLusteni() {
        return zadaniKliceLusteni;
    }

    public JMenuItem getVigenereLusteni() {
        return vigenereLusteni;
    }

    public JMenuItem getVigenereAutoklicLusteni() {
        return vigenereAutoklicLusteni;
    }

    public JMenuItem getJednoduchaTranspoziceLusteni() {
        return jednoduchaTranspoziceLusteni;
    }

    public JMenuItem getFreqa() {
        return freqa;
    }

    public JMenuItem getBiTrigramy() {
        return biTrigramy;
    }

    public JMenuItem getIc() {
        return ic;
    }

    // -------------------- Matematika --------------------

    public JMenuItem getRozkladPrvocisla() {
        return rozkladPrvocisla;
    }

    public JMenuItem getEuklides() {
        return euklides;
    }

    public JMenuItem getEuklidesExten() {
        return euklidesExten;
    }

    // -------------------- Manipulace --------------------

    public JMenuItem getPrevodTabulka() {
        return prevodTabulka;
    }

    public JMenuItem getVymenaVse() {
        return vymenaVse;
    }

    public JMenuItem getVymenaJedenZnak() {
        return vymenaJedenZnak;
    }

    public JMenuItem getVyhledaniNtic() {
        return vyhledaniNtic;
    }

    public JMenuItem getVzdalenosti() {
        return vzdalenosti;
    }

    public JMenuItem getPrumeric() {
        return prumeric;
    }

    public JMenuItem getEic() {
        return eic;
    }

    public JMenuItem getSubtext() {
        return subtext;
    }

    public JMenuItem getIndexpismene() {
        return indexpismene;
    }

    // -------------------- Nápověda --------------------

    public JMenuItem getNapoveda() {
        return napoveda;
    }

    // -------------------- Tlačítka --------------------

    public JButton getVymazVpravo() {
        return vymazVpravo;
    }

    public JButton getVymazVlevo() {
        return vymazVlevo;
    }

    public JButton getVymaz() {
        return vymaz;
    }

    public JButton getPresunVlevo() {
        return presunVlevo;
    }

    public JButton getVynuluj() {
        return vynuluj;
    }

    // -------------------- Okna, popisky --------------------

    /**
     * Vraci vstupni okno A.
     * @return
     */
    public JTextPane getjTextPane1() {
        // Input pane A is never replaced, so a reference to it stays valid for the life of the
        // window.
        return jTextPane1;
    }

    /**
     * Vraci vystupni okno B.
     * @return
     */
    public JTextPane getjTextPane2() {
        // Returns whichever pane setjTextPane2 installed last. A reference fetched earlier may no
        // longer be the pane on screen.
        return jTextPane2;
    }

    /**
     * Nastavi vystupni okno B; jiny objekt nez dosavadni se zobrazi misto nej.
     * @param jTextPane2
     */
    public void setjTextPane2(JTextPane jTextPane2) {
        // Passing the current pane again changes nothing. A different pane becomes the field value
        // and the scroll pane's view, and the old pane is simply dropped from the window. The
        // character-count label is not touched.
        if (this.jTextPane2 != jTextPane2) {
            this.jTextPane2 = jTextPane2;
            jScrollPane2.setViewportView(jTextPane2);
        }
    }

    /**
     * Otevrena abeceda.
     * @return
     */
    public JLabel getjLabel3() {
        // Starts empty and is filled by whoever holds this getter.
        return jLabel3;
    }

    /**
     * Sifrova abeceda.
     * @return
     */
    public JLabel getjLabel4() {
        return jLabel4;
    }

    /**
     * Parametr nebo klic.
     * @return
     */
    public JLabel getjLabel5() {
        // Starts as "-" until a parameter or key is shown.
        return jLabel5;
    }

    /**
     * Pocet znaku okna A.
     * @return
     */
    public JLabel getjLabel10() {
        // Holds the count for window A as text, starting at "0".
        return jLabel10;
    }

    /**
     * Pocet znaku okna B.
     * @return
     */
    public JLabel getjLabel12() {
        // Holds the count for window B as text, starting at "0".
        return jLabel12;
    }

    public JFileChooser getjFileChooser1() {
        return jFileChooser1;
    }

    /**
     * The root panel, passed to setComponent in the constructor.
     */
    public JPanel getMainPanel() {
        return mainPanel;
    }

    // Variables declaration
    private JPanel mainPanel;
    /**
     * Assigned before the first menu call, since both menu and the constructor's setMenuBar depend
     * on it.
     */
    private JMenuBar menuBar;
    private JTextPane jTextPane1;
    /**
     * The only component field reassigned after construction, through setjTextPane2.
     */
    private JTextPane jTextPane2;
    private JScrollPane jScrollPane1;
    /**
     * Stays the same object for the life of the window; only its viewport view changes.
     */
    private JScrollPane jScrollPane2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JFileChooser jFileChooser1;
    /**
     * The five button fields are created in the order they are laid out, left to right.
     */
    private JButton vymazVpravo;
    private JButton vymazVlevo;
    private JButton vymaz;
    private JButton presunVlevo;
    private JButton vynuluj;
    /**
     * Each menu item field is set once in initComponents, and its getter exposes that same item.
     */
    private JMenuItem openFile;
    private JMenuItem textEdit;
    private JMenuItem saveFile;
    private JMenuItem copy;
    private JMenuItem paste;
    private JMenuItem select;
    private JMenuItem delete;
    private JMenuItem jednoduchyPosun;
    private JMenuItem afinniSifra;
    private JMenuItem nahodnaAbeceda;
    private JMenuItem zadaniKlice;
    private JMenuItem zadaniAbecedy;
    private JMenuItem vigenere;
    private JMenuItem vigenereAutoklic;
    private JMenuItem jednoduchaTranspozice;
    private JMenuItem jednoduchyPosunLusteni;
    private JMenuItem afinniSifraLusteni;
    private JMenuItem zadaniKliceLusteni;
    private JMenuItem vigenereLusteni;
    private JMenuItem vigenereAutoklicLusteni;
    private JMenuItem jednoduchaTranspoziceLusteni;
    private JMenuItem freqa;
    private JMenuItem biTrigramy;
    private JMenuItem ic;
    private JMenuItem rozkladPrvocisla;
    private JMenuItem euklides;
    private JMenuItem euklidesExten;
    private JMenuItem prevodTabulka;
    private JMenuItem vymenaVse;
    private JMenuItem vymenaJedenZnak;
    private JMenuItem vyhledaniNtic;
    private JMenuItem vzdalenosti;
    private JMenuItem prumeric;
    private JMenuItem eic;
    private JMenuItem subtext;
    private JMenuItem indexpismene;
    private JMenuItem napoveda;
    // End of variables declaration
}
