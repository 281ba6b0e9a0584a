/*
 * Pass-through action with an empty symbol, whose value is its sole operand.
 */
package cz.evlevel.feec.utko.ef.individuals;

public class DummyAction extends ActionTree {

	private static final long serialVersionUID = 2121016041731871880L;

	@Override
	public String getSymbol() {
		return "";
	}

	@Override
	public Object getValue(Object... operands) {
		// With assertions disabled, any extra operands are ignored.
		assert operands.length == 1;
		return operands[0];

	}

}
