/*
 * Checks that Numerical2DateOperator adds a non-numerical date_ copy for each numerical attribute
 * and keeps the originals. Nominal attributes get no copy. Each copy must hold the same raw value
 * as its source and display it as a date.
 */
package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.Attribute;
import unnamed.Attributes;
import unnamed.Example;
import unnamed.ExampleSet;
import unnamed.HostExample;
import unnamed.OperatorDescription;

public class Numerical2DateOperatorTest {

	@Test
	public void addsOneDateCopyPerNumericalAttribute() throws Exception {
		ExampleSet input = CreateExampleSet.createExampleSet(
				new Object[][] { { 1450000000000.0, "a", 2.5 }, { 1450003600000.0, "b", null } },
				new Object[] { "time", "name", "length" });

		ExampleSet set = (ExampleSet) HostExample.run(new Numerical2DateOperator(new OperatorDescription()), input);

		Attributes attributes = set.getAttributes();
		// Three input attributes, plus date_time and date_length, make five.
		assertEquals(5, attributes.size());
		assertNull(attributes.get("date_name"));
		for (String name : new String[] { "time", "length" }) {
			Attribute source = attributes.get(name);
			Attribute date = attributes.get("date_" + name);
			assertEquals(false, date.isNumerical());
			for (Example example : set) {
				// For the missing length in the second row both sides are NaN, which assertEquals
				// on doubles accepts as equal.
				assertEquals(example.getValue(source), example.getValue(date), 0);
			}
		}
		// The raw number is read as milliseconds since the epoch and printed with millisecond
		// precision.
		assertEquals("2015-12-13 09:46:40.000", set.getExample(0).getValueAsString(attributes.get("date_time")));
	}
}
