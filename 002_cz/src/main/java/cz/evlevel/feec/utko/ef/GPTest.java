/*
 * Checks that a GProgramm can be built from a one-rule grammar, once from a config file name plus
 * an evolution specifier wrapping the evaluator, and once from grammar and evaluator alone; each
 * test passes if construction throws nothing.
 */
package cz.evlevel.feec.utko.ef;

import cz.evlevel.feec.utko.ef.core.GProgramm;
import cz.evlevel.feec.utko.ef.evolution.DefaultEvolutionSpecifier;
import cz.evlevel.feec.utko.ef.evolution.IEvolutionSpecifier;
import cz.evlevel.feec.utko.ef.evolution.IFitnessEvaluator;
import cz.evlevel.feec.utko.ef.individuals.Chromozome;
import cz.evlevel.feec.utko.ef.individuals.Grammar;
import cz.evlevel.feec.utko.ef.individuals.Rule;
import cz.evlevel.feec.utko.ef.terminals.IntegerTerminal;

import org.junit.Test;

/**
 * GProgramm Test
 */
public class GPTest {

    /**
     * Evaluator that scores every chromosome 0 and reports zero evaluations, so the tests need no
     * real fitness problem.
     */
    IFitnessEvaluator fe = new IFitnessEvaluator() {

        @Override
        public double computeFitnessValue(Chromozome i) {
            return 0d;
        }

        @Override
        public int getNumOfEvaluations() {
            return 0;
        }
    };
    
    @Test
    public void createEvolutionTest() {
        
        Grammar g = new Grammar();
        g.addRule("ROOT", new Rule(new IntegerTerminal()));
                
        IEvolutionSpecifier s = new DefaultEvolutionSpecifier(fe);
        GProgramm p = new GProgramm("config_default.ini", g, s);
    }
    
    @Test
	public void createEvolutionTest2() {
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule(new IntegerTerminal()));
        GProgramm p = new GProgramm(g, fe);


    }

}
