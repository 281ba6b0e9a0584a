package cz.evlevel.feec.utko.ef.individuals;

import cz.evlevel.feec.utko.ef.grammar.Rule;

import java.io.Serializable;

/**
 * Declares its own rule and isInputParameter fields, separate from the private ones in Action. The
 * overridden getters and setters use these copies, and the setters are made public here.
 */
public abstract  class ActionTree extends Action implements Cloneable,
		Serializable {

	private static final long serialVersionUID = -708382462041899882L;

	/**
	 * A rule connected with this action.
	 */
	Rule rule;

	private boolean isInputParameter = false;

	public ActionTree() {

	}

	/**
	 * Retrieves the rule connected with this action.
	 * 
	 * @return rule connected with this action
	 */
	public Rule getRule() {
		return rule;
	}

	/**
	 * Gets the symbol which this action is representing.
	 * 
	 * @return text symbol representing this action
	 */
	public abstract String getSymbol();

	/**
	 * Connects a particular rule
	 * 
	 * @param rule rule to connect with this action
	 */
	public void setRule(Rule rule) {
		this.rule = rule;
	}

	public boolean isInputParameter() {
		return isInputParameter;
	}

	public void setInputParameter(boolean isInputParameter) {
		this.isInputParameter = isInputParameter;
	}
	
	/**
	 * Same default as Action: it always throws unless a subclass overrides it.
	 */
	@Override
	public void initialize() {
		throw new RuntimeException("The action '" + getClass().getName() + "' (" + getSymbol() + ") assigned to rule does not override class the " +
				"'initialize' method. It is required for terminal initialization.");
}	



}
