package cz.evlevel.feec.utko.ef.individuals;

/**
 * Exception thrown when no successor can be choosed based on the rule constrains
 * provided by {@link Rule}
 *
 */
public class CrossoverIsNotPossibleException extends Exception {

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -7119144572710819586L;

}
