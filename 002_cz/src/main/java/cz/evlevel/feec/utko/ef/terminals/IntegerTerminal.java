package cz.evlevel.feec.utko.ef.terminals;

import cz.evlevel.feec.utko.ef.core.Random;
import cz.evlevel.feec.utko.ef.individuals.ActionTree;

/**
 * Trida reprezentujici celociselny terminalni symbol s nahodnou hodnotou
 *
 */
public class IntegerTerminal extends ActionTree {

	private static final long serialVersionUID = 8973564539006005329L;
	private Integer value;

	/**
	 * Minimalni hodnota terminalniho symbolu.
	 */
	private final int MIN_VALUE;

	/**
	 * Maximalni hodnota terminalniho symbolu.
	 */
	private final int MAX_VALUE;

	/**
	 * Vytvori terminalni symbol s defaultnim rozmezim hodnot od -2ˇ15 do 2ˇ15-1.
	 */
	public IntegerTerminal() {
		this(Short.MIN_VALUE, Short.MAX_VALUE);
	}

	/**
	 * Vytvori terminalni symbol s rozmezim hodnot od min do max.
	 * 
	 * @param min minimalni hodnota terminalniho symbolu
	 * @param max maximalni hodnota terminalniho symbolu
	 */
	public IntegerTerminal(short min, short max) {
		assert min <= max;
		// Asserts only run with -ea, so the same check is repeated as an exception.
		if (max < min) {
			throw new RuntimeException("Minimal value must be less or equal the max value");
		}

		this.MIN_VALUE = min;
		this.MAX_VALUE = max;
	}

	/**
	 * Vytvori terminalni symbol s rozmezim hodnot od min do max.
	 * 
	 * @param min minimalni hodnota terminalniho symbolu
	 * @param max maximalni hodnota terminalniho symbolu
	 */
	public IntegerTerminal(int min, int max) {
		assert min <= max;
		if (max < min) {
			throw new RuntimeException("Minimal value must be less or equal the max value");
		}

		this.MIN_VALUE = min;
		this.MAX_VALUE = max;
	}

	@Override
	public String getSymbol() {
		return value + "";
	}

	@Override
	public Object getValue(Object... operands) {
		assert operands.length == 0;

		// Input parameters must get a value through setValue first. Non-input terminals return
		// null until initialize runs.
		if (isInputParameter() && value == null) {
			throw new RuntimeException("Input parameter has not set the its value.");
		}
		return value;
	}

	@Override
	public void initialize() {
		assert isInputParameter() == false;
		Random rnd = new Random();
		// The bound is the count of values from MIN_VALUE to MAX_VALUE inclusive, which is 65536
		// for the default range.
		value = MIN_VALUE + rnd.nextInt(MAX_VALUE - MIN_VALUE + 1);
	}

	public void setValue(Integer value) {
		assert isInputParameter() == true;
		this.value = value;
	}
}
