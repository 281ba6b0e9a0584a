/*
 * Stand-in for the host program's (RapidMiner's) DataRow: one row of an example table, a value
 * per column (nominal values as mapping indices, missing as NaN).
 */
package unnamed;

public abstract class DataRow {

	public abstract double get(Attribute attribute);

	public abstract void set(Attribute attribute, double value);
}
