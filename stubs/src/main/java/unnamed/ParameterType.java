/*
 * Stand-in for the host program's (RapidMiner's) ParameterType: a parameter an operator
 * declares, by its key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ParameterType {

	private final String key;

	private final String description;

	private final List<ParameterCondition> conditions = new ArrayList<ParameterCondition>();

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

	/** The value the operator reads when none is set; null when the parameter has none. */
	public Object getDefaultValue() {
		return null;
	}

	/** The host shows the parameter only while the condition holds. */
	public void registerDependencyCondition(ParameterCondition condition) {
		conditions.add(condition);
	}
}
