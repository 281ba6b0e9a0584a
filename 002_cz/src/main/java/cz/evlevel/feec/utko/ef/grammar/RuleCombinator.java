/*
 * Builds an action-less rule whose child tokens are a leading count token followed by the two to
 * four given tokens; mutate does nothing.
 */
package cz.evlevel.feec.utko.ef.grammar;

import cz.evlevel.feec.utko.ef.individuals.MutableRule;

public class RuleCombinator extends MutableRule {

	private static final long serialVersionUID = -5805680549872777378L;

	public RuleCombinator(String numberTwoUpToFour, String... rules) {
		super(null, rules);
		setAction(null);
		// One extra slot for the count token, so rules {"A","B"} yields [numberTwoUpToFour, "A",
		// "B"].
		setChildTokens(new String[rules.length + 1]);
		getChildTokens()[0] = numberTwoUpToFour;
		for (int i = 1; i < getChildTokens().length; i++) {
			getChildTokens()[i] = rules[i - 1];
		}
		// Checked after the child tokens are built; fewer than two or more than four tokens
		// throws.
		if ((rules.length < 2) || (rules.length > 4)) throw new RuntimeException("The length is out of range <2-4>");

	}

	@Override
	public void mutate() {
	}

}
