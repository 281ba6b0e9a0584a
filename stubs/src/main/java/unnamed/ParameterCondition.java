/*
 * Stand-in for the host program's (RapidMiner's) ParameterCondition: when the host shows a
 * parameter, depending on the value of another parameter of the same operator. Only the members
 * the project calls.
 */
package unnamed;

public abstract class ParameterCondition {

	private final Operator operator;

	private final String conditionParameter;

	public ParameterCondition(Operator operator, String conditionParameter) {
		this.operator = operator;
		this.conditionParameter = conditionParameter;
	}
}
