package TSP;

import java.util.ArrayList;

/**
 * Republika obsahuje seznam měst, mezi kterými se hledá nejkratší trasa.
 */
public class Republika {

    /**
     * pridatMesto refuses further cities once 100 are stored and returns false.
     */
    static final int Maximalne = 100;//maximalni pocet mest
    private ArrayList<Mesto> mesta = new ArrayList<Mesto>();

    /**
     * Metoda přidává nové mesto, pokud je mest na seznamu
     * méně než maximální počet měst.
     * @param mesto
     * @return zda bylo přidání nového města úspěšné.
     */
    public boolean pridatMesto(Mesto mesto) {
        if (mesta.size() >= Maximalne) {
            return false;
        }
        mesta.add(mesto);
        return true;
    }

    public double vypocetVzdalenosti(Mesto m1, Mesto m2) {
        // abs does not change the result, because both differences are squared. (3,0) to (0,4)
        // gives sqrt(9 + 16) = 5.
        double strA = Math.abs(m1.getX() - m2.getX());//Pythagorova veta z vlastnosti modulu
        double strB = Math.abs(m1.getY() - m2.getY());
        double strC = strA * strA + strB * strB;
        return Math.sqrt(strC);
    }

    /**
     * metoda vezme seznam mest Republika a vytvori Array s novymi objekty mest.
     * @return seznam vsech mest v republice.
     */
    public ArrayList<Mesto> getList() {
        // Builds a new list on every call using Mesto.clone, so shuffling it leaves this Republika
        // unchanged.
        ArrayList<Mesto> temp = new ArrayList<Mesto>();
        for (Mesto mesto : mesta) {
            temp.add(Mesto.clone(mesto));
        }
        return temp;
    }

    /**
     * Vrátí mesto s daným indexem
     * @param i index mesta
     * @return mesto na indexu i.
     */
    public Mesto vratMesto(int i) {
        // Returns the stored city itself, not a clone as getList does.
        return mesta.get(i);
    }
}
