package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JOptionPane;

/**
 * Nacitani textovych souboru.
 */
public class FileMy {

    /**
     * Nacte cely soubor ve vychozim kodovani systemu (stejnem, jakym se soubory ukladaji).
     * @param soubor absolutni cesta
     * @return obsah souboru, nebo "" pokud soubor nelze nacist
     */
    public static String nactiSoubor(String soubor) {
        try {
            return new String(Files.readAllBytes(Paths.get(soubor)), Charset.defaultCharset());
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Soubor se nepodařilo načíst.", "Chyba", JOptionPane.ERROR_MESSAGE);
            return "";
        }
    }
}
