package cz.evlevel.feec.utko.mtin.regressionExample;

import cz.evlevel.feec.utko.ef.individuals.ActionTree;

/**
 * 
 * Trida reprezentujici funkcni symbol, ktery zavola odecitaci funkcni metodu nad dvema parametry.
 *
 */
public class MinusAction extends ActionTree {
	private static final long serialVersionUID = 15331941018768075L;

	@Override
	public String getSymbol() {
		return "-";
	}

	@Override
	public Object getValue(Object... operands) {
		assert operands.length == 2;
		// Both operands must be Double, or the cast throws, and null fails on unboxing. The result
		// is o1 minus o2, in that order.
		Double o1 = (Double) operands[0];
		Double o2 = (Double) operands[1];

		return o1 - o2;
	}
}
