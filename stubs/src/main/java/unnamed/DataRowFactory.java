/*
 * Stand-in for the host program's (RapidMiner's) DataRowFactory: makes data rows from values.
 * The rows hold doubles whatever type is asked for.
 */
package unnamed;

public class DataRowFactory {

	public static final int TYPE_DOUBLE_ARRAY = 0;

	public static final int TYPE_FLOAT_ARRAY = 1;

	private final char decimalPoint;

	public DataRowFactory(int type, char decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * One value per attribute: texts of nominal attributes are mapped, numbers are taken as they
	 * are, numeric texts are parsed, null is missing.
	 */
	public DataRow create(Object[] values, Attribute[] attributes) {
		double[] data = new double[attributes.length];
		for (int i = 0; i < attributes.length; i++) {
			Object value = values[i];
			if (value == null) {
				data[i] = Double.NaN;
			} else if (attributes[i].isNominal()) {
				data[i] = attributes[i].getMapping().mapString(value.toString());
			} else if (value instanceof Number) {
				data[i] = ((Number) value).doubleValue();
			} else {
				data[i] = Double.parseDouble(value.toString().trim().replace(decimalPoint, '.'));
			}
		}
		return new DoubleArrayDataRow(data);
	}
}
