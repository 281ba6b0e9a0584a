/*
 * JUnit tests for chromosome crossover and mutation; extending Assert lets them call fail()
 * unqualified.
 */
package cz.evlevel.feec.utko.ef;

import org.junit.Assert;
import org.junit.Test;

public class ChromozomeTest extends Assert {

    @Test
    public void testChromozomeCrossover() {
        fail();
    }

    @Test
    public void testChromozomeMutation() {
        fail();
    }
}
