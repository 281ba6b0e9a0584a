/*
 * Unit tests for the helper functions, each checking exact numbers. They cover gcd and modular
 * inverse, prime factorization through a static string, index of coincidence and its expected
 * value, the frequency-analysis tables, remembered letter swaps, and validation of empty ranges.
 * None of them opens a window.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.funkce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextPane;

import org.junit.Test;

public class FunkceTest {

    @Test
    public void euklides() {
        assertEquals(1, Euclides.gcd(5, 26));
        assertEquals(12, Euclides.gcd(84, 360));
        // gcd(5, 26) = 1, so 5 has an inverse mod 26: 5 * 21 = 105 = 4 * 26 + 1, which gives "21".
        assertEquals("21", Euclides.euc(26, 5));
        // a se nejdriv zmensi modulo Zx
        assertEquals("21", Euclides.euc(26, 31));
        assertTrue(Euclides.euc(26, 13).contains("neexistuje"));
    }

    @Test
    public void rozkladNaPrvocisla() {
        // facRec appends to the static field prvocisla, so the field is reset before each call;
        // without the reset, the second result would be added to the first.
        FactorizeRec.prvocisla = "";
        FactorizeRec.facRec(true, 360);
        assertEquals("2 * 2 * 2 * 3 * 3 * 5", FactorizeRec.prvocisla);
        FactorizeRec.prvocisla = "";
        FactorizeRec.facRec(true, 1);
        assertEquals("1", FactorizeRec.prvocisla);
    }

    @Test
    public void indexKoincidence() {
        // (2 * 1 + 2 * 1) / (4 * 3)
        assertEquals(1.0 / 3, Ic.ic("aabb"), 1e-12);
        // jednopismenne subtexty vznikaji v prumernem IC pro delku hesla > L / 2
        assertEquals(0.0, Ic.ic("a"), 0.0);
        assertEquals(0.0, Ic.ic(""), 0.0);
    }

    @Test
    public void ocekavanyIndexKoincidence() {
        // 1/2 * 99/100 * 0.059 + 1/2 * 101/100 * 1/26
        assertEquals(0.0486281, Eic.eic(2, 101), 1e-6);
        assertEquals(Eic.KAPPA_P, Eic.eic(1, 1), 0.0);
    }

    @Test
    public void frekvencniAnalyza() {
        // Row 0 holds counts and row 1 percentages: "abb" gives b = 2 and a = 1 / 3 of 100.
        double[][] d = Fa.naplnprvnitabulku("abb");
        assertEquals(2.0, d[0][1], 0.0);
        assertEquals(100.0 / 3, d[1][0], 1e-9);
        assertArrayEquals(d[1], Fa.procFa("abb"), 0.0);
        String[][] e = Fa.naplndruhoutabulku("abb", false);
        // Row 0 of the second table lists the text's letters by count (b twice, then a), with "-"
        // for letters that do not occur. Row 1 starts with e for any input.
        assertEquals("b", e[0][0]);
        assertEquals("a", e[0][1]);
        assertEquals("-", e[0][2]);
        assertEquals("e", e[1][0]);
        // prazdny text (bez ochrany v hlavnim okne)
        assertEquals(0.0, Fa.procFa("")[0], 0.0);
        assertEquals("-", Fa.naplndruhoutabulku("", true)[0][0]);
    }

    @Test
    public void vymenaPismenPamatujeZameny() {
        JTextPane vystup = new JTextPane();
        // The call returns the same pane it was given. Swaps made on the same text accumulate and
        // are written in upper case, so a->E and then b->T turns "abcab" into "ETcET".
        assertSame(vystup, VymenaPismen.vymenaPismen("a", "e", "abcab", vystup));
        VymenaPismen.vymenaPismen("b", "t", "abcab", vystup);
        assertEquals("ETcET", vystup.getText());
        assertEquals("ET" + "------------------------", VymenaPismen.nastavLabel());
        // jiny text v okne A zacina nove zameny
        VymenaPismen.vymenaPismen("c", "o", "abc", vystup);
        assertEquals("abO", vystup.getText());
    }

    @Test
    public void prazdnyRozsahNevolaDialog() {
        // napr. "Zadejte počet sloupců (1 - 0)" pri prazdnem textu; test bezi bez displeje
        assertEquals(-1, Validator.validint("", 1, 0));
        assertTrue(UpravaTextu.isEmptyOrBlank(Validator.validstring("", 2, 1)));
        assertTrue(UpravaTextu.isEmptyOrBlank(null));
    }
}
