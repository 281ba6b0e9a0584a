/*
 * Stand-in for the host program's (RapidMiner's) ExampleTable: the rows of data behind example
 * sets.
 */
package unnamed;

public interface ExampleTable {

	/** Adds a column (missing in the rows already there) and returns its index. */
	int addAttribute(Attribute attribute);

	Attribute[] getAttributes();

	int size();

	DataRow getDataRow(int index);
}
