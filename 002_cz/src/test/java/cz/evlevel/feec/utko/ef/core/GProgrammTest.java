/*
 * Checks grammar-driven chromozome trees. The checks cover building a program from an uncompiled
 * grammar, crossover and mutation on a chain of single-child rules, the tree height limit and
 * equality by cached fitness. Each test builds its own small Grammar from ROOT, E and an
 * IntegerTerminal of 0 to 9.
 */
package cz.evlevel.feec.utko.ef.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.evlevel.feec.utko.ef.evolution.IFitnessEvaluator;
import cz.evlevel.feec.utko.ef.examples.sum.PlusAction;
import cz.evlevel.feec.utko.ef.individuals.Chromozome;
import cz.evlevel.feec.utko.ef.individuals.Grammar;
import cz.evlevel.feec.utko.ef.individuals.Node;
import cz.evlevel.feec.utko.ef.individuals.Rule;
import cz.evlevel.feec.utko.ef.terminals.IntegerTerminal;

import java.io.File;

import junitx.util.PrivateAccessor;

import org.junit.Test;

public class GProgrammTest {

	/**
	 * Shared with the anonymous evaluator in buildsFromUncompiledGrammar, which adds one per
	 * fitness computation and reports the total through getNumOfEvaluations.
	 */
	private int evaluations = 0;

	@Test
	public void buildsFromUncompiledGrammar() {
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule("E"));
		g.addRule("E", new Rule(new IntegerTerminal(0, 9)));
		// The grammar is passed without compile(), so the asserts that follow also check what the
		// constructor did to it.
		new GProgramm(g, new IFitnessEvaluator() {
			@Override
			public double computeFitnessValue(Chromozome ch) {
				evaluations++;
				// The tree's result is the chosen terminal's Integer, used directly as the fitness
				// value.
				return (Integer) ch.getResult();
			}

			@Override
			public int getNumOfEvaluations() {
				return evaluations;
			}
		});
		// The chain ROOT -> E -> terminal is expected to give a production length of 2.
		assertEquals(2, g.getProductionLength("ROOT"));
		// One evaluation is expected for each individual of a default-sized population.
		assertEquals(new Config().getPopulationSize(), evaluations);
	}

	@Test
	public void unaryTreesAreCrossedAndMutated() throws Exception {
		// ROOT -> E -> F, so E sits in the first slot of ROOT
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule("E"));
		g.addRule("E", new Rule("F"));
		g.addRule("F", new Rule(new IntegerTerminal(0, 9)));
		g.compile();
		Chromozome a = new Chromozome(g, 3);
		// The test passes when neither crossover nor mutation throws.
		a.crossover(new Chromozome(g, 3));
		a.mutate();
		// Deletes Mutation.png from the working directory so no image is left behind by the test.
		new File("Mutation.png").delete();
	}

	@Test
	public void treesKeepMaxHeight() throws Exception {
		// A fixed seed makes the 50 random trees the same on every run.
		Random.SEED = 17;
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule("E"));
		// E either recurses through PlusAction into two E or stops at a terminal, so only the
		// chromozome's limit bounds the height.
		g.addRule("E", new Rule(new PlusAction(), "E", "E"), new Rule(new IntegerTerminal(0, 9)));
		g.compile();
		for (int i = 0; i < 50; i++) {
			// a terminal has height 0, so a tree of 3 levels has height 2
			Node root = (Node) PrivateAccessor.getField(new Chromozome(g, 3), "root");
			assertTrue(root.getHeight() < 3);
		}
	}

	@Test
	public void equalFitnessMakesEqualChromozomes() {
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule("E"));
		g.addRule("E", new Rule(new IntegerTerminal(0, 9)));
		g.compile();
		Chromozome a = new Chromozome(g, 2), b = new Chromozome(g, 2);
		a.setCachedFitness(0.5);
		b.setCachedFitness(0.5);
		// The two trees may hold different terminals, so equality has to come from the equal
		// cached fitness of 0.5.
		assertEquals(a, b);
	}
}
