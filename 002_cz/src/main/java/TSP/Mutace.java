package TSP;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Mutace {

    private List<Mesto> mesta = new ArrayList<Mesto>();//upravitelna kopie mest chromozomu
    private Republika republika;

    /**
     * Copies the cities, so the original chromosome keeps its order.
     */
    public Mutace(Chromozom chromozom) {//konstruktor
        mesta.addAll(chromozom.getMesta());
        republika = chromozom.getRepublika();
    }

    /* Metoda prohodi dve nahodne vybrana mesta
     a vrati z nich novy chromozom */
    public Chromozom doMutace() {
        Random r = new Random();
        // Both indices are 0 to size-1 and are drawn independently. When they coincide, the child
        // keeps the parent's order. The swap keeps every city exactly once.
        double doubl = r.nextDouble() * mesta.size();
        while (doubl == mesta.size()) {
            doubl = r.nextDouble() * mesta.size();
        }
        int random1 = (int) doubl;
        doubl = r.nextDouble() * mesta.size();
        while (doubl == mesta.size()) {
            doubl = r.nextDouble() * mesta.size();
        }
        int random2 = (int) doubl;
        Mesto mesto;

        // ulozim docasne mesto na mutovane pozici
        mesto = mesta.get(random2);
        //ulozim na mutovanou pozici v seznamu mest druhe mesto
        mesta.set(random2, mesta.get(random1));
        //puvodni ulozene mesto dam na druhe mutovane misto
        mesta.set(random1, mesto);
        // vytvorim novy chromozom potomka puvodniho chromozomu-nyni muze zmutovat
        return new Chromozom(mesta, republika);
    }

}
