package cz.evlevel.feec.utko.ef.individuals;

/* This class define a mutable rule for genetic programing */
public abstract class MutableRule extends Rule {

	private static final long serialVersionUID = 4204460805257663668L;

	/**
	 * The action may be null here. Rule requires an action only when childTokens is empty.
	 */
	public MutableRule(Action action, String[] childTokens) {
		super(action, childTokens);
	}

	/**
	 * Change or set a new mutable expression or name of token with respect to the necessity of mutability.
	 * This method should influence just the instance if you want to change something global you have 
	 * to use static scope of the class.
	 */
	public abstract void mutate();
}
