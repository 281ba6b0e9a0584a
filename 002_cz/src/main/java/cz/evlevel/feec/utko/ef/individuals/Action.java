package cz.evlevel.feec.utko.ef.individuals;

import java.io.Serializable;

import cz.evlevel.feec.utko.ef.grammar.Rule;

/**
 * An action connected with the parsing rule.
 * <p>
 * For each rule in the grammar a class extending this class should be defined. 
 * See {@link Rule} for an example. 
 * <p/>
 */
public abstract class Action implements Cloneable, Serializable {
	
	private static final long serialVersionUID = -708382462041899882L;
	
	/**
	 * A rule connected with this action. 
	 */
	private Rule rule;


	/**
	 * Overridden in ActionTree, which reads its own separate flag instead of this one.
	 */
	public boolean isInputParameter() {
		return isInputParameter;
	}
	
	protected void setInputParameter(boolean isInputParameter) {
		this.isInputParameter = isInputParameter;
	}
	


	/**
	 * Defaults to false. Only subclasses can change it, through the protected setter.
	 */
	private boolean isInputParameter = false;
	
	/**
	 * Object.clone gives a shallow copy, so the copy shares the same Rule instance.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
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
	 * Gets the path to image which should be used as symbol
	 * 
	 * @return image path
	 */
	public String getSymbolImage(){
		// Null means no image. The tree visualization then draws the node with a default shape
		// instead.
		return null;
	}
	
	/**
	 * Retrieves the value of a particular grammar symbol (terminal, nonterminal, root)
	 * using the parse tree. The index of the parse tree stands for the substitution of
	 * a grammar symbol during the parsing process. 
	 * 
	 * @param operands parse tree index of a particular grammar symbol of the respective rule
	 * @return value of a concrete substitution of the grammar symbol represented by this action
	 * 
	 */
	public abstract Object getValue(Object... operands);
	
	
	
	/**
	 * Connects a particular rule 
	 * 
	 * @param rule rule to connect with this action
	 */
	protected void setRule(Rule rule) {
		this.rule = rule;
	}

	/**
	 * The default always throws, naming the concrete class and its symbol. Any action whose
	 * initialize is called must override it.
	 */
	public void initialize() {
			throw new RuntimeException("The action '" + getClass().getName() + "' (" + getSymbol() + ") assigned to rule does not override class the " +
					"'initialize' method. It is required for terminal initialization.");
	}	
}
