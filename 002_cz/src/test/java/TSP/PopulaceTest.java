/*
 * Builds a fixed map of 12 cities and checks the genetic TSP classes. A full Populace run must
 * print a tour that visits every city once and whose closed length equals the returned value.
 * Crossover children must be permutations with fitness 1/length, and the private mutation step
 * must replace some children with new chromosomes over the same cities. The name map turns printed
 * city names back into Mesto objects.
 */
package TSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PopulaceTest {

    static Republika republika(Map<String, Mesto> mapa) {
        Republika r = new Republika();
        for (int i = 0; i < 12; i++) {
            // City i sits at (37i mod 50, 53i mod 40), so M1 is at (37, 13) and M2 at (24, 26).
            Mesto m = new Mesto((i * 37) % 50, (i * 53) % 40, "M" + i);
            mapa.put("M" + i, m);
            r.pridatMesto(m);
        }
        return r;
    }

    /**
     * The modulo joins the last city back to the first, so the length is that of a closed tour.
     */
    static double delka(List<Mesto> trasa) {
        double d = 0;
        for (int i = 0; i < trasa.size(); i++) {
            Mesto a = trasa.get(i);
            Mesto b = trasa.get((i + 1) % trasa.size());
            d += Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
        }
        return d;
    }

    @Test
    public void runEndsWithValidTourOfPrintedLength() {
        Map<String, Mesto> mapa = new HashMap<String, Mesto>();
        Populace populace = new Populace(republika(mapa));
        populace.vytvoritPrvniPopulaci();
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The final tour exists only as printed text, so output is caught here and restored in
        // finally.
        System.setOut(new PrintStream(bytes));
        double vysledek;
        try {
            vysledek = populace.proceed();
        } finally {
            System.setOut(out);
        }
        String vypis = bytes.toString();
        // Takes the text after the last "Trasa: " (7 characters) up to the line end; each name
        // ends with a space, so trimming and splitting on " " yields the names.
        String trasa = vypis.substring(vypis.lastIndexOf("Trasa: ") + 7).split("\n")[0].trim();
        List<Mesto> mesta = new ArrayList<Mesto>();
        for (String nazev : trasa.split(" ")) {
            mesta.add(mapa.get(nazev));
        }
        assertEquals(12, mesta.size());
        // Twelve names plus equal sets means no city repeats; HashSet works because Mesto compares
        // by value.
        assertEquals(new HashSet<Mesto>(mapa.values()), new HashSet<Mesto>(mesta));
        assertEquals(delka(mesta), vysledek, 1e-9);
    }

    @Test
    public void crossoverChildrenArePermutations() {
        Map<String, Mesto> mapa = new HashMap<String, Mesto>();
        Republika r = republika(mapa);
        // Chromosomes are random, so 200 pairs try many different parents.
        for (int k = 0; k < 200; k++) {
            for (Chromozom potomek : new Krizeni(new Chromozom(r), new Chromozom(r)).doKrizeni()) {
                assertEquals(12, potomek.getMesta().size());
                assertEquals(new HashSet<Mesto>(mapa.values()), new HashSet<Mesto>(potomek.getMesta()));
                // Fitness must be the reciprocal of the closed tour length.
                assertEquals(delka(potomek.getMesta()), 1 / potomek.getFitness(), 1e-9);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mutatedChildrenReplaceTheirOriginals() throws Exception {
        Map<String, Mesto> mapa = new HashMap<String, Mesto>();
        Republika r = republika(mapa);
        Populace populace = new Populace(r);
        Chromozom puvodni = new Chromozom(r);
        ArrayList<Chromozom> potomci = new ArrayList<Chromozom>();
        // The same object fills every slot, so a mutated child is recognized by identity, as an
        // object other than the original.
        for (int i = 0; i < 3000; i++) {
            potomci.add(puvodni);
        }
        // Reflection is used because doMutace is private.
        Method doMutace = Populace.class.getDeclaredMethod("doMutace", ArrayList.class);
        doMutace.setAccessible(true);
        // with MUTACEPROCENTO 1 about 30 of 3000 children are mutated
        int zmutovani = 0;
        for (Chromozom potomek : (ArrayList<Chromozom>) doMutace.invoke(populace, potomci)) {
            if (potomek != puvodni) {
                zmutovani++;
                assertEquals(new HashSet<Mesto>(mapa.values()), new HashSet<Mesto>(potomek.getMesta()));
            }
        }
        // If each child mutates with chance 1/100, as the estimate of about 30 in 3000 implies, no
        // mutation at all has chance 0.99^3000, below 1e-13.
        assertTrue(zmutovani > 0);
    }
}
