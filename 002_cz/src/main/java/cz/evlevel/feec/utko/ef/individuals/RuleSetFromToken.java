package cz.evlevel.feec.utko.ef.individuals;

/** This class represents a group of rules that can be realized from the token. */
public class RuleSetFromToken {
	private Rule[] successors;
	/**
	 * Shortest length over all successors. It stays Integer.MAX_VALUE until Grammar.compile finds
	 * an alternative that terminates.
	 */
	private int productionLength = Integer.MAX_VALUE;
	
	public RuleSetFromToken(Rule[] successors) {
		this.successors = successors;
	}
	
	public int getProductionLength() {
		return productionLength;
	}
	
	public Rule[] getSuccessors() {
		return successors;
	}
	
	protected void setProductionLength(int productionLength) {
		this.productionLength = productionLength;
	}
}
