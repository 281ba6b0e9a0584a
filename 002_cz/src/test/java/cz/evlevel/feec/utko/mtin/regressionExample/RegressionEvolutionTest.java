/*
 * Checks symbolic regression over four rows of inputs UZ, UD and ID with target f. The search uses
 * a grammar of +, -, * and / over the three inputs, a FitnessRegression fed ROWS and a
 * DefaultEvolutionSpecifierTree configured from config_default.ini. The tests recompute the best
 * tree's fitness independently as the reciprocal of its summed absolute error. They also check
 * that deep clones, crossover and mutation keep trees valid and within their height limit, that a
 * zero divisor gives NaN, that visualize writes SVG text and that NaN fitness never wins in a
 * Population. Most tests set Random.SEED first so the random trees repeat.
 */
package cz.evlevel.feec.utko.mtin.regressionExample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.evlevel.feec.utko.ef.core.Config;
import cz.evlevel.feec.utko.ef.core.GProgram;
import cz.evlevel.feec.utko.ef.core.Population;
import cz.evlevel.feec.utko.ef.core.Random;
import cz.evlevel.feec.utko.ef.evolution.DefaultEvolutionSpecifierTree;
import cz.evlevel.feec.utko.ef.evolution.DisplayType;
import cz.evlevel.feec.utko.ef.gp.tree.Node;
import cz.evlevel.feec.utko.ef.gp.tree.TreeChromozome;
import cz.evlevel.feec.utko.ef.grammar.Grammar;
import cz.evlevel.feec.utko.ef.grammar.Rule;
import cz.evlevel.feec.utko.ef.individuals.ActionTree;
import cz.evlevel.feec.utko.ef.individuals.CrossoverIsNotPossibleException;
import cz.evlevel.feec.utko.ef.individuals.MutationIsNotPossibleException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Symbolic regression as RegressionTest runs it: grammar, FitnessRegression, Config,
 * DefaultEvolutionSpecifierTree and GProgram.
 */
public class RegressionEvolutionTest {

	/**
	 * The folder and the drawing written into it are removed after each test.
	 */
	@org.junit.Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Rows of UZ, UD, ID and the expected f (the first rows of RegressionTest). */
	private static final double[][] ROWS = { { 14.3, 2.9, 0.050, 228 }, { 12.0, 3.2, 0.020, 440 },
			{ 11.5, 2.5, 0.018, 500 }, { 11.7, 3.0, 0.025, 348 } };

	/** The grammar of RegressionTest, not compiled. */
	private static Grammar grammar() {
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule("E"));
		// E has seven alternatives: four binary operators and the three input rules.
		g.addRule("E", new Rule(new PlusAction(), "E", "E"), new Rule(new MinusAction(), "E", "E"),
				new Rule(new TimesAction(), "E", "E"), new Rule(new DivisionAction(), "E", "E"), new Rule("INPUT_UZ"),
				new Rule("INPUT_UD"), new Rule("INPUT_ID"));
		inputs(g);
		return g;
	}

	/** The rules and input parameters INPUT_UZ, INPUT_UD and INPUT_ID. */
	private static void inputs(Grammar g) {
		// Each ActionTree is both the only action of its rule and a registered input parameter, so
		// the object that gets a row's value is the one the tree evaluates.
		ActionTree uz = new UZ(), ud = new UD(), id = new ID();
		g.addRule("INPUT_UZ", new Rule(uz));
		g.registerInputParameter(uz);
		g.addRule("INPUT_UD", new Rule(ud));
		g.registerInputParameter(ud);
		g.addRule("INPUT_ID", new Rule(id));
		g.registerInputParameter(id);
	}

	private static FitnessRegression fitness() {
		FitnessRegression f = new FitnessRegression();
		f.addValueVector(ROWS);
		return f;
	}

	private static DefaultEvolutionSpecifierTree specifier() {
		return new DefaultEvolutionSpecifierTree(new Config("config_default.ini"), fitness(), grammar());
	}

	/** The value of the tree on one row, computed from its symbols. */
	private static double compute(Node n, double[] row) {
		String s = n.getAction().getSymbol();
		Node[] c = n.getChildren();
		// Leaves are matched by symbol to a row column: UZ is 0, UD is 1 and ID is 2; any other
		// symbol gives index -1 and throws.
		if (c.length == 0) return row[Arrays.asList("UZ", "UD", "ID").indexOf(s)];
		// A single-child node such as ROOT passes its child's value through unchanged.
		if (c.length == 1) return compute(c[0], row);
		double a = compute(c[0], row), b = compute(c[1], row);
		switch (s) {
			case "+": return a + b;
			case "-": return a - b;
			case "*": return a * b;
			// Every other binary symbol is taken as division; double division by zero yields
			// Infinity or NaN instead of throwing.
			default: return a / b;
		}
	}

	@Test
	public void evolvesBestWithItsOwnFitness() {
		Random.SEED = 42;
		GProgram gp = new GProgram(new Config("config_default.ini"), specifier());
		gp.evolve();
		TreeChromozome best = (TreeChromozome) gp.getPopulation().getBestIndividual();

		double fitness = best.getCachedFitness();
		assertTrue(fitness > 0 && !Double.isInfinite(fitness));
		double error = 0;
		for (double[] row : ROWS) {
			error += Math.abs(compute(best.getRoot(), row) - row[3]);
		}
		// The expected fitness is 1 over the summed error, so errors of 2, 3, 5 and 10 sum to 20
		// and give 0.05; the tolerance is relative, 1e-12 times the fitness.
		assertEquals(1 / error, fitness, 1e-12 * fitness);
	}

	@Test
	public void deepCloneKeepsFitness() {
		Random.SEED = 7;
		FitnessRegression f = fitness();
		for (int i = 0; i < 20; i++) {
			TreeChromozome ch = specifier().createIndividual();
			// cloned before any input value is set
			TreeChromozome copy = ch.cloneDeep();
			// The clone must score exactly the same, with zero tolerance.
			assertEquals(f.computeFitnessValue(ch), f.computeFitnessValue(copy), 0);
			// The clone refers to the same input parameter object as the original.
			assertSame(ch.getProgramInputParameter(0), copy.getProgramInputParameter(0));
		}
	}

	@Test
	public void crossoverAndMutationKeepValidTrees() {
		Random.SEED = 11;
		DefaultEvolutionSpecifierTree s = specifier();
		FitnessRegression f = fitness();
		int crossovers = 0, mutations = 0;
		for (int i = 0; i < 200; i++) {
			TreeChromozome a = s.createIndividual(), b = s.createIndividual();
			// Fitness is cached on both parents so the test can see crossover clear it.
			a.setCachedFitness(f.computeFitnessValue(a));
			b.setCachedFitness(f.computeFitnessValue(b));
			// A refused crossover or mutation throws and is skipped uncounted; the trees are still
			// validated and height-checked either way.
			try {
				a.crossover(b);
				crossovers++;
				assertNull(a.getCachedFitness());
				assertNull(b.getCachedFitness());
			} catch (CrossoverIsNotPossibleException e) {
			}
			try {
				a.mutate();
				mutations++;
			} catch (MutationIsNotPossibleException e) {
			}
			a.validate();
			b.validate();
			assertTrue(a.getRoot().getHeight() <= a.getMaxTreeHeight());
			assertTrue(b.getRoot().getHeight() <= b.getMaxTreeHeight());
		}
		// More than half of the 200 attempts of each kind must succeed.
		assertTrue(crossovers > 100 && mutations > 100);
	}

	@Test
	public void firstChildrenAreCrossedAndMutated() throws Exception {
		Random.SEED = 5;
		// every node but the second child of F sits in the first slot of its parent
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule("E"));
		// E is either a single T or an F that adds two T, so subtrees sit in both first and second
		// slots.
		g.addRule("E", new Rule("T"), new Rule("F"));
		g.addRule("F", new Rule(new PlusAction(), "T", "T"));
		ActionTree uz = new UZ();
		g.addRule("T", new Rule(uz));
		g.registerInputParameter(uz);
		g.compile();
		for (int i = 0; i < 100; i++) {
			TreeChromozome a = new TreeChromozome(g, 4), b = new TreeChromozome(g, 4);
			// The test passes when no call throws and every validate() succeeds.
			a.crossover(b);
			a.mutate();
			b.mutate();
			a.validate();
			b.validate();
		}
	}

	@Test
	public void divisionByZeroMakesFitnessNaN() {
		// UZ / (UD / (ID - ID)): the zero divisor must not vanish into UZ / Infinity = 0
		Grammar g = new Grammar();
		g.addRule("ROOT", new Rule("E"));
		g.addRule("E", new Rule(new DivisionAction(), "INPUT_UZ", "Q"));
		g.addRule("Q", new Rule(new DivisionAction(), "INPUT_UD", "Z"));
		// ID - ID is 0 for every row.
		g.addRule("Z", new Rule(new MinusAction(), "INPUT_ID", "INPUT_ID"));
		inputs(g);
		g.compile();
		// Every rule has one alternative, so this tree is the same on each run and needs no seed.
		assertTrue(Double.isNaN(fitness().computeFitnessValue(new TreeChromozome(g, 5))));
	}

	@Test
	public void visualizeKeepsTheLinesOfTheDrawing() throws Exception {
		Random.SEED = 13;
		TreeChromozome ch = specifier().createIndividual();
		ch.setCachedFitness(fitness().computeFitnessValue(ch));
		// The name ends in .gif, but the content is checked as SVG text.
		File file = new File(folder.getRoot(), "chromozome.gif");
		ch.visualize(file.getPath(), DisplayType.BRIEF);
		String svg = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// The SVG must follow the end of a comment, "-->", and the file must end with the closing
		// tag and a newline.
		assertTrue(svg.contains("-->\n<svg ") && svg.endsWith("</svg>\n"));
	}

	@Test
	public void nanFitnessIsNeverBest() {
		Random.SEED = 3;
		DefaultEvolutionSpecifierTree s = specifier();
		Population p = new Population();
		// The NaN entries sit between real values; any comparison with NaN is false, so 0.5 must
		// still come out as the best.
		double[] fitness = { 0.1, Double.NaN, 0.5, Double.NaN };
		for (double v : fitness) {
			TreeChromozome ch = s.createIndividual();
			ch.setCachedFitness(v);
			p.add(ch);
		}
		assertEquals(0.5, p.getBestIndividual().getCachedFitness(), 0);
	}
}
