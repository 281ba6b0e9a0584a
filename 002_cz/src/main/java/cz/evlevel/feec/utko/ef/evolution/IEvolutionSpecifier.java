package cz.evlevel.feec.utko.ef.evolution;

/**
 * Says how the individuals of an evolution are judged.
 */
public interface IEvolutionSpecifier {

	IFitnessEvaluator getFitnessEvaluator();
}
