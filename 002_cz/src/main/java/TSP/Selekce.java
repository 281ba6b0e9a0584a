package TSP;

import java.util.ArrayList;
import java.util.Random;

public class Selekce {

    private ArrayList<Chromozom> pocatecniPopulace; //vstup tridy
    private ArrayList<Chromozom> vybranaPopulace; //vystup tridy
    private ArrayList<Double> modifikovanaFitness; //prevod chromozomu z fitness na souradnici na usecce
    private ArrayList<Double> souradnice; //z modifikovanych fitness zjistim souradnici, kterou budu pouzivat jako referenci

    /**
     * konstruktor tridy selekce
     * @param populace
     */
    public Selekce(ArrayList<Chromozom> populace) {

        pocatecniPopulace = populace; // vstup tridy je tedy populace se kterou budu pracovat
        vybranaPopulace = new ArrayList<Chromozom>(); // vybrana populace jak je ukolem tridy
        modifikovanaFitness = new ArrayList<Double>(); // modifikovane fitness hodnoty spoctene tridou
        souradnice = new ArrayList<Double>();

    }

    /**
     * vypocitejSoucet scita fitness z danych chromozomu
     */
    private double vypocitejSoucet() {
        double soucetFitness = 0.0;

        for (Chromozom ch : pocatecniPopulace) {
            soucetFitness = soucetFitness + ch.getFitness();
        }

        return soucetFitness;
    }

    /**
     * modifikujFitness spocte podil fitness jednotlivych cest na souctu vsech fitness
     */
    private void modifikujFitness() {
        // Each share is fitness / sum, so the shares add up to 1. Fitness 0.02, 0.01 and 0.01
        // gives shares 0.5, 0.25 and 0.25.
        double soucetFitness = this.vypocitejSoucet();
        double temp;

        for (Chromozom ch : pocatecniPopulace) {
            temp = ch.getFitness();
            temp = temp / soucetFitness;
            modifikovanaFitness.add(temp);
        }
    }

    /**
     * vypocitejSouradnice scita modifikovane fitness a tak urci
     * souradnice jednotlivych chromozomu na usecce od 0 do 1
     */
    private void vypocitejSouradnice() {
        // Running totals give the upper end of each chromosome's section on the line. The example
        // above gives 0.5, 0.75 and 1.0.
        double dsouradnice = 0.0;

        for (Double fitness : this.modifikovanaFitness) {
            dsouradnice = dsouradnice + fitness;
            souradnice.add(dsouradnice);
        }

    }

    /*
     Nahodne cislo z intervalu 0 az 1 porovnam s kazdou souradnici a vyhraje prvni, ktera neni mensi
     **/
    private int selekt() {
        Random r1 = new Random();
        // Picks the first index whose upper end is at least r, so r = 0.6 picks index 1 and a
        // fitter chromosome wins more often. With no coordinates it returns 0.
        double r = r1.nextDouble();
        int i = 0;
        if (this.souradnice.size() != 0) {
            // the last chromosome wins when rounding leaves the last coordinate below r
            while (i < souradnice.size() - 1 && r > souradnice.get(i)) {
                i = i + 1;

            }
            return i;

        }

        return i;
    }

    /**
     * selektNChromozomu vybere n chromozomu ruletovou selekci
     * a vrati seznam vybranych chromozomu
     **/
    public ArrayList<Chromozom> selektNChromozomu(int n) {
        // Selection is with replacement: one chromosome can be picked many times, and the picked
        // objects are the same objects as in the input. An empty input gives an empty result.
        this.modifikujFitness();
        this.vypocitejSouradnice();

        if (this.pocatecniPopulace.size() != 0) {
            for (int i = 0; i < n; i++) {
                vybranaPopulace.add(pocatecniPopulace.get(selekt()));//generovaci algoritmus volajici metodu selekt()
            }
        }

        return vybranaPopulace;

    }

    @Override
    public String toString() {

        return vybranaPopulace.toString();
    }

}
