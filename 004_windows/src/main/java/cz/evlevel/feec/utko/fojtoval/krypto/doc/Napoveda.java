package cz.evlevel.feec.utko.fojtoval.krypto.doc;

import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

import org.openide.util.Exceptions;

/**
 * Napoveda programu (JavaHelp), soubory jsou v resources v adresari doc/help.
 */
public class Napoveda {

    private static final String HELPSET = "cz/evlevel/feec/utko/fojtoval/krypto/doc/help/napoveda.hs";

    /**
     * Vrati HelpBroker nad sadou napovedy. Vola se pri stavbe hlavniho okna, proto nikdy nevraci
     * null a nevyhazuje vyjimku; kdyz se sada nenajde, vrati broker nad prazdnou sadou.
     * @return
     */
    public static HelpBroker showHelp() {
        ClassLoader cl = Napoveda.class.getClassLoader();
        try {
            URL url = HelpSet.findHelpSet(cl, HELPSET);
            if (url != null) {
                return new HelpSet(cl, url).createHelpBroker();
            }
        } catch (HelpSetException ex) {
            Exceptions.printStackTrace(ex);
        }
        return new HelpSet().createHelpBroker();
    }
}
