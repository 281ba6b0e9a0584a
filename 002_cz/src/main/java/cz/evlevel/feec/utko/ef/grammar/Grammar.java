package cz.evlevel.feec.utko.ef.grammar;

import cz.evlevel.feec.utko.ef.core.Random;
import cz.evlevel.feec.utko.ef.individuals.Action;
import cz.evlevel.feec.utko.ef.individuals.ActionTree;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A grammar controlling the actions and terminals in order to create the plans
 * for the embodied intelligence.
 * 
 *
 */
public class Grammar {

	private Logger		log			= Logger.getLogger(Grammar.class);
	private HashMap<String, RuleSetFromToken>	rules		= new HashMap<String, RuleSetFromToken>();
	private LinkedList<ActionTree> inputParametersList = new LinkedList<ActionTree>();

	/** Adds a new grammar rule which defines the relation between tokens. */
	public void addRule(String fromToken, Rule... sucessors) {
		// Each token can be defined only once, so all of its alternatives must be passed in a
		// single call.
		if (rules.keySet().contains(fromToken)) {
			throw new RuntimeException("The key '" + fromToken + "' was already defined");
		}
		for (Rule sucessor : sucessors) {
			// A rule may belong to only one token; this call ties it to fromToken.
			assert sucessor.getFromToken() == null;

			sucessor.setParentToken(fromToken);
		}
		RuleSetFromToken rs = new RuleSetFromToken(sucessors);
		rules.put(fromToken, rs);
	}

	/**
	 * Computes the shortest tokens from the grammar rules, repeating the update
	 * until no production length changes.
	 */
	public void compile() {
		// Lengths start at Integer.MAX_VALUE and only ever decrease, so repeating until a pass
		// changes nothing always ends. Every token used as a child must already be defined, or
		// getProductionLength throws.
		int changes;
		do {
			changes = 0;
			for (Map.Entry<String, RuleSetFromToken> e : rules.entrySet()) {
				log.debug("Computing rule " + e.getKey());
				RuleSetFromToken ruleSet = e.getValue();
				changes += updateShortestProdLengths(ruleSet);
				log.debug(this);
			}
		} while (changes != 0);		
		
		if (rules.get("ROOT") == null) {
			throw new RuntimeException("The 'ROOT' token was not defined.");
		}
		if (rules.get("ROOT").getProductionLength() == Integer.MAX_VALUE) {
			throw new RuntimeException("The 'ROOT' node is not reachable, production length is infinite. "+this);
		}
		
		// A token being reachable is not enough: every single alternative must also reach
		// terminals.
		for (Map.Entry<String, RuleSetFromToken> e : rules.entrySet()) {
			for (Rule r : e.getValue().getSuccessors()) {
				if (r.hasInfiniteProductionLength()) {
					throw new RuntimeException("Rule "+r+" has infinite production length.");
				}
			}
		}
	}

	public int getNumberOfProgramInputParameters() {
		return inputParametersList.size();
	}
	
	/**
	 * Returns the shortest path to the terminal symbol for the given non-terminal
	 * token.
	 * 
	 * @param token
	 *            is the name of the non-terminal symbol.
	 */
	public int getProductionLength(String token) {

		RuleSetFromToken rule = rules.get(token);
		if (rule == null) {
			log.debug("Geting length for token " + token + " but it is not available.");
			throw new RuntimeException("The token " + token + " was not defined in grammar.");
		}
		int res = rule.getProductionLength();
		
		log.debug("Geting length for token " + token + ", prod. len:" + res);
		return res;
	}
	
	public Action getProgramInputParameters(int index) {
		return inputParametersList.get(index);
	}

	/**
	 * Returns a random rule for the given name of non-terminal symbol which
	 * results in tokens where is at most <code>productionLength</code>
	 * production for each token of the total.
	 */
	public Rule getRandomRule(String token, int productionLength) {
		assert productionLength > 0;
		// An undefined token makes rules.get return null, so this call fails.
		Rule[] childs = getSuccessor(token);

		HashSet<Rule> rules = new HashSet<Rule>(Arrays.asList(childs));
		Random rnd = new Random();
		// Indexes are drawn with replacement, and rejected rules may be drawn again. The loop ends
		// once every distinct rule is either returned or found too long. If none fits, it throws.
		while (!rules.isEmpty()) {
			int randomIndex = rnd.nextInt(childs.length);
			Rule r = childs[randomIndex];
			int prodLen = r.getProductionLength();
			if (prodLen <= productionLength) {
				return r;
			}
			rules.remove(r);
		}

		throw new RuntimeException("Token " + token + " with max. production length " + productionLength + " is not defined.");
	}

	/**
	 * Returns all the rules starting from the non-terminal symbol specified with
	 * the name <code>tokenName</code>.
	 * 
	 * @param tokenName
	 *            is the name of the non-terminal symbol.
	 */
	public Rule[] getSuccessor(String tokenName) {
		return rules.get(tokenName).getSuccessors();
	}

	private String printRule(Rule r) {
		String s = r.getFromToken() + "->";
		for (int i = 0; i < r.getChildTokens().length; i++) {
			s += r.getChildTokens()[i] + ",";
		}
		return s;
	}
	
	/**
	 * Marking the action as an input parameter makes Rule skip initialize and Node share it
	 * instead of cloning it.
	 */
	public void registerInputParameter(ActionTree inputParameter) {
		inputParameter.setInputParameter(true);
		inputParametersList.add(inputParameter);
	}

	@Override
	public String toString() {
		String res = "";
		for (Map.Entry<String, RuleSetFromToken> e : rules.entrySet()) {
			for (Rule r : e.getValue().getSuccessors()) {
				r.getFromToken().equals(e.getKey());
				res += printRule(r) + "[Action: " + (r.getAction() == null ? null : r.getAction().getSymbol()) + "]" + " ("+ e.getValue().getProductionLength() + " / " + r.getProductionLength()+ ")\n";
			}
		}
		log.debug(res);
		return res;
	}

	/** Updates the shortes production lengths for each rule in the grammar. */
	private int updateShortestProdLengths(RuleSetFromToken ruleSet) {
		int changes = 0;
		int min = Integer.MAX_VALUE;
		for (Rule r : ruleSet.getSuccessors()) {
			// Terminal rules have length 1. The set is lowered to 1 at once, so later rules in the
			// same pass already see it. A change is counted only the first time.
			if (r.isTerminal()) {
				if (getProductionLength(r.getFromToken()) != 1) {
					changes++;
				}
				r.setProductionLength(1);
				ruleSet.setProductionLength(1);
				log.debug("Terminal found -> changes " + changes);
				min = 1;
			} else {
				// Example: child token lengths 1 and 3 give this rule a length of 4. The set then
				// takes the minimum over all its rules.
				changes += updateSucessors(r);
				log.debug("Ruleset changes " + changes);
				if (r.getProductionLength() < min) {
					min = r.getProductionLength();
				}
			}
		}
		assert min > 0;
		ruleSet.setProductionLength(min);
		return changes;
	}

	private int updateSucessors(Rule r) {
		int changes = 0;
		int max = 1;
		for (String s : r.getChildTokens()) {
			int tmp = getProductionLength(s);
			log.debug("Comparing: " + tmp);
			assert tmp > 0;
			if (max < tmp) {
				max = tmp;
			}
		}
		// Any child still at Integer.MAX_VALUE leaves the rule unchanged. Only a decrease counts
		// as a change.
		if ((max != Integer.MAX_VALUE) && (r.getProductionLength() > max + 1)) {
			r.setProductionLength(max + 1);
			log.debug("Seting prod length: " + max);
			assert r.getProductionLength() > 0;
			changes = 1;
			log.debug("RULE CHANGED");
		}
		return changes;
	}

}
