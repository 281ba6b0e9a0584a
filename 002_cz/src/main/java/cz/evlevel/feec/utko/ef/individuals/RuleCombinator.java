package cz.evlevel.feec.utko.ef.individuals;

/**
 * The class provides a possibility to represent a list of rules. The parser should execute sequentially 
 * the rules. The number of rules has to be in range <2 - 4>.
 */
public class RuleCombinator extends MutableRule {
	private static final long serialVersionUID = -5805680549872777378L;

	/**
	 * The first child token is numberTwoUpToFour, followed by the rules, so there are rules.length
	 * + 1 child tokens. Example: two rules give three child tokens, and the allowed range gives 3
	 * to 5.
	 */
	public RuleCombinator(String numberTwoUpToFour, String... rules) {
		// This is pure transition rule with no change 
		super(null, rules);
		setAction(null);
		
		// Set chaildren, the first son defines the length of rules. At least 2, maximum 4 
		setChildTokens(new String[rules.length+1]);
		
		// Set numbers of mutable rule, the first of them define number of rules which define the terminal string 
		getChildTokens()[0] = numberTwoUpToFour;
		for (int i = 1; i < getChildTokens().length; ++i) {
			getChildTokens()[i] = rules[i - 1];
		}
		
		// The number of rules has to be in range 2-4
		if (rules.length < 2 || rules.length > 4) {
			throw new RuntimeException("The length is out of range <2-4>");
		}
	}
	
	
	/**
	 * The number of rules is fixed, nothing is mutated.
	 */
	@Override
	public void mutate() {
	}
}
