package com.solrevex.operator.preprocessing.transformation;

import unnamed.ExampleSet;

public class CreateExampleSet {

	/**
	 * Throws Error on every call, so no instance can be created.
	 */
	public CreateExampleSet() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.solrevex.example cannot be resolved\n\tThe import com.solrevex.example cannot be resolved\n\tThe import com.solrevex.example cannot be resolved\n\tThe import com.solrevex.example cannot be resolved\n\tThe import com.solrevex.example cannot be resolved\n\tThe import com.solrevex.tools cannot be resolved\n\tExampleSet cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tAttribute cannot be resolved to a type\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tMemoryExampleTable cannot be resolved to a type\n\tMemoryExampleTable cannot be resolved to a type\n\tDoubleArrayDataRow cannot be resolved to a type\n");
	}

	/**
	 * Throws Error without reading data or labels, so it never returns an ExampleSet. Null, empty
	 * or ragged arrays all end the same way.
	 */
	public static ExampleSet createExampleSet(Object[][] data, Object[] labels) {
		throw new Error("Unresolved compilation problems: \n\tExampleSet cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tAttribute cannot be resolved to a type\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tAttributeFactory cannot be resolved\n\tOntology cannot be resolved to a variable\n\tMemoryExampleTable cannot be resolved to a type\n\tMemoryExampleTable cannot be resolved to a type\n\tDoubleArrayDataRow cannot be resolved to a type\n");
	}
}
