package cz.evlevel.feec.utko.ef.individuals;

import java.io.Serializable;

/**
 * This class represents ONE rule.  
 */
public class Rule implements Serializable {

	private static final long serialVersionUID = 1776276323649724481L;
	private String[] childTokens;
	private Action action;
	private String parentToken;
	/**
	 * Integer.MAX_VALUE means no finite length yet. Grammar.compile lowers it.
	 */
	private int maxProductionLength = Integer.MAX_VALUE;

	/**
	 * A rule with no childTokens is a terminal and must have an action. Input parameter actions
	 * are left uninitialized. Other terminal actions are initialized here, and Node initializes
	 * each clone again.
	 */
	public Rule(Action action, String... childTokens) {
		this.childTokens = childTokens;
		this.action = action;
			
		if (isTerminal()) {
			if (action == null) {
				throw new RuntimeException("A terminal node must have specified an action.");
			}
			
			if (!action.isInputParameter()) {
				action.initialize();
			}
		}
	}
	
	/**
	 * Creates a transition rule. The rule transfor a current node into the another node with another action. 
	 * 
	 * @param sucessorTokens the target token
	 */
	public Rule(String sucessorTokens) {
		// TransitionAction returns its single operand unchanged.
		this(new TransitionAction(), sucessorTokens);
	}
	
	/** Get the rule action */
	public Action getAction() {
		return action;
	}

	/** Gets the name of the parent to which this rule is assigned */
	public String getFromToken() {
		return parentToken;
	}

	/** Gets all token names */
	public String[] getChildTokens() {
		return childTokens;
	}
	
	/** Return the current value of the length */
	public int getProductionLength() {
		return maxProductionLength;
	}
	
	/** 
	 * Return the result of calculation
	 * 
	 * @return the result or null if the computing method would like to abstract from concrete value.
	 */
	public Object getResult() {
		return null;
	}
	
	/** 
	 * Returns true if the global value of production length depth was not already set.
	 * 
	 * @return 
	 */
	public boolean hasInfiniteProductionLength() {
		if (maxProductionLength == Integer.MAX_VALUE) {
			return true;
		}
		
		return false;
	}
	
	public boolean isTerminal() {
		if (childTokens.length == 0) {
			return true;
		}
		return false;
	}

	/* this method should be prevent from use outside this package */
	protected void setAction(Action action) {
		this.action = action;
	}

	/* this method should be prevent from use outside this package */
	protected void setChildTokens(String[] childTokens) {
		// The given array is stored as is, not copied.
		this.childTokens = childTokens;
	}
	
	/**
	 * Save the name of parent.
	 * 
	 * @param parentToken
	 */
	public void setParentToken(String parentToken) {
		this.parentToken = parentToken;
	}
	
	/** Set a new length */
	protected void setProductionLength(int maxProductionLength) {
		this.maxProductionLength = maxProductionLength;
	}

	/**
	 * Prints the rule.
	 */
	@Override
	public String toString() {
		String res = " ";

		for (String t : childTokens) {
			res += t +",";
		}

		return parentToken+"->"+res;
	}
}
