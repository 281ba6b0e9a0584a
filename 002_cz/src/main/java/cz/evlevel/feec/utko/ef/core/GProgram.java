package cz.evlevel.feec.utko.ef.core;

import cz.evlevel.feec.utko.ef.evolution.Chromozome;
import cz.evlevel.feec.utko.ef.evolution.DefaultEvolutionSpecifierTree;
import cz.evlevel.feec.utko.ef.evolution.IEvolutionSpecifier;
import cz.evlevel.feec.utko.ef.evolution.stats.DefaultCrossoverAndMutationRateManager;
import cz.evlevel.feec.utko.ef.individuals.CrossoverIsNotPossibleException;
import cz.evlevel.feec.utko.ef.individuals.MutationIsNotPossibleException;

/**
 * Evolution of tree individuals: tournament selection, crossover and mutation of copies of the
 * parents, and the best individual kept for the next generation.
 */
public class GProgram {

	private Config cfg;
	private DefaultEvolutionSpecifierTree specifier;
	private Population population;
	private Random rnd = new Random();

	/**
	 * @param s specifier of the trees, a {@link DefaultEvolutionSpecifierTree}
	 */
	public GProgram(Config cfg, IEvolutionSpecifier s) {
		this.cfg = cfg;
		specifier = (DefaultEvolutionSpecifierTree) s;
	}

	/** Runs the configured number of generations from a new random population. */
	public void evolve() {
		DefaultCrossoverAndMutationRateManager rates = new DefaultCrossoverAndMutationRateManager(cfg);
		population = new Population();
		while (population.size() < cfg.getPopulationSize()) {
			population.add(evaluate(specifier.createIndividual()));
		}
		for (int generation = 0; generation < cfg.getGenerations(); generation++) {
			long start = System.currentTimeMillis();
			int crossovers = 0, crossoversDone = 0, mutations = 0, mutationsDone = 0;
			Population next = new Population();
			next.add(population.getBestIndividual().cloneDeep());
			while (next.size() < population.size()) {
				// crossover changes both trees, so the parents are copied first
				Chromozome[] children = { select().cloneDeep(), select().cloneDeep() };
				if (rnd.nextDouble() < rates.getCrossoverRateSuggestion()) {
					crossovers++;
					try {
						children[0].crossover(children[1]);
						crossoversDone++;
					} catch (CrossoverIsNotPossibleException e) {
					}
				}
				for (Chromozome child : children) {
					if (rnd.nextDouble() < rates.getMutationRateSuggestion()) {
						mutations++;
						try {
							child.mutate();
							mutationsDone++;
						} catch (MutationIsNotPossibleException e) {
						}
					}
					if (next.size() < population.size()) {
						next.add(evaluate(child));
					}
				}
			}
			rates.addEvolutionStats(crossovers == 0 ? 0 : (double) crossoversDone / crossovers,
					mutations == 0 ? 0 : (double) mutationsDone / mutations, System.currentTimeMillis() - start);
			population = next;
		}
	}

	/** The current generation; after {@link #evolve()} the last one. */
	public Population getPopulation() {
		return population;
	}

	private Chromozome evaluate(Chromozome ch) {
		if (ch.getCachedFitness() == null) {
			ch.setCachedFitness(specifier.getFitnessEvaluator().computeFitnessValue(ch));
		}
		return ch;
	}

	/** The best of tournamentSize individuals drawn at random. */
	private Chromozome select() {
		Chromozome best = population.get(rnd.nextInt(population.size()));
		for (int i = 1; i < cfg.getTournamentSize(); i++) {
			Chromozome ch = population.get(rnd.nextInt(population.size()));
			if (ch.compareTo(best) > 0) {
				best = ch;
			}
		}
		return best;
	}
}
