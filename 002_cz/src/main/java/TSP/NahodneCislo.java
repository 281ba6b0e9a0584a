package TSP;

import java.util.Random;

/**
 * Vrací náhodné číslo od 0 do zadaného horního limitu.
 */
public class NahodneCislo {

    /**
     * Generuje náhodné číslo.
     * @param i Zadaný horní limit
     * @return náhodné číslo
     */
    public static int getRandom(int i) {
        // Returns 0 to i inclusive, which is i + 1 values; getRandom(100) gives 101 values.
        Random r = new Random();
        double ra = r.nextDouble();
        
        ra = ra * (i + 1);

        while (ra == i + 1) {
            ra = r.nextDouble();
            ra = ra * (i + 1);
        }

        return (int) ra;
    }
}
