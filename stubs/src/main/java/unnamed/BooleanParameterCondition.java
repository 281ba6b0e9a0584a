/*
 * Stand-in for the host program's (RapidMiner's) BooleanParameterCondition: the parameter is
 * shown when a boolean parameter has the given value.
 */
package unnamed;

public class BooleanParameterCondition extends ParameterCondition {

	private final boolean conditionValue;

	public BooleanParameterCondition(Operator operator, String conditionParameter, boolean becomeMandatory,
			boolean conditionValue) {
		super(operator, conditionParameter);
		this.conditionValue = conditionValue;
	}
}
