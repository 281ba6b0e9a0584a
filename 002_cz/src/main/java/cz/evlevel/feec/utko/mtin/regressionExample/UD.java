package cz.evlevel.feec.utko.mtin.regressionExample;

import cz.evlevel.feec.utko.ef.individuals.ActionTree;

/**
 * 
 * Trida reprezentujici terminalni symbol s parametrem, ktery je prirazen, pri volani chromozomu
 *
 */
public class UD extends ActionTree {

	private static final long serialVersionUID = 569801165791933L;

	private Double value;

	/* prazdny konstruktor */
	public UD() {
	}

	/* konstruktor, kterym muzeme nastavit i hodnotu */
	public UD(Double value) {
		this.value = value;
	}

	@Override
	public String getSymbol() {
		return "UD";
	}

	/**
	 * Hodnotu nastavi externe
	 * 
	 * @param value hodnota
	 */
	public void setValue(Double value) {
		this.value = value;
	}

	/**
	 * Returns null until setValue or the value constructor sets it. There is no check for a
	 * missing value here.
	 */
	public Object getValue(Object... operands) {
		return value;
	}

	/**
	 * Does nothing, so calling it keeps the value set from outside.
	 */
	public void initialize() {
	}

}
