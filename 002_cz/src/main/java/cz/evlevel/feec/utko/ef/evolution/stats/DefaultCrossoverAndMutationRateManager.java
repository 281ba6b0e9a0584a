package cz.evlevel.feec.utko.ef.evolution.stats;

import cz.evlevel.feec.utko.ef.core.Config;

/**
 * It serves as a base class that returns fixed settings for crossover and mutation rates,
 * that is, it do not attempt to optimize these parameters in the course of evolution.
 */
public class DefaultCrossoverAndMutationRateManager {

	private double crossoverRate, mutationRate;
	
	public DefaultCrossoverAndMutationRateManager(Config cfg) {
		super();
		
		crossoverRate = cfg.getCrossoverRate();
		mutationRate = cfg.getMutationRate();
	}

	/**
	 * Statistics are ignored here, so both suggestions keep returning the rates read from the
	 * config when this object was built.
	 */
	public void addEvolutionStats(double crossoverSuccessRate,	double mutationSuccessRate, long evolutionProcessingTime) {
		
	}
	

	public double getCrossoverRateSuggestion() {
		return crossoverRate;
	}


	public double getMutationRateSuggestion() {
		return mutationRate;
	}
}
