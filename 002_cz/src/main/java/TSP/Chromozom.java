package TSP;

import java.util.Collections;
import java.util.List;

/**
 * Jeden ze subjektu ve zkoumane populaci.
 */
public class Chromozom {

    private List<Mesto> mesta;
    private Republika republika;
    private double fitness = 0;

    /**
     * rep.getList() returns a new list on each call, so the shuffle leaves the order stored in
     * Republika unchanged.
     */
    public Chromozom(Republika rep) {// vytvori novy chromozom
        republika = rep;
        mesta = rep.getList();
        Collections.shuffle(mesta);//provedeme nahodne prehazeni mest
        vypocitejFitness();
    }

    /**
     * The list is kept as given, not copied. Fitness is computed only once, here, so the list must
     * not be reordered afterwards.
     */
    public Chromozom(List<Mesto> mesta, Republika republika) {//prebiram mesta z krizeni a mutace
        this.republika = republika;
        this.mesta = mesta;
        vypocitejFitness();
    }

    public Republika getRepublika() {
        return republika;
    }

    /**
     * Sums a closed tour in which the last city joins back to the first. Cities (0,0), (3,0) and
     * (3,4) give 3 + 4 + 5 = 12, so fitness is 1/12.
     */
    private void vypocitejFitness() {//nastavuje fitness funkci do chromozomu
        for (int i = 0; i < mesta.size(); i++) {
            if (i != mesta.size() - 1) {
                fitness += republika.vypocetVzdalenosti(mesta.get(i), mesta.get(i + 1));
            } else {
                fitness += republika.vypocetVzdalenosti(mesta.get(i), mesta.get(0));
            }
        }
        //kratsi trasa ma mit vyssi fitness, proto se jako fitness
        //pouziva prevracena hodnota delky uzavrene trasy
        fitness = 1 / fitness;
    }

    public double getFitness() {
        return fitness;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Mesto mesto : mesta) {
            sb.append(mesto.toString());
        }
        return sb.toString();
    }

    public List<Mesto> getMesta() {
        return Collections.unmodifiableList(mesta);
    }
}
