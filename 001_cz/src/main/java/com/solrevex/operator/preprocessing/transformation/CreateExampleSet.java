package com.solrevex.operator.preprocessing.transformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Attribute;
import unnamed.AttributeFactory;
import unnamed.DataRowFactory;
import unnamed.ExampleSet;
import unnamed.MemoryExampleTable;
import unnamed.Ontology;

public class CreateExampleSet {

	public CreateExampleSet() {
	}

	/**
	 * One attribute per label name, numerical when the first value of its column is a number,
	 * nominal otherwise, and one example per data row. A null cell, or a cell past the end of a
	 * shorter row, is a missing value.
	 */
	public static ExampleSet createExampleSet(Object[][] data, Object[] labels) {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (int j = 0; j < labels.length; j++) {
			Object value = null;
			for (int i = 0; i < data.length && value == null; i++) {
				value = j < data[i].length ? data[i][j] : null;
			}
			int type = (value == null || value instanceof Number) ? Ontology.NUMERICAL : Ontology.NOMINAL;
			attributes.add(AttributeFactory.createAttribute(labels[j].toString(), type));
		}

		MemoryExampleTable table = new MemoryExampleTable(attributes);
		DataRowFactory factory = new DataRowFactory(DataRowFactory.TYPE_DOUBLE_ARRAY, '.');
		for (Object[] row : data) {
			table.addDataRow(factory.create(Arrays.copyOf(row, labels.length), table.getAttributes()));
		}
		return table.createExampleSet();
	}
}
