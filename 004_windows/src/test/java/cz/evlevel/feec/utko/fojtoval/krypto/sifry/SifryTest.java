/*
 * Tests each cipher through the Sifra interface. tamAZpet checks that lusti undoes sifruj, and
 * abecedy checks that the shown alphabets match encryption of a..z and form a permutation. Known
 * vectors are checked for shift, affine, keyword substitution, Vigenère, autokey and columnar
 * transposition, along with the Utils helpers.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.sifry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SifryTest {

    private static final String TEXT = "priliszluoucky";

    /** Zasifruje a zase desifruje text, jak to dela hlavni okno, a vrati sifrovy text. */
    private static String tamAZpet(Sifra sifrovani, Sifra lusteni, String text) {
        // Asserts the round trip and returns the ciphertext, so callers can compare it with a
        // known vector in the same line.
        String sifrovy = sifrovani.sifruj(text);
        assertEquals(text, lusteni.lusti(sifrovy));
        return sifrovy;
    }

    /** Abecedy monoalfabeticke sifry odpovidaji sifrovani a lusteni abecedy a..z. */
    private static void abecedy(Sifra sifrovani, Sifra lusteni) {
        // Encrypting and decrypting a..z must give the displayed alphabets, and sorting the cipher
        // alphabet must give a..z back, which means no letter repeats or is missing.
        assertEquals(sifrovani.sifruj(Sifra.ABECEDA), sifrovani.abecedaSifToString());
        assertEquals(lusteni.lusti(Sifra.ABECEDA), lusteni.abecedaLusToString());
        char[] serazena = sifrovani.abecedaSifToString().toCharArray();
        Arrays.sort(serazena);
        assertEquals(Sifra.ABECEDA, new String(serazena));
    }

    @Test
    public void jednoduchyPosun() {
        Sifra s = new JednoduchyPosun();
        s.setParametr(Integer.valueOf(3));
        assertEquals("def", s.sifruj("abc"));
        assertEquals("xyz", s.lusti("abc"));
        tamAZpet(s, s, TEXT);
        abecedy(s, s);
    }

    @Test
    public void afinniSifraLustiZadanouInverzi() {
        Sifra sif = new AfinniSifra();
        sif.setParametr(Arrays.asList(5, 8));
        Sifra lus = new AfinniSifra();
        // pri lusteni uzivatel zadava a-1 = 21 (5 * 21 = 105 = 1 mod 26)
        lus.setParametr(Arrays.asList(21, 8));
        // With a = 5 and b = 8: a (0) -> 8 = i, b (1) -> 13 = n, c (2) -> 18 = s.
        assertEquals("ins", sif.sifruj("abc"));
        tamAZpet(sif, lus, Sifra.ABECEDA + TEXT);
        abecedy(sif, lus);
        assertEquals(Sifra.ABECEDA, lus.lusti(sif.abecedaSifToString()));
    }

    @Test
    public void nahodnaAbecedaZustavaStejna() {
        Sifra s = new NahodnaAbeceda();
        tamAZpet(s, s, TEXT);
        abecedy(s, s);
    }

    @Test
    public void substituceKlic() {
        Sifra s = new SubstituceKlic();
        s.setParametr("Heslo");
        // The key letters come first, followed by the rest of a..z in order without them.
        assertEquals("hesloabcdfgijkmnpqrtuvwxyz", s.abecedaSifToString());
        tamAZpet(s, s, TEXT);
        abecedy(s, s);
        // klic s opakovanymi pismeny a diakritikou
        s.setParametr("Příliš");
        // Diacritics are dropped and the repeated i is skipped: p r i l i s becomes "prils",
        // followed by the remaining letters.
        assertEquals("prilsabcdefghjkmnoqtuvwxyz", s.abecedaSifToString());
    }

    @Test
    public void vigenere() {
        Sifra s = new Vigenere();
        s.setParametr("LEMON");
        // Each letter is shifted by the repeating key letter: a + l = l, t + e = x, t + m = f.
        assertEquals("lxfopvefrnhr", tamAZpet(s, s, "attackatdawn"));
    }

    @Test
    public void vigenereAutoklicPokracujeOtevrenymTextem() {
        Sifra s = new VigenereAutoklic();
        s.setParametr("b");
        // b = a + b, b = b + a, d = c + b
        assertEquals("bbd", tamAZpet(s, s, "abc"));
        tamAZpet(s, s, TEXT);
    }

    @Test
    public void jednoduchaTranspozice() {
        Sifra s = new JednoduchaTranspozice();
        s.setParametr("zebra");
        assertEquals("eodasreiercewdv", tamAZpet(s, s, "wearediscovered"));
        // stejna pismena klice se ctou zleva doprava
        s.setParametr("baa");
        // "abcdef" fills rows "abc" and "def". The two a columns (1 and 2) are read before the b
        // column (0), giving be, cf, ad.
        assertEquals("becfad", tamAZpet(s, s, "abcdef"));
    }

    @Test
    public void transpoziceDoplniPosledniRadek() {
        Sifra s = new JednoduchaTranspozice();
        s.setParametr("klic");
        // 11 letters with a 4-letter key are padded to 12, and lusti returns the padding x along
        // with the text.
        String sifrovy = s.sifruj("wearediscov");
        // lusteni v hlavnim okne prijima jen delky delitelne delkou klice
        assertEquals(0, sifrovy.length() % 4);
        assertEquals("wearediscovx", s.lusti(sifrovy));
    }

    @Test
    public void xtice() {
        // Takes every third letter starting at index 1 (b, e, h). "ab" has no index 2, so the
        // result is empty.
        assertEquals("beh", Utils.Xtice("abcdefghi", 3, 1));
        assertEquals("", Utils.Xtice("ab", 3, 2));
        assertEquals(" a b c ", Utils.abecedaMezery("abc"));
    }

    @Test
    public void hledejVzdalenosti() {
        // abc starts at 0, 5 and 11, so the distances are 5 - 0 = 5 and 11 - 5 = 6.
        assertEquals("5, 6", Utils.hledejVzdalenosti("abcxxabcyyyabc", "abc"));
        // prekryvajici se vyskyty
        assertEquals("1, 1", Utils.hledejVzdalenosti("aaaa", "aa"));
        assertTrue(Utils.hledejVzdalenosti("abcxx", "abc").contains("jen jednou"));
        assertTrue(Utils.hledejVzdalenosti("abcxx", "zz").contains("nevyskytuje"));
    }
}
