/*
 * Stand-in for the host program's (RapidMiner's) ParameterTypeDouble: a real-number parameter
 * with the value the operator reads when none is set.
 */
package unnamed;

public class ParameterTypeDouble extends ParameterType {

	private final double defaultValue;

	public ParameterTypeDouble(String key, String description, double min, double max, double defaultValue) {
		super(key, description);
		this.defaultValue = defaultValue;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}
}
