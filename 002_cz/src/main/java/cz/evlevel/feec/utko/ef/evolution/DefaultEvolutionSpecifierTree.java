package cz.evlevel.feec.utko.ef.evolution;

import cz.evlevel.feec.utko.ef.core.Config;
import cz.evlevel.feec.utko.ef.gp.tree.TreeChromozome;
import cz.evlevel.feec.utko.ef.grammar.Grammar;

/**
 * Specifier of an evolution of tree individuals generated from a grammar.
 */
public class DefaultEvolutionSpecifierTree extends DefaultEvolutionSpecifier {

	private Grammar grammar;
	private int maxTreeHeight;

	/** Compiles the grammar, so the trees can be generated from it. */
	public DefaultEvolutionSpecifierTree(Config cfg, IFitnessEvaluator fe, Grammar g) {
		super(fe);
		grammar = g;
		grammar.compile();
		maxTreeHeight = cfg.getMaxTreeHeight();
	}

	/** Returns a new random tree. */
	public TreeChromozome createIndividual() {
		return new TreeChromozome(grammar, maxTreeHeight);
	}
}
