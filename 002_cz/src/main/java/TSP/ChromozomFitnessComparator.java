/*
 * Orders chromosomes by descending fitness, so a sort puts the shortest closed route first.
 */
package TSP;

import java.util.Comparator;

/**
 * Komparator pro porovnani fitness u chromozomu.
 */
public class ChromozomFitnessComparator implements Comparator<Chromozom> {

    @Override
    public int compare(Chromozom o1, Chromozom o2) {
        // Higher fitness sorts earlier: 0.02 against 0.01 returns -1.
        if (o1.getFitness()-o2.getFitness()>0) return -1;
        if (o1.getFitness()-o2.getFitness()<0) return 1;
        return 0;
    }

}
