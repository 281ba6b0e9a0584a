package cz.evlevel.feec.utko.fojtoval.krypto;

import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhViewEvents;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * Hlavni trida aplikace, spousti hlavni okno.
 */
public class NavrhApp extends SingleFrameApplication {

    /**
     * Pri spusteni vytvori a zobrazi hlavni okno.
     */
    @Override
    protected void startup() {
        show(new NavrhViewEvents(this));
    }

    /**
     * Vraci instanci aplikace.
     * @return
     */
    public static NavrhApp getApplication() {
        return Application.getInstance(NavrhApp.class);
    }

    /**
     * Spusteni aplikace.
     * @param args
     */
    public static void main(String[] args) {
        launch(NavrhApp.class, args);
    }
}
