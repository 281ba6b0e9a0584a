/*
 * Integer subtraction action, drawn in trees as "-".
 */
package cz.evlevel.feec.utko.ef.examples.sum;

import cz.evlevel.feec.utko.ef.individuals.Action;

/**
 * Difference of two integers.
 */
public class MinusAction extends Action {

	private static final long serialVersionUID = 5286432853530318740L;

	@Override
	public String getSymbol() {
		return "-";
	}

	@Override
	public Object getValue(Object... operands) {
		// Only the first two operands are used, and int overflow wraps: Integer.MIN_VALUE - 1
		// gives Integer.MAX_VALUE.
		return (Integer) operands[0] - (Integer) operands[1];
	}
}
