/*
 * Declares a checked exception that adds no message, fields or constructors beyond those of
 * Exception.
 */
package cz.evlevel.feec.utko.ef.individuals;

public class MutationIsNotPossibleException extends Exception {

	private static final long serialVersionUID = -7119144572710819586L;

}
