/*
 * A terminal node holding a double: initialize copies the fixed CONSTANT into value, while an
 * input-parameter node gets its value only through setValue. Before either call, getSymbol yields
 * "null" and getValue returns null, throwing only when the node is an input parameter.
 */
package cz.evlevel.feec.utko.ef.terminals;

import cz.evlevel.feec.utko.ef.individuals.ActionTree;

/**
 * Trida reprezentujici terminalni symbol s konstantni hodnotou
 *
 */
public class DoubleTerminalConst extends ActionTree {
	private static final long serialVersionUID = 8973564539006005329L;
	private Double value;

	/**
	 * Konstanta reprezentujici hodnotu terminalu.
	 */
	private final double CONSTANT;

	public DoubleTerminalConst() {
		this(1.828025797e9);
	}

	public DoubleTerminalConst(double constant) {
		this.CONSTANT = constant;
	}

	@Override
	public String getSymbol() {
		return value + "";
	}

	@Override
	public Object getValue(Object... operands) {
		assert operands.length == 0;

		// Only input parameters are checked, so a non-input node that was never initialized
		// quietly returns null.
		if (isInputParameter() && value == null) {
			throw new RuntimeException("Input parameter has not set the its value.");
		}
		return value;
	}

	@Override
	public void initialize() {
		assert isInputParameter() == false;
		this.value = CONSTANT;
	}

	public void setValue(Double value) {
		assert isInputParameter() == true;
		this.value = value;
	}
}
