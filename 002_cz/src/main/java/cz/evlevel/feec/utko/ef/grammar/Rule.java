package cz.evlevel.feec.utko.ef.grammar;

import cz.evlevel.feec.utko.ef.individuals.ActionTree;
import cz.evlevel.feec.utko.ef.individuals.DummyAction;

import java.io.Serializable;

/**
 * Each rule defines the relation between two tokens with an action.
 * 
 */
public class Rule implements Serializable {

	private static final long serialVersionUID = 1776276323649724481L;
	/** Action related to the rule. */
	private ActionTree action;
	
	/** Array of terminals originating from the non-terminal symbol. */
	private String[] childTokens;
	
	/** Non-terminal symbol which is result of this rule. */
	private String parentToken;
	
	/** Production length represents the length of the shortest production
	 * of the original non-terminal symbol to terminal symbols.
	 */
	private int maxProductionLength = Integer.MAX_VALUE;

	/**
	 * Constructs new grammar rule with child tokens.
	 * 
	 * @param action an action for this rule, can be <code>null</code>
	 */
	public Rule(ActionTree action, String... childTokens) {
		// The action is bound back to this rule, and Node.getRule reads through it. If one action
		// is shared by two rules, it ends up pointing at the later one.
		this.childTokens = childTokens;
		this.action = action;
		if (action != null) {
			action.setRule(this);
		}
		// A rule with no child tokens must carry an action. An input parameter is initialized only
		// if it is registered after the rule is built.
		if (isTerminal()) {
			if (action == null) throw new RuntimeException("A terminal node must have specified an action.");
			if (!action.isInputParameter()) {
				action.initialize();
			}
		}
	}

	/**
	 * Builds a rule with a single child token and a DummyAction, which simply passes its child
	 * through.
	 */
	public Rule(String successorTokens) {
		this(new DummyAction(), successorTokens);
	}

	/** Returns the action defined by this rule. */
	public ActionTree getAction() {
		return action;
	}

	/** Returns the non-terminal symbol name. */
	public String getFromToken() {
		return parentToken;
	}

	/** Returns the symbols how the action can be decomposed into. */
	public String[] getChildTokens() {
		return childTokens;
	}
	
	/** Returns longest production length (it is memoized). */
	public int getProductionLength() {
		return maxProductionLength;
	}
	
	public Object getResult() {
		return null;
	}
	
	public boolean hasInfiniteProductionLength() {
		if (maxProductionLength == Integer.MAX_VALUE) return true;
		return false;
	}

	public boolean isTerminal() {
		if (childTokens.length == 0) return true;
		return false;
	}
	
	/** Sets new action for this rule. */
	protected void setAction(ActionTree action) {
		this.action = action;
	}

	/** Sets the child tokens defined by the rule. */
	protected void setChildTokens(String[] childTokens) {		
		this.childTokens = childTokens;
	}

	/** Sets the parent of this rule. */
	public void setParentToken(String parentToken) {
		this.parentToken = parentToken;
	}

	/** Sets the production length. For the terminal node is length set to 1. */
	protected void setProductionLength(int maxProductionLength) {
		this.maxProductionLength = maxProductionLength;
	}

	@Override
	public String toString() {
		String res = " ";
		for (String t : childTokens) {
			res += t + ",";
		}
		return parentToken + "->" + res;
	}
}
