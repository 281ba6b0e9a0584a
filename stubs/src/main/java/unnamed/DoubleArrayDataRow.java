/*
 * Stand-in for the host program's (RapidMiner's) DoubleArrayDataRow: a data row held as an array
 * of doubles. Columns past its end are missing (NaN).
 */
package unnamed;

import java.util.Arrays;

public class DoubleArrayDataRow extends DataRow {

	private double[] data;

	public DoubleArrayDataRow(double[] data) {
		this.data = data;
	}

	public double get(Attribute attribute) {
		int index = attribute.getTableIndex();
		return index < data.length ? data[index] : Double.NaN;
	}

	public void set(Attribute attribute, double value) {
		int index = attribute.getTableIndex();
		if (index >= data.length) {
			int oldLength = data.length;
			data = Arrays.copyOf(data, index + 1);
			Arrays.fill(data, oldLength, data.length, Double.NaN);
		}
		data[index] = value;
	}
}
