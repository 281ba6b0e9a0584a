package TSP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class Populace {

    /**
     * Index 0 holds the first population. Each crossover pair and each mutation adds its offspring
     * as an entry of its own, and each new generation is added last.
     */
    private ArrayList<ArrayList<Chromozom>> populace = new ArrayList<ArrayList<Chromozom>>();
    //parametry cele populace
    private static final int VELIKOSTPOPULACE = 25;
    private Republika republika;
    /**
     * With getRandom(100), the test random < 1 passes for 1 of 101 values, and random < 80 passes
     * for 80 of 101, about 79.2%.
     */
    private static final int MUTACEPROCENTO = 1;
    private static final int KRIZENIPROCENTO = 80;
    private static final int POCETNEJLEPSICHVYBRANYCH = 1;
    private static final int POCETOVEROVANISTEJNEFITNESS = 50;

    public Populace(Republika republika) {
        this.republika = republika;
    }

    /**
     * This is a read-only view of the outer list only; the inner lists are the same objects.
     */
    public Collection<ArrayList<Chromozom>> getList() {
        return Collections.unmodifiableCollection(populace);
    }

    public void vytvoritPrvniPopulaci() {
        ArrayList<Chromozom> populace1 = new ArrayList<Chromozom>();
        for (int i = 0; i < VELIKOSTPOPULACE; i++) {
            Chromozom chromozom = new Chromozom(republika);
            populace1.add(chromozom);
        }
        //prvni populace se uklada do atributu, aby zustala zachovana po volani
        populace.add(populace1);
    }

    /**
     * Metoda setridi populaci podle fittness.
     */
    private void sort() {
        // Sorts every stored list, not only the last one.
        int i = 0;
        for (ArrayList<Chromozom> populace : this.populace) {
            Collections.sort(populace, new ChromozomFitnessComparator());

            i++;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ArrayList<Chromozom> seznam : populace) {
            sb.append(seznam.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public ArrayList<Chromozom> getPopulace(int i) {
        return populace.get(i);
    }

    /**
     * Vybere n chromozomu z prvni populace ruletovou selekci.
     * @param n pocet vybranych chromozomu
     * @return vybrane chromozomy
     */
    public ArrayList<Chromozom> selektNChromozomu(int n) {
        // Always selects from the first population at index 0, whatever generation is current.
        Selekce selekce = new Selekce(getPopulace(0));
        return selekce.selektNChromozomu(n);
    }

    /**
     * Metoda zmutuje dany chromozom, vysledek ulozi jako novou populaci a vrati ho.
     * @param ch1 chromozom k mutaci
     * @return seznam se zmutovanym chromozomem
     */
    private ArrayList<Chromozom> doMutace(Chromozom ch1) {
        ArrayList<Chromozom> noveChromozomy = new ArrayList<Chromozom>();
        //zavolam tridu mutace
        Mutace mutace = new Mutace(ch1);
        //zmutovany chromozom pridam do noveho seznamu
        noveChromozomy.add(mutace.doMutace());
        //nove vygenerovane chromozomy pridam do aktualni populace
        populace.add(noveChromozomy);
        return noveChromozomy;

    }

    public ArrayList<Chromozom> doKrizeni(Chromozom ch1, Chromozom ch2) {
        ArrayList<Chromozom> noveChromozomy = new ArrayList<Chromozom>();
        Krizeni krizeni = new Krizeni(ch1, ch2);
        //krizeni vrati dva potomky, ktere pridam do noveho seznamu
        noveChromozomy.addAll(krizeni.doKrizeni());
        //potomky ze zkrizenych chromozomu pridam do populace
        populace.add(noveChromozomy);
        return noveChromozomy;
    }

    private ArrayList<Chromozom> posledniPopulace() {
        return populace.get(populace.size() - 1);
    }

    private ArrayList<Chromozom> vyberNejlepsich() {

        // After sorting, the last list starts with its fittest chromosome, which is carried into
        // the next generation unchanged.
        this.sort();

        ArrayList<Chromozom> posledniPopulace = populace.get(populace.size() - 1);
        ArrayList<Chromozom> potomci = new ArrayList<Chromozom>();

        for (int i = 0; i < POCETNEJLEPSICHVYBRANYCH; i++) {
            potomci.add(posledniPopulace.get(i));
        }
        return potomci;
    }

    /**
     * Metoda vybere z posledni populace nahodne chromozomy ke krizeni,
     * kazdy s pravdepodobnosti danou KRIZENIPROCENTO.
     * @param posledniPopulace
     * @return chromozomy pripravene ke krizeni
     */
    private ArrayList<Chromozom> pripravitKeKrizeni(ArrayList<Chromozom> posledniPopulace) {

        ArrayList<Chromozom> pripravenoKeKrizeni = new ArrayList<Chromozom>();

        for (Chromozom ch : posledniPopulace) {

            int random = NahodneCislo.getRandom(100);
            if (random < KRIZENIPROCENTO) {
                pripravenoKeKrizeni.add(ch);
            }
        }
        return pripravenoKeKrizeni;
    }

    /**
     * Krizi posloupnost populace nazvanou pripravenoKeKrizeni tak, ze krizi vzdy dva sousedni chromozomy
     * @param pripravenoKeKrizeni
     * @return potomci
     */
    private ArrayList<Chromozom> doKrizeni(ArrayList<Chromozom> pripravenoKeKrizeni) {

        ArrayList<Chromozom> potomci = new ArrayList<Chromozom>();
        // Crosses neighbours (0,1), (1,2) and so on. k picked chromosomes give 2(k - 1) children,
        // so 20 give 38, and fewer than two give none.
        for (int i = 0; i < pripravenoKeKrizeni.size() - 1; i++) {
            //ukladam vysledne potomky do seznamu potomci
            if (i == pripravenoKeKrizeni.size() - 1) {
                potomci.addAll(this.doKrizeni(pripravenoKeKrizeni.get(i), pripravenoKeKrizeni.get(0)));
            } else {
                potomci.addAll(this.doKrizeni(pripravenoKeKrizeni.get(i), pripravenoKeKrizeni.get(i + 1)));
            }
        }
        return potomci;
    }

    /**
     * Metoda posila jednotlive genotypy neboli chromozomy na mutaci
     * s pravdepodobnosti danou MUTACEPROCENTO.
     * @param potomci
     * @return potomci
     */
    private ArrayList<Chromozom> doMutace(ArrayList<Chromozom> potomci) {

        for (int i = 0; i < potomci.size(); i++) {
            int random = NahodneCislo.getRandom(100);
            if (random < MUTACEPROCENTO) {
                //zmutovany chromozom nahradi potomka
                potomci.set(i, this.doMutace(potomci.get(i)).get(0));
            }
        }
        return potomci;
    }

    /**
     * Metoda ulozi chromozomy do instaci tridy Selekce,
     * ktera provede vyselektovani genotypu z daneho objektu
     * a vrati je zpet.
     * @param potomci
     * @return vybrani potomci
     */
    private ArrayList<Chromozom> doSelekce(ArrayList<Chromozom> potomci) {
        // objekty tridy chromozom se zabali do objektu tridy selekce, ty se u teto tridy vyselektuji podle urcenych pravidel a pak se vrati jako objekty tridy chromozom zpet

        Selekce selekce = new Selekce(potomci);
        // 24 winners plus the one carried-over best make 25, matching VELIKOSTPOPULACE. If
        // crossover gave no children, the new generation holds only the best one.
        ArrayList<Chromozom> vitezniPotomci = selekce.selektNChromozomu(24);

        return vitezniPotomci;

    }

    /**
     * The previous generation must still be the last entry when vyberNejlepsich and
     * pripravitKeKrizeni read it, before crossover and mutation add their own entries.
     */
    private ArrayList<Chromozom> vytvorNovouPopulaci() {
        ArrayList<Chromozom> vitezniPotomci = new ArrayList<Chromozom>();
        // nejlepsiho jedince dam primo do nove populace
        vitezniPotomci.addAll(this.vyberNejlepsich());

        //vybiram chromozomy, ktere se krizi
        ArrayList<Chromozom> pripravenoKeKrizeni = this.pripravitKeKrizeni(posledniPopulace());
        //prekrizim vybrane chromozomy se sousednimi
        ArrayList<Chromozom> prekrizeni = this.doKrizeni(pripravenoKeKrizeni);

        //provedem mutaci nad obdrzenymi chromozomy
        ArrayList<Chromozom> zmutovani = this.doMutace(prekrizeni);

        // provedeme selekci
        vitezniPotomci.addAll(this.doSelekce(zmutovani));

        // Sorting puts the best tour at index 0, which proceed prints.
        Collections.sort(vitezniPotomci, new ChromozomFitnessComparator());

        //nova populace je ulozena ve vitezniPotomci
        populace.add(vitezniPotomci);

        return vitezniPotomci;

    }

    /**
     * Fitness is always positive, so the first chromosome already replaces the starting 0.
     */
    private double nejlepsiFitness() {
        double fitness = 0.0;

        for (Chromozom chromozom : posledniPopulace()) {
            if (chromozom.getFitness() > fitness) {

                fitness = chromozom.getFitness();
            }
        }
        return fitness;
    }

    /**
     * Vytvari nove populace, dokud se nejlepsi fitness nezlepsi
     * po POCETOVEROVANISTEJNEFITNESS krocich.
     * @return delka nejkratsi nalezene trasy
     */
    public double proceed() {
        //kontroluju s fitness z vygenerovane populace:
        double fitness = 0.0;
        // The best of each generation is carried over, so the best fitness never drops and the
        // equality test holds on every step. fitnessCounter therefore counts steps since the last
        // improvement: an improvement resets it to 0 and the same step raises it to 1. The loop
        // ends after 50 steps without improvement.
        int fitnessCounter = 0;
        int stepcounter = 0;
        while (fitnessCounter < POCETOVEROVANISTEJNEFITNESS) {
            stepcounter++;
            this.vytvorNovouPopulaci();
            if (nejlepsiFitness() > fitness) {
                fitness = nejlepsiFitness();
                fitnessCounter = 0;
                System.out.println("Dosud nejkratší nalezená vzdálenost: " + (1 / fitness) + " km");
            }
            if (fitness == nejlepsiFitness()) {
                fitnessCounter += 1;
            }
            System.out.println("Krok: " + stepcounter + "  ");
            System.out.println("Trasa: " + posledniPopulace().get(0));
            System.out.println("Vzdálenost: " + (1 / posledniPopulace().get(0).getFitness()) + " km" + "\r");

        }
        System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
        System.out.println("Výsledná optimální trasa po " + stepcounter + " krocích: " + posledniPopulace().get(0));
        return 1 / fitness;
    }

}
