/*
 * Stand-in for the host program's (RapidMiner's) MemoryExampleTable: an example table held in
 * memory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MemoryExampleTable implements ExampleTable {

	private final List<Attribute> attributes = new ArrayList<Attribute>();

	private final List<DataRow> rows = new ArrayList<DataRow>();

	public MemoryExampleTable(List<Attribute> attributes) {
		for (Attribute attribute : attributes) {
			addAttribute(attribute);
		}
	}

	public int addAttribute(Attribute attribute) {
		attribute.setTableIndex(attributes.size());
		attributes.add(attribute);
		return attribute.getTableIndex();
	}

	public Attribute[] getAttributes() {
		return attributes.toArray(new Attribute[attributes.size()]);
	}

	public void addDataRow(DataRow row) {
		rows.add(row);
	}

	public int size() {
		return rows.size();
	}

	public DataRow getDataRow(int index) {
		return rows.get(index);
	}

	public ExampleSet createExampleSet() {
		return createExampleSet(null);
	}

	/** An example set over all columns; the given attribute (if any) in the label role. */
	public ExampleSet createExampleSet(Attribute label) {
		return new SimpleExampleSet(this, label);
	}
}
