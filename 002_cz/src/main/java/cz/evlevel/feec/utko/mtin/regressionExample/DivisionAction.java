package cz.evlevel.feec.utko.mtin.regressionExample;

import cz.evlevel.feec.utko.ef.individuals.ActionTree;

/**
 * 
 * Trida reprezentujici funkcni symbol, ktery zavola delici funkcni metodu nad dvema parametry.
 *
 */
public class DivisionAction extends ActionTree {
	private static final long serialVersionUID = 1533194189018768082L;

	@Override
	public String getSymbol() {
		return "/";
	}

	@Override
	public Object getValue(Object... operands) {
		assert operands.length == 2;
		// Both operands must be Double. Other types throw ClassCastException and null fails on
		// unboxing.
		Double o1 = (Double) operands[0];
		Double o2 = (Double) operands[1];

		Double d = null;

		try {
			// Double division does not throw on zero (x / 0.0 gives Infinity or NaN), so a zero
			// divisor is refused here.
			if (o2 == 0) throw new ArithmeticException("/ by zero");
			d = o1 / o2;
		} catch (ArithmeticException e) {
			throw new ArithmeticException();
		}
		return d;
	}
}
