package cz.evlevel.feec.utko.ef.evolution;

/**
 * Computes the fitness of individuals (higher is better). An evaluator implements the method for
 * the kind of individuals it evaluates.
 */
public interface IFitnessEvaluator {

	/** Fitness of an individual of the tree generation (gp.tree). */
	default double computeFitnessValue(Chromozome ch) {
		throw new UnsupportedOperationException();
	}

	/** Fitness of an individual of the older generation (individuals). */
	default double computeFitnessValue(cz.evlevel.feec.utko.ef.individuals.Chromozome ch) {
		throw new UnsupportedOperationException();
	}

	/** Number of fitness computations so far. */
	int getNumOfEvaluations();
}
