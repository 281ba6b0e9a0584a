package TSP;

/**
 * Mesto s nazvem a souradnicemi v rovine.
 */
public class Mesto {

    private int x;
    private int y;
    private String nazev;

    public Mesto(int x, int y, String nazev) {
        this.x = x;
        this.y = y;
        this.nazev = nazev;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Vytvori nove mesto se stejnymi souradnicemi a nazvem.
     * @param m puvodni mesto
     * @return kopie mesta, ktera se mu rovna
     */
    public static Mesto clone(Mesto m) {
        return new Mesto(m.x, m.y, m.nazev);
    }

    /**
     * Kazdy chromozom ma vlastni kopie mest, proto se mesta porovnavaji hodnotou
     * (krizeni hleda duplicity pres contains a HashSet).
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Mesto)) {
            return false;
        }
        Mesto m = (Mesto) o;
        return x == m.x && y == m.y && nazev.equals(m.nazev);
    }

    @Override
    public int hashCode() {
        return (31 * x + y) * 31 + nazev.hashCode();
    }

    /**
     * Chromozom.toString mesta spojuje bez oddelovace, proto nazev konci mezerou.
     */
    @Override
    public String toString() {
        return nazev + " ";
    }
}
