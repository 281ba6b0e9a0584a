/*
 * Stand-in for the host program's (RapidMiner's) AttributeMetaData: name, value type (see
 * Ontology) and role of an attribute to come.
 */
package unnamed;

public class AttributeMetaData {

	private final String name;

	private final int valueType;

	private final String role;

	public AttributeMetaData(String name, int valueType) {
		this(name, valueType, Attributes.ATTRIBUTE_NAME);
	}

	public AttributeMetaData(String name, int valueType, String role) {
		this.name = name;
		this.valueType = valueType;
		this.role = role;
	}

	public String getName() {
		return name;
	}

	public String getRole() {
		return role;
	}

	public boolean isNumerical() {
		return Ontology.isNumerical(valueType);
	}
}
