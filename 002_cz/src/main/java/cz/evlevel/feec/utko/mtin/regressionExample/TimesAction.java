package cz.evlevel.feec.utko.mtin.regressionExample;

import cz.evlevel.feec.utko.ef.individuals.ActionTree;

/**
 * 
 * Trida reprezentujici funkcni symbol, ktery zavola nasobici funkcni metodu nad dvema parametry.
 *
 */
public class TimesAction extends ActionTree {
	private static final long serialVersionUID = 1533194189018768082L;

	@Override
	public String getSymbol() {
		return "*";
	}

	@Override
	public Object getValue(Object... operands) {
		// Both operands must be Double. Other types throw ClassCastException and null fails on
		// unboxing.
		assert operands.length == 2;
		Double o1 = (Double) operands[0];
		Double o2 = (Double) operands[1];

		// Overflow gives Infinity rather than an exception.
		return o1 * o2;
	}
}
