/*
 * Runs a symbolic regression that evolves an expression over three inputs to fit twelve training
 * rows. A grammar builds expressions from four binary operators and three input terminals, and
 * FitnessRegression scores each candidate against the table. GProgram then evolves a population
 * configured from config_default.ini. Finally the best individual is drawn to chromozome.gif and
 * its fitness and code are printed.
 */
package cz.evlevel.feec.utko.mtin.regressionExample;

import cz.evlevel.feec.utko.ef.core.Config;
import cz.evlevel.feec.utko.ef.core.GProgram;
import cz.evlevel.feec.utko.ef.evolution.DefaultEvolutionSpecifierTree;
import cz.evlevel.feec.utko.ef.evolution.DisplayType;
import cz.evlevel.feec.utko.ef.evolution.IEvolutionSpecifier;
import cz.evlevel.feec.utko.ef.gp.tree.TreeChromozome;
import cz.evlevel.feec.utko.ef.grammar.Grammar;
import cz.evlevel.feec.utko.ef.grammar.Rule;
import cz.evlevel.feec.utko.ef.individuals.ActionTree;

public class RegressionTest {


	public static void main(String[] args) {
		Grammar g = new Grammar();

		g.addRule("ROOT", new Rule("E"));
		// E has no constant terminal, so each leaf is one of the three inputs.
		g.addRule("E", new Rule(new PlusAction(), "E", "E"), new Rule(new MinusAction(), "E", "E"),
				new Rule(new TimesAction(), "E", "E"), new Rule(new DivisionAction(), "E", "E"), new Rule("INPUT_UZ"),
				new Rule("INPUT_UD"), new Rule("INPUT_ID"));

		// Pridame tri parametry
		ActionTree UZ = new UZ();
		g.addRule("INPUT_UZ", new Rule(UZ));
		// FitnessRegression reads input parameters 0, 1 and 2 as UZ, UD and ID, matching the order
		// registered here.
		g.registerInputParameter(UZ);

		ActionTree UD = new UD();
		g.addRule("INPUT_UD", new Rule(UD));
		g.registerInputParameter(UD);

		ActionTree ID = new ID();
		g.addRule("INPUT_ID", new Rule(ID));
		g.registerInputParameter(ID);

		// buffer pro 3 vstupni hodnoty a 1 vystupni, celkem 12 trenovacich vzoru
		double[][] hodnoty = new double[12][4];

		// Columns 0 to 2 feed UZ, UD and ID; column 3 is the expected output for that row.
		hodnoty[0][0] = 14.3;
		hodnoty[0][1] = 2.9;
		hodnoty[0][2] = 0.050;
		hodnoty[0][3] = 228; // f

		hodnoty[1][0] = 12.0;
		hodnoty[1][1] = 3.2;
		hodnoty[1][2] = 0.020;
		hodnoty[1][3] = 440; // f

		hodnoty[2][0] = 11.5;
		hodnoty[2][1] = 2.5;
		hodnoty[2][2] = 0.018;
		hodnoty[2][3] = 500; // f

		hodnoty[3][0] = 11.7;
		hodnoty[3][1] = 3.0;
		hodnoty[3][2] = 0.025;
		hodnoty[3][3] = 348; // f
		hodnoty[4][0] = 11.2;
		hodnoty[4][1] = 2.8;
		hodnoty[4][2] = 0.020;
		hodnoty[4][3] = 420; // f
		hodnoty[5][0] = 11.1;
		hodnoty[5][1] = 2.4;
		hodnoty[5][2] = 0.030;
		hodnoty[5][3] = 290; // f

		hodnoty[6][0] = 10.0;
		hodnoty[6][1] = 3.1;
		hodnoty[6][2] = 0.015;
		hodnoty[6][3] = 460; // f
		hodnoty[7][0] = 10.8;
		hodnoty[7][1] = 2.7;
		hodnoty[7][2] = 0.025;
		hodnoty[7][3] = 324; // f

		hodnoty[8][0] = 10.2;
		hodnoty[8][1] = 1.9;
		hodnoty[8][2] = 0.010;
		hodnoty[8][3] = 830; // f
		hodnoty[9][0] = 9.1;
		hodnoty[9][1] = 2.5;
		hodnoty[9][2] = 0.012;
		hodnoty[9][3] = 550; // f
		hodnoty[10][0] = 8.7;
		hodnoty[10][1] = 1.2;
		hodnoty[10][2] = 0.015;
		hodnoty[10][3] = 500; // f
		hodnoty[11][0] = 8.0;
		hodnoty[11][1] = 2.6;
		hodnoty[11][2] = 0.018;
		hodnoty[11][3] = 300; // f

		FitnessRegression fitness = new FitnessRegression();
		// Fitness is 1 over the summed absolute error. If every prediction missed by 10, the sum
		// would be 120 and the fitness about 0.0083. A division by zero in any row gives NaN.
		fitness.addValueVector(hodnoty);

		Config cfg = new Config("config_default.ini");
		IEvolutionSpecifier s = new DefaultEvolutionSpecifierTree(cfg, fitness, g);

		GProgram gp = new GProgram(cfg, s);
		gp.evolve();

		// The best individual is read after evolve has finished.
		TreeChromozome ch = (TreeChromozome) gp.getPopulation().getBestIndividual();
		ch.visualize("chromozome.gif", DisplayType.BRIEF);
		System.out.println("Fitness: " + ch.getCachedFitness());
		System.out.println();
		System.out.println(ch.getCodeToVisualizer());
	}
}
