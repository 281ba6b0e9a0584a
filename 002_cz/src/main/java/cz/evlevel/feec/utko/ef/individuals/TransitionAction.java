package cz.evlevel.feec.utko.ef.individuals;

/* This action provides facility for definition of transition rules in the grammar.
 * The action just copying the input value into the output.
*/
public class TransitionAction extends Action {

	private static final long serialVersionUID = 2121016041731871880L;

	@Override
	public String getSymbol() {
		return "";
	}

	@Override
	public Object getValue(Object... operands) {
		// Node adds this action only for single-child rules, so exactly one operand is expected.
		assert(operands.length == 1);
		return operands[0];
	}

}
