/*
 * Builds an arithmetic grammar over two registered input parameters and one free integer terminal,
 * checks which rules count as terminal, then compiles and prints it. ROOT leads to E, then F, each
 * with only two-operand rules, down to G, which ends in a terminal or recurses into two more G
 * symbols.
 */
package cz.evlevel.feec.utko.ef;

import cz.evlevel.feec.utko.ef.core.Random;
import cz.evlevel.feec.utko.ef.examples.sum.MinusAction;
import cz.evlevel.feec.utko.ef.examples.sum.PlusAction;
import cz.evlevel.feec.utko.ef.individuals.Action;
import cz.evlevel.feec.utko.ef.individuals.Grammar;
import cz.evlevel.feec.utko.ef.individuals.Rule;
import cz.evlevel.feec.utko.ef.terminals.IntegerTerminal;

import junit.framework.Assert;

import org.junit.Test;

/**
 * Builds and compiles an arithmetic grammar over two input parameters.
 */
public class FunctionTest extends Assert {

    @Test
    public void functionTest() throws Throwable {
        // The shared static seed is set before any terminal or grammar is created.
        Random.SEED = 300919;
        
        // Three distinct terminals share the range -10 to 10; only the last two are registered as
        // inputs.
        Action number = new IntegerTerminal((short) -10, (short) 10);
        Action inputParam1 = new IntegerTerminal((short) -10, (short) 10);
        Action inputParam2 = new IntegerTerminal((short) -10, (short) 10);

        Grammar g = new Grammar();
        g.registerInputParameter(inputParam1);
        g.registerInputParameter(inputParam2);
       
        g.addRule("ROOT", new Rule("E"));
       
        g.addRule("E", new Rule(new PlusAction(), "F", "F"), new Rule(new MinusAction(), "F", "F"));

        g.addRule("F", new Rule(new PlusAction(), "G", "G"), new Rule(new MinusAction(), "G", "G"));
       
        Rule r1 = new Rule(inputParam1);
        Rule r2 = new Rule(inputParam2);
        Rule r3 = new Rule(number);
        Rule r4 = new Rule(new PlusAction(), "G", "G");
        Rule r5 = new Rule(new MinusAction(), "G", "G");
        
        g.addRule("G", r1, r2, r3, r4, r5);
        
        // A rule built from one action alone reports terminal; one that names successor symbols
        // does not.
        assertEquals(true,  r1.isTerminal());
        assertEquals(true,  r2.isTerminal());
        assertEquals(true,  r3.isTerminal());
        assertEquals(false, r4.isTerminal());
        assertEquals(false, r5.isTerminal());
        
        // Compilation runs only after every rule is added; the printed grammar is not asserted on.
        g.compile();
        
        System.out.println(g);
    }
}
