package cz.evlevel.feec.utko.ef.evolution;

import cz.evlevel.feec.utko.ef.individuals.CrossoverIsNotPossibleException;
import cz.evlevel.feec.utko.ef.individuals.MutationIsNotPossibleException;

import java.io.Serializable;

/**
 * An individual of the evolution with its cached fitness (higher is better).
 */
public abstract class Chromozome implements Cloneable, Serializable, Comparable<Chromozome> {

	private static final long serialVersionUID = -2286410321736517185L;

	/** Fitness computed by the fitness evaluator, null until then. */
	private Double cachedFitness;

	public Double getCachedFitness() {
		return cachedFitness;
	}

	public void setCachedFitness(double fitness) {
		cachedFitness = fitness;
	}

	/** Forgets the fitness after the individual has changed. */
	public void resetCachedFitness() {
		cachedFitness = null;
	}

	/** Returns a copy sharing nothing that crossover or mutation changes. */
	public abstract Chromozome cloneDeep();

	/** Exchanges a part of this individual with a part of ch, so both change. */
	public abstract void crossover(Chromozome ch) throws CrossoverIsNotPossibleException;

	/** Replaces a random part of this individual with a new random one. */
	public abstract void mutate() throws MutationIsNotPossibleException;

	/** Runs the program of this individual. */
	public abstract Object getResult();

	/** Throws a RuntimeException if the individual is broken. */
	public abstract void validate();

	public abstract void visualize(String filename);

	public abstract void visualize(String filename, DisplayType type);
}
