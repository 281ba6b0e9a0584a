/*
 * Wires the main window's menu items, buttons and text panes to handlers and implements those
 * handlers. Cipher and decipher commands take the left pane's text, build a Sifra implementation
 * with parameters collected through Validator prompts, and write the result to the right pane, the
 * alphabet label (jLabel4) and the key label (jLabel5). Analysis commands feed the left pane's
 * text to helper classes and show the results in reusable dialogs or message boxes. The left
 * pane's document listener raises the shared flag tchange and editujText lowers it, so most
 * commands call checkChange first and give the user a chance to normalize edited input. Edit-menu
 * actions work on mytextpane, which is whichever pane last gained focus.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows;

import cz.evlevel.feec.utko.fojtoval.krypto.doc.Napoveda;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.Eic;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.Euclides;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.Fa;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.FactorizeRec;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.FileMy;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.Ic;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.UpravaTextu;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.Validator;
import cz.evlevel.feec.utko.fojtoval.krypto.funkce.VymenaPismen;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.AfinniSifra;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.JednoduchaTranspozice;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.JednoduchyPosun;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.NahodnaAbeceda;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.Sifra;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.SubstituceKlic;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.Utils;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.Vigenere;
import cz.evlevel.feec.utko.fojtoval.krypto.sifry.VigenereAutoklic;
import cz.evlevel.feec.utko.fojtoval.krypto.windows.data.Graf;
import cz.evlevel.feec.utko.fojtoval.krypto.windows.data.SubstituceZadaniAbecedyEvents;
import cz.evlevel.feec.utko.fojtoval.krypto.windows.data.TextDoTabulky;
import cz.evlevel.feec.utko.fojtoval.krypto.windows.data.TextDoTabulkyEvents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.LinkedList;
import java.util.List;

import javax.help.CSH;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.application.SingleFrameApplication;
import org.openide.util.Exceptions;

/**
 * Provadi kompletni logiku a ovladani aplikace v hlavnim okne NavrhView.
 * @see NavrhView
 */
public class NavrhViewEvents extends NavrhView {

    /**
     * Target of Copy, Paste, Select All, Delete and Save; the two focus listeners set it, and it
     * stays null until one of the panes has gained focus at least once.
     */
    private JTextPane mytextpane;
    /**
     * These five dialogs are built once with the window and reused, so each menu command refills
     * and reshows the same instance instead of creating a new window per call.
     */
    private ZobrazeniIc novyic = new ZobrazeniIc();
    private ZobrazeniFa novygraf = new ZobrazeniFa();
    private Ntice ntice = new Ntice();
    private Dvojice bitri = new Dvojice();
    private IndexyAbecedy ia = new IndexyAbecedy();

    /**
     * Konstruktor tridy, inicializuje udalosti a nastavi vychozi abecedy.
     * @param app
     * @see NavrhView
     */
    public NavrhViewEvents(SingleFrameApplication app) {
        // The superclass constructor must run first because it builds the components; initEvents
        // and the label setters below reach them through the inherited getters.
        super(app);
        initEvents();
        // Both alphabet labels start as the plain a–z alphabet with spaces between letters, the
        // same spaced form that Utils.abecedaMezery produces for cipher alphabets later.
        this.getjLabel3().setText(" a b c d e f g h i j k l m n o p q r s t u v w x y z ");
        this.getjLabel4().setText(" a b c d e f g h i j k l m n o p q r s t u v w x y z ");
    }

    /**
     * Inicializuje udalosti, ktere pouziva v programu.
     */
    public void initEvents() {

        // -------------------- jTextPane1 - vstupni panel --------------------
        
        // zachyceni udalosti - zmena textu
        getjTextPane1().getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void changedUpdate(DocumentEvent evt) {
                // Any edit of the left pane, including programmatic setText from loading a file or
                // moving text left, marks the input as changed so the next checked command offers
                // normalization.
                tchange = true;
                // The counter label is refreshed on every document event, so it always shows the
                // current length of the whole text, whitespace included.
                labelPocetZnakuVstup(evt);
            }
            @Override
            public void removeUpdate(DocumentEvent evt) {
                tchange = true;
                labelPocetZnakuVstup(evt);
            }
            @Override
            public void insertUpdate(DocumentEvent evt) {
                tchange = true;
                labelPocetZnakuVstup(evt);
            }
        });

        // -------------------- jTextPane2 - výstupní panel --------------------

        // zachyceni udalosti - zmena textu
        getjTextPane2().getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void changedUpdate(DocumentEvent evt) {
                // The right pane only updates its own counter; changes there never touch tchange,
                // because the commands read their input only from the left pane.
                labelPocetZnakuVystup(evt);
            }
            @Override
            public void removeUpdate(DocumentEvent evt) {
                labelPocetZnakuVystup(evt);
            }
            @Override
            public void insertUpdate(DocumentEvent evt) {
                labelPocetZnakuVystup(evt);
            }
        });

        // sleduje focus pro zjisteni, ve kterem textpane provadet upravy
        getjTextPane1().addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                // Remembering the focused pane lets the shared Edit-menu handlers act on whichever
                // pane the user was last typing in.
                jTextPane1FocusGained(evt);
            }
        });
        getjTextPane2().addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextPane2FocusGained(evt);
            }
        });
        
        // -------------------- MENU --------------------

        // menuSoubor
        // Otevri text ze souboru
        getOpenFile().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Loading a file replaces the left pane's text, which fires the document listener
                // and so sets tchange.
                menuOtevriSoubor(evt);
            }
        });
        // Edituj text
        getTextEdit().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Runs editujText directly, the same normalization that checkChange offers when
                // the input is flagged as changed.
                menuEditujText(evt);
            }
        });
        // Uloz text do souboru
        getSaveFile().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Saves the focused pane's text, not necessarily the left one.
                menuUlozSoubor(evt);
            }
        });
        
        
        // menuEdit
        // Copy
        getCopy().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Copy, Paste, Select All and Delete all operate on mytextpane rather than on a
                // fixed pane.
                menuCopy(evt);
            }
        });
        // Paste
        getPaste().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuPaste(evt);
            }
        });
        // Select All
        getSelect().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSelect(evt);
            }
        });
        // Delete
        getDelete().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuDelete(evt);
            }
        });

        // menuSiforvat
        // Sifra jednoduchy posun
        getJednoduchyPosun().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Each cipher handler below follows the same pattern: guard with checkChange,
                // prompt for parameters, create a new cipher object, encrypt the left pane into
                // the right pane, then update both labels.
                menuSifrujJednoduchyPosun(evt);
            }
        });
        // Sifra afinni sifra
        getAfinniSifra().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSifrujAfinniSifra(evt);
            }
        });
        // Sifra nahodna abeceda
        getNahodnaAbeceda().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSifrujNahodnaAbeceda(evt);
            }
        });
        // Sifra zadani klice
        getZadaniKlice().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSifrujZadaniKlice(evt);
            }
        });
        // Sifra zadani abecedy
        getZadaniAbecedy().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSifrujZadaniAbecedy(evt);
            }
        });
        // Sifra Vigenere
        getVigenere().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSifrujVigenere(evt);
            }
        });
        // Sifra Vigenere autoklic
        getVigenereAutoklic().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSifrujVigenereAutoklic(evt);
            }
        });
        // Sifra Jednoducha transpozice
        getJednoduchaTranspozice().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSifrujJednoduchaTranspozice(evt);
            }
        });

        // menuLusteni

        // Lusti jednoduchy posun
        getJednoduchyPosunLusteni().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The deciphering handlers mirror the cipher ones but call lusti and show the
                // deciphering alphabet from abecedaLusToString.
                menuLustiJednoduchyPosun(evt);
            }
        });
        // Lusti afinni sifra
        getAfinniSifraLusteni().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuLustiAfinniSifra(evt);
            }
        });
        // Lusti zadani klice
        getZadaniKliceLusteni().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuLustiZadaniKlice(evt);
            }
        });
        // Lusti Vigenere
        getVigenereLusteni().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuLustiVigenere(evt);
            }
        });
        // Lusti Vigenere (autoklic)
        getVigenereAutoklicLusteni().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuLustiVigenereAutoklic(evt);
            }
        });
        // lusti dedektivni metody
        getFreqa().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The analysis entries below open result windows or message boxes instead of
                // writing the right pane, except subtexts, which writes its result there.
                menuFreqa(evt);
            }
        });
        getBiTrigramy().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuBiTrigramy(evt);
            }
        });
        getIc().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuIc(evt);
            }
        });
        // Lusti jednoducha transpozice
        getJednoduchaTranspoziceLusteni().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuJednoduchaTranspoziceLusteni(evt);
            }
        });

        // menuMatematika
        // rozklad prvocisla
        getRozkladPrvocisla().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuRozkladPrvocisla(evt);
            }
        });
        // euklides
        getEuklides().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuEuklides(evt);
            }
        });
        // rozsireny euklides
        getEuklidesExten().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuEuklidesExten(evt);
            }
        });

        // menuManipulace
        // pracuj s tabulkou
        getPrevodTabulka().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuPrevodTabulka(evt);
            }
        });
        // Vymen cely text
        getVymenaVse().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuVymenaVse(evt);
            }
        });
        // Vymen jeden znak
        getVymenaJedenZnak().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuVymenaJedenZnak(evt);
            }
        });
        // vyhledani n-tic
        getVyhledaniNtic().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuVyhledaniNtic(evt);
            }
        });
        getVzdalenosti().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuVzdalenosti(evt);
            }
        });
        getVymazVpravo().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // These four buttons only set pane text; moving or clearing the left pane fires
                // its document listener and therefore sets tchange.
                buttonVymazVpravo(evt);
            }
        });
        getVymazVlevo().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonVymazVlevo(evt);
            }
        });
        getVymaz().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonVymaz(evt);
            }
        });
        getPresunVlevo().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonPresunVlevo(evt);
            }
        });
        getPrumeric().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuPrumerIc(evt);
            }
        });
        getEic().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuEic(evt);
            }
        });
        getSubtext().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuSubtext(evt);
            }
        });
        getIndexpismene().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                menuIndexPismene(evt);
            }
        });
        getVynuluj().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Resets only the two labels; both panes are left as they are.
                buttonVynuluj(evt);
            }
        });

        // menuHelp
        // zobrazeni napovedy
        getNapoveda().addActionListener(new CSH.DisplayHelpFromSource(Napoveda.showHelp()));

    }

    // -------------------- Šifrovací algoritmy --------------------

    /**
     * Provadi sifrovani jednoduchym posunem
     * @param evt
     */
    private void menuSifrujJednoduchyPosun(ActionEvent evt) {
        // checkChange returns false when the input is unchanged or the user just agreed to
        // normalize it, so encryption proceeds in those cases; it returns true only when the user
        // declined normalization, and then nothing happens.
        if (!checkChange(getMainPanel())) {
            // -1 is outside the accepted range 0–25 and stays in place if validint throws, so the
            // guard below skips encryption on that path.
            int parametr = -1;
            try {
                parametr = Validator.validint("Zadejte parametr posunu v rozsahu 0 - 25:", 0, 25);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr > -1) {
                Sifra monoalfa = new JednoduchyPosun();
                // The shift cipher takes its parameter as a single Integer, unlike the affine
                // cipher, which takes a list.
                monoalfa.setParametr(new Integer(parametr));
                getjTextPane2().setText(monoalfa.sifruj(getjTextPane1().getText()));
                // The cipher alphabet string is spaced out by Utils.abecedaMezery to line up under
                // the plain alphabet in jLabel3.
                getjLabel4().setText(Utils.abecedaMezery(monoalfa.abecedaSifToString()));
                // The key label shows the raw shift number, for example "3".
                getjLabel5().setText(Integer.toString(parametr));
            }
        }
    }

    /**
     * Provadi sifrovani afinni sifrou
     * @param evt
     */
    private void menuSifrujAfinniSifra(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            // 0 is below the accepted range 1–25 for a, so the value stays at -1 and the guard
            // below rejects it when the prompt throws.
            int parametr1 = -1;
            try {
                parametr1 = Validator.validint("Zadejte parametr a v rozsahu 1 - 25:", 1, 25);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr1 > 0) {
                // a must be coprime with 26 so that every letter maps to a distinct letter; for
                // example, a = 5 gives gcd 1 and is accepted, while a = 13 gives gcd 13, and the
                // error dialog is shown instead.
                if (Euclides.gcd(parametr1, 26) == 1) {
                    int parametr2 = -1;
                    try {
                        parametr2 = Validator.validint("Zadejte parametr b v rozsahu 0 - 25:", 0, 25);
                    } catch (Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                    if (parametr2 > -1) {
                        Sifra afinni = new AfinniSifra();
                        // The list order matters: the first element is a and the second is b,
                        // matching the order of the prompts.
                        List<Integer> params = new LinkedList<Integer>();
                        params.add(new Integer(parametr1));
                        params.add(new Integer(parametr2));
                        afinni.setParametr(params);
                        getjTextPane2().setText(afinni.sifruj(getjTextPane1().getText()));
                        getjLabel4().setText(Utils.abecedaMezery(afinni.abecedaSifToString()));
                        // Shows both keys in one label, for example "a = 5, b = 8".
                        getjLabel5().setText("a = " + Integer.toString(parametr1) + ", b = " + Integer.toString(parametr2));
                    }
                } else {
                    // Shown only for an a that fails the gcd test; b is never asked in that case.
                    JOptionPane.showMessageDialog(getMainPanel(), "Nelze jednoznačně zašifrovat!", "Chyba", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * Provadi sifrovani se zadani abecedy
     * @param evt
     */
    private void menuSifrujZadaniAbecedy(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            // Opens the alphabet-substitution dialog on the left pane's text; the boolean true
            // selects the cipher variant, while menuVymenaVse passes false to the same dialog.
            SubstituceZadaniAbecedyEvents jsubs = new SubstituceZadaniAbecedyEvents(this, getjTextPane1().getText(), true);
            jsubs.setVisible(true);
            // The key label is set to "-" because this path has no single key value to display.
            getjLabel5().setText("-");
        }
    }

    /**
     * Zpracuje udalost vymen cely text
     * @param evt
     */
    private void menuVymenaVse(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            // Same dialog as in menuSifrujZadaniAbecedy, but with the flag set to false for the
            // whole-text replacement variant.
            SubstituceZadaniAbecedyEvents jsubs = new SubstituceZadaniAbecedyEvents(this, getjTextPane1().getText(), false);
            jsubs.setVisible(true);
            getjLabel5().setText("-");
        }
    }

    /**
     * Zpracuje udalost vymen jeden znak noveho textu za druhy.
     * @param evt
     */
    private void menuVymenaJedenZnak(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String parametr1 = "";
            try {
                // Both prompts accept exactly one character (minimum and maximum length 1).
                parametr1 = Validator.validstring("Zadejte znak, ktery se ma nahradit:", 1, 1);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            // A blank or empty first answer stops the command before the second character is asked
            // for.
            if (!UpravaTextu.isEmptyOrBlank(parametr1)) {
                String parametr2 = "";
                try {
                    parametr2 = Validator.validstring("Zadejte znak, kterym se ma nahradit:", 1, 1);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                if (!UpravaTextu.isEmptyOrBlank(parametr2)) {
                    // VymenaPismen.vymenaPismen returns a text pane that replaces the right pane
                    // through setjTextPane2, rather than setting text on the existing pane.
                    setjTextPane2(VymenaPismen.vymenaPismen(parametr1, parametr2, getjTextPane1().getText(), getjTextPane2()));
                    // The alphabet label is taken from VymenaPismen's static nastavLabel after the
                    // replacement call, so the call order here matters.
                    getjLabel4().setText(Utils.abecedaMezery(VymenaPismen.nastavLabel()));
                    getjLabel5().setText("-");
                }
            }
        }
    }







    /**
     * Provadi sifrovani nahodnou abecedou
     * @param evt
     */
    private void menuSifrujNahodnaAbeceda(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            // This cipher needs no user parameter; the cipher alphabet shown in jLabel4 is the
            // only record of the key, and jLabel5 shows "-".
            Sifra nahodna = new NahodnaAbeceda();
            getjTextPane2().setText(nahodna.sifruj(getjTextPane1().getText()));
            getjLabel4().setText(Utils.abecedaMezery(nahodna.abecedaSifToString()));
            getjLabel5().setText("-");
        }
    }

    /**
     * Provadi sifrovani se zadaneho klice (substitucni sifra)
     * @param evt
     */
    private void menuSifrujZadaniKlice(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                // The key length is limited to 1–26 characters; blank input is filtered by the
                // isEmptyOrBlank check below.
                key = Validator.validstring("Zadejte klíč (slovo o délce 1-26 znaků):", 1, 26);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (!UpravaTextu.isEmptyOrBlank(key)) {
                Sifra klic = new SubstituceKlic();
                // The key string is passed to the cipher as its parameter and also shown unchanged
                // in jLabel5.
                klic.setParametr(new String(key));
                getjTextPane2().setText(klic.sifruj(getjTextPane1().getText()));
                getjLabel4().setText(Utils.abecedaMezery(klic.abecedaSifToString()));
                getjLabel5().setText(key);
            }
        }
    }

    /**
     * Provadi sifrovani klicem Vigenere
     * @param evt
     */
    private void menuSifrujVigenere(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                // The Vigenère key may be 1–30 characters, which is longer than the 26 allowed for
                // the substitution key.
                key = Validator.validstring("Zadejte klíč (slovo o délce 1-30 znaků):", 1, 30);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (!UpravaTextu.isEmptyOrBlank(key)) {
                Sifra vigen = new Vigenere();
                vigen.setParametr(new String(key));
                getjTextPane2().setText(vigen.sifruj(getjTextPane1().getText()));
                // No single cipher alphabet is shown for this cipher; jLabel4 gets a fixed text
                // instead of an abecedaSifToString result.
                getjLabel4().setText(" nelze určit ");
                getjLabel5().setText(key);
            }
        }
    }

    /**
     * Provadi sifrovani variantou sifry Vigenere s autoklicem
     * @param evt
     */
    private void menuSifrujVigenereAutoklic(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                // The autokey variant takes exactly one character as its starting key.
                key = Validator.validstring("Zadejte klíč (jeden znak):", 1, 1);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (!UpravaTextu.isEmptyOrBlank(key)) {
                Sifra vigena = new VigenereAutoklic();
                vigena.setParametr(new String(key));
                getjTextPane2().setText(vigena.sifruj(getjTextPane1().getText()));
                getjLabel4().setText(" nelze určit ");
                getjLabel5().setText(key);
            }
        }
    }

    /**
     * Provadi sifrovani jednoduchou transpozici
     * @param evt
     */
    private void menuSifrujJednoduchaTranspozice(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                // The prompt states that the key length sets the number of table columns, so a key
                // of length 5 gives 5 columns.
                key = Validator.validstring("Zadejte klíč (slovo o délce 1-20 znaků, jeho délka určí počet sloupců v tabulce):", 1, 20);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (!UpravaTextu.isEmptyOrBlank(key)) {
                Sifra trans = new JednoduchaTranspozice();
                trans.setParametr(new String(key));
                getjTextPane2().setText(trans.sifruj(getjTextPane1().getText()));
                // The alphabet label is set to the plain alphabet without the leading and trailing
                // spaces used elsewhere.
                getjLabel4().setText("a b c d e f g h i j k l m n o p q r s t u v w x y z");
                getjLabel5().setText(key);
            }
        }
    }









    // -------------------- Luštění --------------------

    /**
     * Lusti sifru jednoduchym posunem
     * @param evt
     */
    private void menuLustiJednoduchyPosun(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            int parametr = -1;
            try {
                // Deciphering uses the same 0–25 shift range as enciphering.
                parametr = Validator.validint("Zadejte parametr posunu v rozsahu 0 - 25:", 0, 25);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr > -1) {
                Sifra jednoposunlus = new JednoduchyPosun();
                jednoposunlus.setParametr(new Integer(parametr));
                getjTextPane2().setText(jednoposunlus.lusti(getjTextPane1().getText()));
                // abecedaLusToString supplies the alphabet used for deciphering, which differs
                // from the enciphering alphabet shown by menuSifrujJednoduchyPosun.
                getjLabel4().setText(Utils.abecedaMezery(jednoposunlus.abecedaLusToString()));
                getjLabel5().setText(Integer.toString(parametr));
            }
        }
    }

    /**
     * Lusti sifru afinni sifrou
     * @param evt
     */
    private void menuLustiAfinniSifra(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            int parametr1 = -1;
            try {
                // The prompt asks for a value labelled a-1 in 1–25, and no gcd test is done on
                // this path, unlike the encryption handler.
                parametr1 = Validator.validint("Zadejte parametr a-1 v rozsahu 1 - 25:", 1, 25);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr1 > 0) {
                int parametr2 = -1;
                try {
                    parametr2 = Validator.validint("Zadejte parametr b v rozsahu 0 - 25:", 0, 25);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                if (parametr2 > -1) {
                    Sifra afinnilus = new AfinniSifra();
                    List<Integer> params = new LinkedList<Integer>();
                    params.add(new Integer(parametr1));
                    params.add(new Integer(parametr2));
                    // The same two-element list layout as in encryption: the first entry is the
                    // a-value, the second is b.
                    afinnilus.setParametr(params);
                    getjTextPane2().setText(afinnilus.lusti(getjTextPane1().getText()));
                    getjLabel4().setText(Utils.abecedaMezery(afinnilus.abecedaLusToString()));
                    getjLabel5().setText("a = " + Integer.toString(parametr1) + ", b = " + Integer.toString(parametr2));
                }
            }
        }
    }

    /**
     * Lusti sifru se zadaneho klice
     * @param evt
     */
    private void menuLustiZadaniKlice(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                key = Validator.validstring("Zadejte klíč (slovo o délce 1-26 znaků):", 1, 26);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (!UpravaTextu.isEmptyOrBlank(key)) {
                Sifra klic = new SubstituceKlic();
                klic.setParametr(new String(key));
                getjTextPane2().setText(klic.lusti(getjTextPane1().getText()));
                getjLabel4().setText(Utils.abecedaMezery(klic.abecedaLusToString()));
                getjLabel5().setText(key);
            }
        }
    }

    /**
     * Lusti sifru klicem Vigenere
     * @param evt
     */
    private void menuLustiVigenere(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                key = Validator.validstring("Zadejte klíč (slovo o délce 1-30 znaků):", 1, 30);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            // Besides the blank test, the key must be shorter than 100 characters; validstring
            // already limits it to 30.
            if (!UpravaTextu.isEmptyOrBlank(key) && (key.length() < 100)) {
                Sifra vigen = new Vigenere();
                vigen.setParametr(new String(key));
                getjTextPane2().setText(vigen.lusti(getjTextPane1().getText()));
                getjLabel4().setText(" nelze určit ");
                getjLabel5().setText(key);
            }
        }
    }

    /**
     * Lusti variantu sifry Vigenere
     * @param evt
     */
    private void menuLustiVigenereAutoklic(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                key = Validator.validstring("Zadejte klíč (jeden znak):", 1, 1);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (!UpravaTextu.isEmptyOrBlank(key)) {
                Sifra vigena = new VigenereAutoklic();
                // The single starting character is the only parameter the autokey deciphering
                // needs here.
                vigena.setParametr(new String(key));
                getjTextPane2().setText(vigena.lusti(getjTextPane1().getText()));
                getjLabel4().setText(" nelze určit ");
                getjLabel5().setText(key);
            }
        }
    }

    /**
     * Lusti sifru jednoduchou transpozici
     * @param evt
     */
    private void menuJednoduchaTranspoziceLusteni(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String key = "";
            try {
                // The prompt asks for a key whose length divides the ciphertext length evenly.
                key = Validator.validstring("Zadejte klíč (delka_textu mod(klic)=0):", 1, 20);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            // The blank test comes first, and || short-circuits, so key.length() is never used as
            // a modulus when the key is empty; this avoids a division by zero. Example: 12 letters
            // with key "abc" gives 12 % 3 = 0 and is accepted, while key "abcde" gives 12 % 5 = 2
            // and shows the error.
            if (UpravaTextu.isEmptyOrBlank(key) || (getjTextPane1().getText().length() % key.length() != 0)) {
                JOptionPane.showMessageDialog(getMainPanel(), "Chybně zadaný klíč!", "Chyba", JOptionPane.ERROR_MESSAGE);
            } else {
                Sifra trans = new JednoduchaTranspozice();
                trans.setParametr(new String(key));
                getjTextPane2().setText(trans.lusti(getjTextPane1().getText()));
                getjLabel4().setText("a b c d e f g h i j k l m n o p q r s t u v w x y z");
                getjLabel5().setText(key);
            }
        }
    }

    /**
     * Lusti dedektivnimi metodami (absolutni a relativni cetnost, graf)
     * @param evt
     */
    private void menuFreqa(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            // d holds two numeric rows of 26 values, and e holds two rows of 26 strings; the loop
            // below assumes exactly 26 columns in both.
            double[][] d = Fa.naplnprvnitabulku(getjTextPane1().getText());
            // The second table builder also receives whether the left pane's text is blank.
            String[][] e = Fa.naplndruhoutabulku(getjTextPane1().getText(), UpravaTextu.isEmptyOrBlank(getjTextPane1().getText()));

            System.out.println(e[1][0]);
            System.out.println(e[1][1]);
            // The pattern "##.###" prints at most three decimals and drops trailing zeros, so 4.5
            // prints as 4.5 and 0.12345 as 0.123.
            DecimalFormat mform = new DecimalFormat("##.###");
            for (int i = 0; i < 26; i++) {
                // Row 0 and row 1 of each array go to rows 0 and 1 of the matching table, one
                // column per letter index i.
                novygraf.getjTable1().setValueAt(mform.format(d[0][i]), 0, i);
                novygraf.getjTable1().setValueAt(mform.format(d[1][i]), 1, i);
                novygraf.getjTable2().setValueAt(e[0][i], 0, i);
                novygraf.getjTable2().setValueAt(e[1][i], 1, i);
            }
            novygraf.getJLabel4().setText("Počet znaků analyzovaného textu je: " + getjTextPane1().getText().length());
            // The chart is built from Fa.procFa's result for the current text and set as the
            // label's icon, replacing any chart from an earlier run in this reused window.
            BufferedImage picture = Graf.zobrazGraf(Fa.procFa(getjTextPane1().getText()));
            novygraf.getJLabel1().setIcon(new ImageIcon(picture));
            novygraf.setVisible(true);
        }
    }

    /**
     * Lusti dedektivnimi metodami (IC)
     * @param evt
     */
    private void menuIc(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            novyic.getjLabel2().setText("Počet znaků analyzovaného textu je: " + getjTextPane1().getText().length());
            // The format %2.4f prints four decimals, so an index of 0.0661 appears as "0.0661".
            novyic.getjLabel1().setText("Index koincidence textu zadaného v okně A je IC = " + String.format("%2.4f", Ic.ic(getjTextPane1().getText())) + ".");
            novyic.setVisible(true);
        }
    }

    private void menuBiTrigramy(ActionEvent evt) {
        // Shows the reused bigram/trigram window without a checkChange guard and without passing
        // any text to it.
        bitri.setVisible(true);
    }

    /**
     * Otevre dialog pro otevreni souboru.
     * @param evt
     */
    private void menuOtevriSoubor(ActionEvent evt) {
        String soubor = "";
        // The dialog is anchored to the Open menu item; cancelling leaves the left pane unchanged.
        if (getjFileChooser1().showOpenDialog(getOpenFile()) == JFileChooser.APPROVE_OPTION) {
            File file = getjFileChooser1().getSelectedFile();
            soubor = file.getAbsolutePath();
            // The file contents replace the whole left pane, which sets tchange through the
            // document listener.
            getjTextPane1().setText(FileMy.nactiSoubor(soubor));
        }
    }

    /**
     * Zpracuje udalost uloz text do souboru.
     * @param evt
     */
    private void menuUlozSoubor(ActionEvent evt) {
        FileWriter fw = null;
        // Save also uses the Open menu item as the dialog parent and shares the same file chooser,
        // so it starts in the last used directory.
        if (getjFileChooser1().showSaveDialog(getOpenFile()) == JFileChooser.APPROVE_OPTION) {
            File file = getjFileChooser1().getSelectedFile();
            // A missing ".txt" suffix is appended, compared case-insensitively: "notes" becomes
            // "notes.txt", while "NOTES.TXT" is kept as it is.
            if (!file.getName().toLowerCase().endsWith(".txt")) {
                file = new File(file.getAbsolutePath() + ".txt");
            }
            try {
                // The text comes from the pane that last had focus, not from a fixed pane.
                String s = mytextpane.getText();
                fw = new FileWriter(file);
                fw.write(s);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(getMainPanel(), "Soubor se nepodařilo uložit.", "Chyba", JOptionPane.ERROR_MESSAGE);
            } finally {
                // The writer is closed in finally so the file handle is released even after a
                // write error; a failure on close is ignored because the error dialog has already
                // been shown for the write.
                try {
                    if (fw != null) {
                        fw.close();
                    }
                } catch (IOException ex) {
                }
            }
        }
    }

    /**
     * Provadi rozklad cisla na prvocisla rekurzivnim volanim metody facRec.
     * Pro cisla do 10000.
     * @param evt
     */
    private void menuRozkladPrvocisla(ActionEvent evt) {
        int parametr = -1;
        try {
            // The number must be in 1–10000; -1 stays in place on an exception, so the guard below
            // skips the factorization.
            parametr = Validator.validint("Zadejte číslo (1-10000):", 1, 10000);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        if (parametr > 0) {
            // FactorizeRec keeps its result in the static field prvocisla; it is cleared before
            // each run and read afterwards as the text shown in the dialog.
            FactorizeRec.prvocisla = "";
            // The first argument passed to facRec is true on this entry call.
            FactorizeRec.facRec(true, parametr);
            JOptionPane.showMessageDialog(getMainPanel(), "Rozklad čísla " + parametr + " na prvočísla: " + FactorizeRec.prvocisla, "OK", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Zpracuje udalost "Euklides" a provede vypocet pomoci gcd.
     * @param evt
     */
    private void menuEuklides(ActionEvent evt) {
        int vysledek = 0;

        int parametr1 = -1;
        try {
            // validint accepts 0 for both numbers, but the > 0 guards skip the computation for 0,
            // so only positive a and b reach gcd.
            parametr1 = Validator.validint("Zadejte a:", 0, 10000);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        if (parametr1 > 0) {
            int parametr2 = -1;
            try {
                parametr2 = Validator.validint("Zadejte b:", 0, 10000);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr2 > 0) {
                // For example, a = 12 and b = 18 give 6.
                vysledek = Euclides.gcd(parametr1, parametr2);
                JOptionPane.showMessageDialog(getMainPanel(), "Vysledek je: " + vysledek, "OK", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Provadi administraci metody euc (multiplikativni inverze rozsirenym euklidovym algoritmem).
     * @param evt
     */
    private void menuEuklidesExten(ActionEvent evt) {
        int parametr1 = -1;
        try {
            // The first prompt is the modulus, the second the number to invert, and Euclides.euc
            // receives them in that order (modulus first).
            parametr1 = Validator.validint("Zadejte Zx (obvykle 26):", 1, 10000);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        if (parametr1 > 0) {
            int parametr2 = -1;
            try {
                parametr2 = Validator.validint("Zadejte a (obvykle 1-26):", 1, 10000);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr2 > 0) {
                // The message shows the number, the modulus and euc's result, for example "...
                // inverze cisla 5 v Z(26) je: " followed by the returned value.
                JOptionPane.showMessageDialog(getMainPanel(), "Multiplikativni inverze cisla " + parametr2 + " v Z(" +
                        parametr1 + ") je: " + Euclides.euc(parametr1, parametr2), "OK", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
    

    /**
     * Zpracuje udalost prevod textu do tabulky.
     * @param evt
     */
    private void menuPrevodTabulka(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            int parametr1 = -1;
            try {
                // The column count may range from 1 up to the text length, so each row holds at
                // least one character.
                parametr1 = Validator.validint("Zadejte počet sloupců (1 - " + getjTextPane1().getText().length() + "):", 1, getjTextPane1().getText().length());
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr1 > 0) {
                // Rows are the text length divided by the column count, rounded up: 10 characters
                // in 3 columns give 10 / 3 = 3, plus 1 for the remainder, so 4 rows.
                int maxtab = (getjTextPane1().getText().length() / parametr1);
                if (getjTextPane1().getText().length() % parametr1 > 0) {
                    maxtab = maxtab + 1;
                }
                // The table window receives the text, the column count and the computed row count;
                // it has no separate row prompt.
                TextDoTabulky tabulky = new TextDoTabulkyEvents(this, getjTextPane1().getText(), parametr1, maxtab);
                tabulky.setVisible(true);
            }
        }
    }

    /**
     * Zpracuje udalost odstraneni nezadouciho textu ze vstupu u editace
     *
     * @param evt
     */
    private void menuEditujText(ActionEvent evt) {
        // The boolean returned by editujText is ignored here.
        editujText();
    }

    /**
     * Zpracuje udalost otevreni okna s cetnostnimi tabulkami n-tic.
     * @param evt
     */
    private void menuVyhledaniNtic(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            // The n-gram table is rebuilt from the current left pane text each time before the
            // reused window is shown.
            ntice.delejTab(Ntice.delejNtice(getjTextPane1().getText()));
            ntice.setVisible(true);
        }
    }

    /**
     * Zpracuje udalost Vymaz textpane vpravo.
     * @param evt
     */
    private void buttonVymazVpravo(ActionEvent evt) {
        getjTextPane2().setText("");
    }

    /**
     * Zpracuje udalost Vymaz textpane vlevo.
     * @param evt
     */
    private void buttonVymazVlevo(ActionEvent evt) {
        getjTextPane1().setText("");
    }

    /**
     * Zpracuje udalost Vymaz obe textpane.
     * @param evt
     */
    private void buttonVymaz(ActionEvent evt) {
        getjTextPane1().setText("");
        getjTextPane2().setText("");
    }

    /**
     * Presune text z praveho textpane do leveho.
     * @param evt
     */
    private void buttonPresunVlevo(ActionEvent evt) {
        // Copies the result back to the input pane so it can be processed again; this sets tchange
        // through the input document listener.
        getjTextPane1().setText(getjTextPane2().getText());
    }
    /**
     * Public state shared with other classes; nothing in this class reads or writes upravenytext.
     */
    public String upravenytext = "";
    /**
     * True after any edit of the left pane and false after editujText; it decides whether
     * checkChange asks before a command runs.
     */
    public boolean tchange;

    /**
     * Nahradi specialni znaky jejich ASCII ekvivalentem, prevede text na mala pismena
     * a ponecha jen pismena a-z.
     * @return
     */
    public boolean editujText() {
        // NFD splits accented letters into a base letter plus combining marks, so the next step
        // can remove the marks and keep the base letter.
        String normalized_string = Normalizer.normalize(getjTextPane1().getText(), Normalizer.Form.NFD); //this method Normalizes the input
        // Example: "Čaj 1!" after NFD becomes C plus a combining caron followed by "aj 1!", and
        // removing non-ASCII leaves "Caj 1!".
        String ascii = normalized_string.replaceAll("[^\\p{ASCII}]", ""); //removes all non-ASCII characters (e.g. separated diacritics)
        String mala = ascii.toLowerCase();
        // Lowercasing and keeping only a–z turns "Caj 1!" into "caj"; spaces, digits and
        // punctuation are all removed.
        getjTextPane1().setText(mala.replaceAll("[^abcdefghijklmnopqrstuvwxyz]", ""));
        // Must come after setText, because setText fires the document listener, which sets tchange
        // back to true; resetting it first would leave the input still marked as changed.
        tchange = false;
        // Always returns false, the same value that tchange has just been set to.
        return false;
    }

    /**
     * Kontroluje, zdali je upraven vstupni text.
     * @param p
     * @return
     */
    public boolean checkChange(JPanel p) {
        // The user is asked only when tchange is true; otherwise the method simply returns false.
        if (tchange == true) {
            // A YES answer normalizes the text through editujText; any other answer, including
            // closing the dialog, leaves the text and the flag as they are.
            int temp = JOptionPane.showConfirmDialog(p, "Vstupni text byl editovan, ale nebyl upraven! Upravit?", "Upozornění", JOptionPane.YES_NO_OPTION);
            // Any answer other than YES, including closing the dialog, leaves
            // the text untouched.
            if (temp == JOptionPane.YES_OPTION) {
                editujText();
            }
        }
        // Returns the flag after the dialog, so callers proceed (false) when the text was
        // unchanged or just normalized, and stop (true) when the user declined.
        return tchange;
    }

    /**
     * Zpracuje udalost Select all - vybere cely text v panelu.
     * @param evt
     */
    private void menuSelect(ActionEvent evt) {
        // Selects all text in whichever pane last gained focus.
        mytextpane.selectAll();
    }

    /**
     * Zpracuje udalost Paste - vlozi obsah schranky.
     * @param evt
     */
    private void menuPaste(ActionEvent evt) {
        // Clipboard transfer is delegated to UpravaTextu with the focused pane as its target.
        UpravaTextu.Paste(mytextpane);
    }

    /**
     * Zpracuje udalost Copy - kopiruje text.
     * @param evt
     */
    private void menuCopy(ActionEvent evt) {
        UpravaTextu.Copy(mytextpane);
    }

    /**
     * Zpracuje udalost Delete - smaze vybrany text.
     * @param evt
     */
    private void menuDelete(ActionEvent evt) {
        // Replacing the selection with an empty string deletes the selected text; with no
        // selection, nothing changes.
        mytextpane.replaceSelection("");
    }

    /**
     * Zpracuje udalost prumerny index koincidence podtextu
    
     * @param evt
     */
    private void menuPrumerIc(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            if (!UpravaTextu.isEmptyOrBlank(getjTextPane1().getText())) {
                int parametr1 = -1;
                // The key-length limit is min(30, text length): a 12-character text allows lengths
                // 1–12, and a 100-character text allows 1–30.
                int maxdhesla = 30;
                if (getjTextPane1().getText().length() < 30) {
                    maxdhesla = getjTextPane1().getText().length();
                }
                try {
                    parametr1 = Validator.validint("Zadejte předpokládanou délku hesla (1 - " + maxdhesla + "):", 1, maxdhesla);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                if (parametr1 > 0) {
                    double index = 0;
                    double sumaindex = 0;
                    // For each offset i from 0 to length-1, the subtext taken with step parametr1
                    // starting at i is scored with Ic.ic, and the scores are summed.
                    for (int i = 0; i < parametr1; i++) {
                        index = Ic.ic(Utils.Xtice(getjTextPane1().getText(), parametr1, i));
                        sumaindex = sumaindex + index;
                    }
                    // The average is the sum divided by the key length; for example, key length 3
                    // with scores 0.06, 0.07 and 0.065 gives 0.195 / 3 = 0.065.
                    JOptionPane.showMessageDialog(getMainPanel(), "Pro délku hesla " + parametr1 + " je průměrná hodnota IC skupin subtextů " + sumaindex / parametr1 + ".", "OK", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

    /**
     * Zpracuje udalost ocekavany index koincidence z parametru klice v textu.
     * @param evt
     */
    private void menuEic(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            if (!UpravaTextu.isEmptyOrBlank(getjTextPane1().getText())) {
                int parametr = -1;
                // Uses the same min(30, text length) bound as menuPrumerIc.
                int maxdhesla = 30;
                if (getjTextPane1().getText().length() < 30) {
                    maxdhesla = getjTextPane1().getText().length();
                }
                try {
                    parametr = Validator.validint("Zadejte délku klíče u v rozsahu (1 - " + maxdhesla + "): ", 1, maxdhesla);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                if (parametr > -1) {
                    Ic.ic(getjTextPane1().getText());
                    // The expected index depends only on the key length and the text length, not
                    // on the letters themselves.
                    double odhadic = Eic.eic(parametr, getjTextPane1().getText().length());
                    JOptionPane.showMessageDialog(getMainPanel(), "Pro délku klíče " + parametr + " je očekávaná hodnota E(IC) = " + (odhadic) + ".", "OK", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

    /**
     * Na zaklade udalosti "jTextPane1 ziskal focus" je vybran text k dalsimu zpracovani.
     * @param evt
     */
    private void jTextPane1FocusGained(FocusEvent evt) {
        // Only the most recent focus gain counts; mytextpane keeps pointing at the pane until the
        // other pane gains focus.
        mytextpane = getjTextPane1();
    }

    /**
     * Na zaklade udalosti "jTextPane2 ziskal focus" je vybran text k dalsimu zpracovani.
     * @param evt
     */
    private void jTextPane2FocusGained(FocusEvent evt) {
        mytextpane = getjTextPane2();
    }

    /**
     * Zpracuje udalost v "Hledani opakujicich se retezcu".
     * @param evt
     */
    private void menuVzdalenosti(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            String retezec = "";
            try {
                // The searched string must be 2–10 characters long.
                retezec = Validator.validstring("Zadejte hledaný řetězec (2-10 znaků):", 2, 10);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (!UpravaTextu.isEmptyOrBlank(retezec)) {
                String vyskyt = "";
                // Utils.hledejVzdalenosti returns the distances as a ready-made string, which is
                // shown unchanged in the message box.
                vyskyt = Utils.hledejVzdalenosti(getjTextPane1().getText(), retezec);
                JOptionPane.showMessageDialog(getMainPanel(), "Vzdalenost(i) mezi retezci: " + vyskyt, "OK", JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(getMainPanel(), "Hledany retezec se v textu nevyskytuje!", "OK", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Zpracuje udalost Subtexty.
     * @param evt
     */
    private void menuSubtext(ActionEvent evt) {
        if (!checkChange(getMainPanel())) {
            int parametr1 = -1;
            // The step is limited to min(30, text length), matching the key-length prompts of the
            // IC commands.
            int maxxtice = 30;
            if (getjTextPane1().getText().length() < 30) {
                maxxtice = getjTextPane1().getText().length();
            }
            try {
                parametr1 = Validator.validint("Zadejte vzdálenost znaků (1 - " + maxxtice + "):", 1, maxxtice);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
            if (parametr1 > 0) {
                int parametr2 = -1;
                // Start positions run from 0 to step-1: for step 4, offsets 0–3 are allowed, which
                // covers every residue class of positions.
                int maxodsaz = parametr1 - 1;
                try {
                    parametr2 = Validator.validint("Zadejte pozici počátečního znaku (0 - " + maxodsaz + "):", 0, maxodsaz);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                if (parametr2 > -1) {
                    // Writes the chosen subtext to the right pane; the same Xtice call with each
                    // offset in turn is what menuPrumerIc averages.
                    getjTextPane2().setText(Utils.Xtice(getjTextPane1().getText(), parametr1, parametr2));
                }
            }
        }
    }

    /**
     * Zpracuje udalost administrace zobrazeni tabulky indexu pismene.
     * @param evt
     */
    private void menuIndexPismene(ActionEvent evt) {
        // Shows the reused letter-index window without a checkChange guard or any text from the
        // panes.
        ia.setVisible(true);
    }

    /**
     * Zpracuje udalost vynuluj / zresetuj zmeny - nastavi abecedu na default.
     * @param evt
     */
    private void buttonVynuluj(ActionEvent evt) {
        // Resets the cipher alphabet label to the same spaced plain alphabet used in the
        // constructor, and the key label to "-".
        getjLabel4().setText(" a b c d e f g h i j k l m n o p q r s t u v w x y z ");
        getjLabel5().setText("-");
    }

    /**
     * The event argument is not used; the count is always read from the full current text of the
     * left pane.
     */
    private void labelPocetZnakuVstup(DocumentEvent evt) {
        getjLabel10().setText(Integer.toString(getjTextPane1().getText().length()));
    }

    /**
     * Same as the input counter, but for the right pane and label jLabel12.
     */
    private void labelPocetZnakuVystup(DocumentEvent evt) {
        getjLabel12().setText(Integer.toString(getjTextPane2().getText().length()));
    }
}
