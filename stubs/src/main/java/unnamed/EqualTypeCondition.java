/*
 * Stand-in for the host program's (RapidMiner's) EqualTypeCondition: the parameter is shown when
 * a category parameter is set to one of the given category indices.
 */
package unnamed;

public class EqualTypeCondition extends ParameterCondition {

	private final String[] options;

	private final int[] types;

	public EqualTypeCondition(Operator operator, String conditionParameter, String[] options,
			boolean becomeMandatory, int... types) {
		super(operator, conditionParameter);
		this.options = options;
		this.types = types;
	}
}
