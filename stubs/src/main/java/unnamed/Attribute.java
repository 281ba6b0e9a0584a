/*
 * Stand-in for the host program's (RapidMiner's) Attribute: a named column of an example table
 * with a value type (see Ontology). Nominal attributes map their texts to numbers.
 */
package unnamed;

public class Attribute {

	private final String name;

	private final int valueType;

	private final NominalMapping mapping = new NominalMapping();

	private int tableIndex = -1;

	public Attribute(String name, int valueType) {
		this.name = name;
		this.valueType = valueType;
	}

	public String getName() {
		return name;
	}

	public int getValueType() {
		return valueType;
	}

	public boolean isNominal() {
		return Ontology.isNominal(valueType);
	}

	public boolean isNumerical() {
		return Ontology.isNumerical(valueType);
	}

	public NominalMapping getMapping() {
		return mapping;
	}

	/** The column of the example table that holds this attribute's values. */
	public int getTableIndex() {
		return tableIndex;
	}

	public void setTableIndex(int tableIndex) {
		this.tableIndex = tableIndex;
	}
}
