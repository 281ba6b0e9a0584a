/*
 * Checks that CreateExampleSet.createExampleSet turns rows of plain values plus a header row into
 * an example set, choosing each column's type from the values in it: numbers give a numerical
 * attribute, strings a nominal one.
 */
package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Attributes;
import unnamed.Example;
import unnamed.ExampleSet;

public class CreateExampleSetTest {

	@Test
	public void mixedTable() {
		// The first row has null for x and the second is one value short; both gaps must read back
		// as missing (NaN) instead of failing.
		ExampleSet set = CreateExampleSet.createExampleSet(
				new Object[][] { { null, "face", 3 }, { 0.5, "other" }, { -1.0, "face", 4 } },
				new Object[] { "x", "class", "n" });

		Attributes attributes = set.getAttributes();
		assertEquals(3, set.size());
		assertEquals(3, attributes.size());
		assertTrue(attributes.get("x").isNumerical());
		assertTrue(attributes.get("class").isNominal());
		assertTrue(attributes.get("n").isNumerical());

		Example first = set.getExample(0);
		Example second = set.getExample(1);
		Example third = set.getExample(2);
		assertTrue(Double.isNaN(first.getValue(attributes.get("x"))));
		assertEquals(3, first.getValue(attributes.get("n")), 0);
		assertEquals(0.5, second.getValue(attributes.get("x")), 0);
		assertTrue(Double.isNaN(second.getValue(attributes.get("n"))));
		assertEquals("other", second.getValueAsString(attributes.get("class")));
		assertEquals("face", third.getValueAsString(attributes.get("class")));
		// Both "face" rows must get the same nominal index, so equal strings share one mapping
		// entry.
		assertEquals(first.getValue(attributes.get("class")), third.getValue(attributes.get("class")), 0);
	}
}
