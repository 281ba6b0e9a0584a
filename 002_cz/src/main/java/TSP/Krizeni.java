package TSP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

public class Krizeni {

    private Chromozom chromozom1, chromozom2;
    private Republika republika;
    private ArrayList<Mesto> mesta1 = new ArrayList<Mesto>();//seznam mest prvniho chromozomu
    private ArrayList<Mesto> mesta2 = new ArrayList<Mesto>();//seznam mest druheho chromozomu

    /**
     * Copies both parents' cities into lists of its own, so swaps never change the parents.
     */
    public Krizeni(Chromozom ch1, Chromozom ch2) {
        chromozom1 = ch1;
        chromozom2 = ch2;
        republika = chromozom1.getRepublika();
        this.mesta1.addAll(chromozom1.getMesta());
        this.mesta2.addAll(chromozom2.getMesta());
    }

    /**
     * Metoda vygeneruje nahodne cislo mezi 0 a horni hranici
     * @return nahodne cislo mezi 0 a horni hranici.
     */
    private int vygenerujPocetMist() {
        Random r = new Random();
        // nextDouble is below 1, so the product stays under size; the loop only guards against
        // rounding up to size. The result is 0 to size-1, and 0 means no positions are swapped.
        double doubl = r.nextDouble() * chromozom1.getMesta().size();
        while (doubl == chromozom1.getMesta().size()) {
            doubl = r.nextDouble() * chromozom1.getMesta().size();
        }
        return ((int) doubl);
    }

    /**
	 * Metoda vygeneruje seznam indexu, ktere pak obsahuji mesta k vymene.
     *
	 * @param n Pocet mist pro vymenu. 
	 * @return ArrayList <Integer> vymenenych indexu.
     */
    private ArrayList<Integer> vygenerujMistaKrizeni(int n) {
        // The same position may be drawn more than once.
        Random r = new Random();
        ArrayList<Integer> mistaKrizeni = new ArrayList<Integer>();
        for (int i = 0; i < n; i++) {
            double doubl = r.nextDouble() * chromozom1.getMesta().size();
            while (doubl == chromozom1.getMesta().size()) {
                doubl = r.nextDouble() * chromozom1.getMesta().size();
            }
            mistaKrizeni.add((int) doubl);
        }
        return mistaKrizeni;
    }

    /**
     *  Docasna zamena ulozi objekt z mesta2 o indexu i na misto i v mestech1 a naopak.
     * @param i Je index mesta k vymene.
     */
    private void prekrizChromozomyNaIndexu(int i) {
        // Swaps at the same index, so each index keeps the same pair of cities across the two
        // lists.
        Mesto mesto;
        mesto = mesta1.get(i);
        mesta1.set(i, mesta2.get(i));
        mesta2.set(i, mesto);
    }

    /**
     * Metoda bude upravovat chromozom.
     * Metoda se zameri na nalezeni duplicit ve vygenerovane posloupnosti
     * a pokusi se je odstranit vymenou s druhym chromozomem.
     */
    private void opravDuplicity() {
        //array pro seznam mest, na kterem budu kvuli duplicitam operovat
        ArrayList<Mesto> tempMesta1 = new ArrayList<Mesto>();
        //Hashset pro kontrolu, zda jsou mesta prvniho chromozomu bez duplicit
        HashSet<Mesto> check = new HashSet<Mesto>();
        // Only mesta1 is checked. Together the two lists hold every city twice, so a mesta1
        // without repeats leaves mesta2 without repeats too.
        boolean condition = true;
        while(condition){
            for(int i=0;i<this.mesta1.size();i++){
                tempMesta1.clear();
                tempMesta1.addAll(this.mesta1);
                // remove(int) removes by index, so contains then finds only other occurrences of
                // the same city.
                tempMesta1.remove(i);

                if (tempMesta1.contains(this.mesta1.get(i))) {
                    prekrizChromozomyNaIndexu(i);
                }
            }
            check.addAll(this.mesta1);
            //konec, pokud pocet ruznych mest odpovida delce seznamu
           if (check.size()==this.mesta1.size()) condition=false;
        }
    }

    /**
     * Metoda z puvodnich dvou genotypu vytvori dva nove a ty pak vrati jako vystup.
     * @return ArrayList<Chromozom> Vraci potomky, chromozomy.
     */
    public ArrayList<Chromozom> doKrizeni() {
        int n = vygenerujPocetMist();

        ArrayList<Integer> mistaKrizeni = vygenerujMistaKrizeni(n);

        for (int i : mistaKrizeni) {
            this.prekrizChromozomyNaIndexu(i);
            this.opravDuplicity();
        }

        ArrayList<Chromozom> vystup = new ArrayList<Chromozom>();

        // The children take these lists without copying, so doKrizeni must not be called twice on
        // one instance.
        vystup.add(new Chromozom(this.mesta1, this.republika));
        vystup.add(new Chromozom(this.mesta2, this.republika));
        return vystup;

    }


}
