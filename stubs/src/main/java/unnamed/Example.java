/*
 * Stand-in for the host program's (RapidMiner's) Example: one row of an example set.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Example {

	private final DataRow row;

	private final Attributes attributes;

	public Example(DataRow row, Attributes attributes) {
		this.row = row;
		this.attributes = attributes;
	}

	public double getValue(Attribute attribute) {
		return row.get(attribute);
	}

	/**
	 * The text of a nominal value, the time (UTC) of a date held as milliseconds since 1970, the
	 * number otherwise; "?" when missing.
	 */
	public String getValueAsString(Attribute attribute) {
		double value = getValue(attribute);
		if (Double.isNaN(value)) {
			return "?";
		}
		if (attribute.getValueType() == Ontology.DATE) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			return format.format(new Date((long) value));
		}
		return attribute.isNominal() ? attribute.getMapping().mapIndex((int) value) : String.valueOf(value);
	}

	public void setValue(Attribute attribute, double value) {
		row.set(attribute, value);
	}

	public void setValue(String attributeName, double value) {
		setValue(attributes.get(attributeName), value);
	}
}
