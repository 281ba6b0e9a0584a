package cz.evlevel.feec.utko.ef.evolution;

/**
 * Specifier of an evolution whose individuals the engine builds from its own grammar.
 */
public class DefaultEvolutionSpecifier implements IEvolutionSpecifier {

	private IFitnessEvaluator fitnessEvaluator;

	public DefaultEvolutionSpecifier(IFitnessEvaluator fe) {
		fitnessEvaluator = fe;
	}

	@Override
	public IFitnessEvaluator getFitnessEvaluator() {
		return fitnessEvaluator;
	}
}
