/*
 * Integer addition action, drawn in trees as "+".
 */
package cz.evlevel.feec.utko.ef.examples.sum;

import cz.evlevel.feec.utko.ef.individuals.Action;

/**
 * Sum of two integers.
 */
public class PlusAction extends Action {

	private static final long serialVersionUID = -3160306338283893390L;

	@Override
	public String getSymbol() {
		return "+";
	}

	@Override
	public Object getValue(Object... operands) {
		// Only the first two operands are used, and int overflow wraps: Integer.MAX_VALUE + 1
		// gives Integer.MIN_VALUE.
		return (Integer) operands[0] + (Integer) operands[1];
	}
}
