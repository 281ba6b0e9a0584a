/*
 * Stand-in for the host program's (RapidMiner's) ParameterType: a parameter an operator
 * declares, by its key.
 */
package unnamed;

public abstract class ParameterType {

	private final String key;

	private final String description;

	public ParameterType(String key, String description) {
		this.key = key;
		this.description = description;
	}

	public String getKey() {
		return key;
	}

	public String getDescription() {
		return description;
	}
}
