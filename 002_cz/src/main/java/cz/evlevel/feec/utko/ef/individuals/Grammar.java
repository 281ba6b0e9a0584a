package cz.evlevel.feec.utko.ef.individuals;

import cz.evlevel.feec.utko.ef.core.Random;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds the rules keyed by the token they expand, plus the registered program input parameters.
 * Call compile() after all rules are added and before reading production lengths.
 */
public class Grammar {
	private HashMap<String, RuleSetFromToken> rules = new HashMap<>();
	private Logger log = Logger.getLogger(Grammar.class);
	private LinkedList<Action> inputParametersList = new LinkedList<>();
	
	
	/**
	 * Create a new grammar rule
	 * @param fromToken a name of token
	 * @param sucessors the possible successors
	 */
	public void addRule(String fromToken, Rule... sucessors) {
		// Each token may be defined only once, so all its alternatives must be passed in a single
		// addRule call.
		if (this.rules.keySet().contains(fromToken)) {
			throw new RuntimeException("The key '"+fromToken+"' was already defined");
		}
		
		// The token name is written into each successor, so one Rule instance cannot serve two
		// tokens.
		for (Rule r : sucessors) {
			// the name of parent is not defined in successor
			assert r.getFromToken() == null;
			// inject the name of parent into the rule
			r.setParentToken(fromToken);
		}
		
		RuleSetFromToken rs = new RuleSetFromToken(sucessors);
		rules.put(fromToken, rs);
	}
	
	/**
	 * Computes the shortest production length for every token.
	 */
	public void compile() {
		// Compute the shortest production paths
		int changes;
		// Fixed-point iteration. Lengths start at Integer.MAX_VALUE and only ever decrease, so
		// passes repeat until one changes nothing. Example: ROOT -> EXPR and EXPR -> x give EXPR
		// the length 1 and the ROOT rule 2.
		do {
			changes = 0;
			for (Map.Entry<String, RuleSetFromToken> e : rules.entrySet()) {
				log.debug("Computing rule "+e.getKey());
				RuleSetFromToken ruleSet = e.getValue();
				
				changes += updateShortestProdLengths(ruleSet);
				log.debug(this);
			}
		} while (changes != 0);
		
		// This check runs after the iteration, so a grammar without ROOT still goes through the
		// whole fixed point before failing.
		if (rules.get("ROOT") == null) {
			throw new RuntimeException("The 'ROOT' token was not defined.");
		}
		
		// Integer.MAX_VALUE is the marker for no finite length, meaning ROOT never reaches a
		// terminal.
		if (rules.get("ROOT").getProductionLength() == Integer.MAX_VALUE) {
			throw new RuntimeException("The 'ROOT' node is not reachable, production length is infinite. "+this);
		}
		
		// Any alternative that cannot terminate is rejected, even when its token has another
		// finite alternative.
		for (Map.Entry<String, RuleSetFromToken> e : rules.entrySet()) {
			for (Rule r : e.getValue().getSuccessors()) {
				if (r.hasInfiniteProductionLength()) {
					throw new RuntimeException("Rule "+r+" has infinite production length.");
				}
			}
		}
	}
	
	/**
	 * Returns the number of registered program input parameters.
	 */
	public int getNumberOfProgramInputParameters() {
		return inputParametersList.size();
	}
	
	public int getProductionLength(String token) {
		RuleSetFromToken rule = rules.get(token);
		if (rule == null) {
			log.debug("Geting length for token "+token+" but it is not available.");
			throw new RuntimeException("The token "+token+" was not defined in grammar.");
		}
		int res = rule.getProductionLength();
		log.debug("Geting length for token "+token+", prod. len:"+res);
		return res;
	}
	
	/**
	 * Returns the registered input parameter action. The parameter can represent the variables x, y or the mathematical constant pi.
	 * 
	 * @param index the index of the input parameter
	 * @return the input parameter action
	 */
	public Action getProgramInputParameters(int index) {
		return inputParametersList.get(index);
	}
	
	/**
	 * Returns a random rule for the token under condition of its maximum production tree height.
	 * 
	 * @param token
	 * @param productionLength maximum height, the expected height is tested.
	 * @return
	 */
	public  Rule getRandomRule(String token, int productionLength) {
		// The argument is the maximum allowed height. A terminal has length 1, so values below 1
		// match no rule.
		assert (productionLength > 0);
		Rule[] childs = getSuccessor(token);
		// Holds the alternatives not yet rejected. Once every one has exceeded the limit, the loop
		// ends in the exception below.
		HashSet<Rule> rules = new HashSet<>(Arrays.asList(childs));
		
		Random rnd = new Random();
		while (!rules.isEmpty()) {
			int randomIndex = rnd.nextInt(childs.length);
			Rule r = childs[randomIndex];
			
			int prodLen = r.getProductionLength();
			if (prodLen <= productionLength) {
				return r;
			}
			
			rules.remove(r);
		}
				
		throw new RuntimeException("Token "+token+" with max. production length "+productionLength+" is not defined.");
	}
	
	/**
	 * Returns the stored array itself, not a copy.
	 */
	public Rule[] getSuccessor(String tokenName) {
		return rules.get(tokenName).getSuccessors();
	}
	
	
	private String printRule(Rule r) {
		String s = r.getFromToken()+"->";
			
		for (int i = 0; i<r.getChildTokens().length; i++) {
			s += r.getChildTokens()[i]+",";
		}
	
		return s;
	}
	
	
	/**
	 * The mark makes nodes share this action instead of cloning it. Its position in the list is
	 * its parameter index.
	 */
	public void registerInputParameter(Action inputParameter) {
		inputParameter.setInputParameter(true);
		inputParametersList.add(inputParameter);
	}
	
	@Override
	public String toString() {
		String res = "";
		
		for (Map.Entry<String, RuleSetFromToken> e : rules.entrySet()) {
			for (Rule r : e.getValue().getSuccessors()) {
				r.getFromToken().equals(e.getKey());

				res += printRule(r)+" ("+e.getValue().getProductionLength()+" / "+r.getProductionLength()+")\n";
			}
		}
		
		return res;
	}
	
	/**
	 * Update shortest path to the root from the every successor and compute the shortest path for ruleset. 
	 * 
	 * @param ruleSet
	 * @return the number of changed rules. 
	 */
	private int updateShortestProdLengths(RuleSetFromToken ruleSet) {
		int changes = 0;
		// A token can expand by its cheapest alternative, so the rule set length is the minimum
		// over its successors.
		int min = Integer.MAX_VALUE;
		// Update the length of subtree for every successor
		for (Rule r : ruleSet.getSuccessors()) {
			
			if (r.isTerminal()) {
				// Successor is a terminal
				if (getProductionLength(r.getFromToken()) != 1) {
					// Previous length was not identical.
					++changes;
				}
				
				// A terminal rule produces a single node, so its length is 1.
				r.setProductionLength(1);
				ruleSet.setProductionLength(1);
				
				log.debug("Terminal found -> changes "+changes);
				min = 1;
			} else {
				// Successor is a non-terminal
				changes += updateSucessors(r);
				log.debug("Ruleset changes "+changes);
				
				if (r.getProductionLength() < min) {
					min = r.getProductionLength();
				}
			}
		} // for ruleset
		
		assert min > 0;
		// Update the length for the ruleset
		ruleSet.setProductionLength(min);
		
		return changes;
	}

	/**
	 * Update the production length for the rule.
	 * 
	 * @param r
	 * @return the number of changes in the rule (0 means no changes, 1 there are some change in depth).
	 */
	private int updateSucessors(Rule r)  {
		int changes = 0;
		int max = 1;// the minimum is one because the shortest node is a terminal
		
		// A rule length is 1 plus its deepest child, since every child must be expanded. Example:
		// children of lengths 1 and 3 give 4.
		for (String s : r.getChildTokens()) {
			// Test the length of children, find the child with deepest subtree.
			int tmp = getProductionLength(s);
			log.debug("Comparing: "+tmp);
			assert(tmp > 0);
			if (max < tmp) {
				max = tmp;
			}
		}
		
		// While any child is still infinite the rule stays infinite and is retried in the next
		// compile() pass. A change is counted only when the length shrinks, which keeps the
		// iteration finite.
		if (max != Integer.MAX_VALUE) {
			// The max is finite number
			if (r.getProductionLength() > max+1) {
				// Subtree for the successor is deeper than maximum stored
				r.setProductionLength(max+1);
				log.debug("Seting prod length: "+max);
				assert(r.getProductionLength() > 0);
				
				changes = 1;
				log.debug("RULE CHANGED");
			} 
		}

		return changes;
	}
	
}
