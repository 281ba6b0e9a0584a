/*
 * A terminal node holding an int: initialize copies the fixed CONSTANT into value, while an
 * input-parameter node gets its value only through setValue. Until one of these runs, getSymbol
 * gives "null" and getValue returns null, throwing only for an input parameter.
 */
package cz.evlevel.feec.utko.ef.terminals;

import cz.evlevel.feec.utko.ef.individuals.ActionTree;

/**
 * Trida reprezentujici terminalni symbol s konstantni hodnotou
 *
 */
public class IntegerTerminalConst extends ActionTree {
	private static final long serialVersionUID = 8973564539006005329L;
	private Integer value;

	/**
	 * Konstanta reprezentujici hodnotu terminalu.
	 */
	private final int CONSTANT;

	public IntegerTerminalConst() {
		this(1828025797);
	}

	public IntegerTerminalConst(int constant) {
		this.CONSTANT = constant;
	}

	@Override
	public String getSymbol() {
		return value + "";
	}

	@Override
	public Object getValue(Object... operands) {
		assert operands.length == 0;

		// A non-input node that was never initialized passes this check and returns null.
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

	public void setValue(Integer value) {
		assert isInputParameter() == true;
		this.value = value;
	}
}
