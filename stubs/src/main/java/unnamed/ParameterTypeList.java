/*
 * Stand-in for the host program's (RapidMiner's) ParameterTypeList: a list of values of one
 * type. Operator.getParameterList reads it.
 */
package unnamed;

public class ParameterTypeList extends ParameterType {

	private final ParameterType valueType;

	public ParameterTypeList(String key, String description, ParameterType valueType, boolean expert) {
		super(key, description);
		this.valueType = valueType;
	}

	public ParameterType getValueType() {
		return valueType;
	}
}
