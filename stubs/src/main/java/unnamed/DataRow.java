/*
 * Stand-in for the host program's (RapidMiner's) DataRow: one row of an example table, a value
 * per column (nominal values as mapping indices, missing as NaN), and objects by name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class DataRow {

	/** Objects (such as images) held by the row under a name, beside its values. */
	private final Map<String, Object> data = new HashMap<String, Object>();

	public Object getData(String name) {
		return data.get(name);
	}

	public void setData(String name, Object object) {
		data.put(name, object);
	}

	public abstract double get(Attribute attribute);

	public abstract void set(Attribute attribute, double value);
}
