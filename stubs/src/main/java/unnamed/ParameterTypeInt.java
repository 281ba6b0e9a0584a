/*
 * Stand-in for the host program's (RapidMiner's) ParameterTypeInt: a whole-number parameter with
 * the value the operator reads when none is set.
 */
package unnamed;

public class ParameterTypeInt extends ParameterType {

	private final int defaultValue;

	public ParameterTypeInt(String key, String description, int min, int max, int defaultValue) {
		super(key, description);
		this.defaultValue = defaultValue;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}
}
