/*
 * Stand-in for the host program's (RapidMiner's) ParameterTypeString: a text parameter.
 */
package unnamed;

public class ParameterTypeString extends ParameterType {

	public ParameterTypeString(String key, String description) {
		super(key, description);
	}
}
