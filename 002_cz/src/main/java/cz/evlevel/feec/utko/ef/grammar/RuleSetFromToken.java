package cz.evlevel.feec.utko.ef.grammar;

/**
 * Rule set encloses the union of rules with the same fromToken.
 * Rules are all successors for this set of rules.
 * 
 *
 */
public class RuleSetFromToken {

	private Rule[] successors;

	/**
	 * Integer.MAX_VALUE means no terminal is reachable yet. Grammar.compile lowers it to the
	 * minimum length over the successors.
	 */
	private int productionLength = Integer.MAX_VALUE;

	public RuleSetFromToken(Rule[] successors) {
		this.successors = successors;
	}

	/**
	 * Returns the production length which is the length of the shortest path to
	 * a terminal node for the underlying rules.
	 */
	public int getProductionLength() {
		return productionLength;
	}

	/** Returns the set of successors. */
	public Rule[] getSuccessors() {
		return successors;
	}
	
	protected void setProductionLength(int productionLength) {
		this.productionLength = productionLength;
	}

	
}
