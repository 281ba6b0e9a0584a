/*
 * Stand-in for the host program's (RapidMiner's) ParameterTypeDirectory: a folder parameter.
 */
package unnamed;

public class ParameterTypeDirectory extends ParameterType {

	public ParameterTypeDirectory(String key, String description) {
		super(key, description);
	}
}
