/*
 * Stand-in for the host program's (RapidMiner's) NominalMapping: the texts of a nominal
 * attribute and the indices its values are stored as.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NominalMapping {

	private final List<String> values = new ArrayList<String>();

	/** The index of the text, added to the mapping when it is new. */
	public int mapString(String value) {
		int index = values.indexOf(value);
		if (index < 0) {
			values.add(value);
			index = values.size() - 1;
		}
		return index;
	}

	public String mapIndex(int index) {
		return values.get(index);
	}

	public List<String> getValues() {
		return values;
	}
}
