package cz.evlevel.feec.utko.ef.core;

import cz.evlevel.feec.utko.ef.evolution.DefaultEvolutionSpecifier;
import cz.evlevel.feec.utko.ef.evolution.IEvolutionSpecifier;
import cz.evlevel.feec.utko.ef.evolution.IFitnessEvaluator;
import cz.evlevel.feec.utko.ef.individuals.Chromozome;
import cz.evlevel.feec.utko.ef.individuals.Grammar;

import java.util.ArrayList;
import java.util.List;

/**
 * Engine of the older generation of individuals (ef.individuals). It compiles the grammar and
 * builds and evaluates the first generation.
 */
public class GProgramm {

	private List<Chromozome> population = new ArrayList<Chromozome>();

	public GProgramm(String configPath, Grammar g, IEvolutionSpecifier s) {
		this(new Config(configPath), g, s);
	}

	/** Default settings and specifier. */
	public GProgramm(Grammar g, IFitnessEvaluator fe) {
		this(new Config(), g, new DefaultEvolutionSpecifier(fe));
	}

	private GProgramm(Config cfg, Grammar g, IEvolutionSpecifier s) {
		g.compile();
		while (population.size() < cfg.getPopulationSize()) {
			Chromozome ch = new Chromozome(g, cfg.getMaxTreeHeight());
			ch.setCachedFitness(s.getFitnessEvaluator().computeFitnessValue(ch));
			population.add(ch);
		}
	}
}
