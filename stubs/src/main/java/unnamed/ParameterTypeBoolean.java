/*
 * Stand-in for the host program's (RapidMiner's) ParameterTypeBoolean: a true/false parameter
 * with the value the operator reads when none is set.
 */
package unnamed;

public class ParameterTypeBoolean extends ParameterType {

	private final boolean defaultValue;

	public ParameterTypeBoolean(String key, String description, boolean defaultValue) {
		super(key, description);
		this.defaultValue = defaultValue;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}
}
