/*
 * Checks ReadImageSetHogOperator, which builds one labelled row per image file from category
 * folders under the folder parameter. Each row's label must equal the name of its file's folder.
 * Leaving the folder unset must raise UndefinedParameterError. The read helper here also supplies
 * the input for HogOperatorTest.
 */
package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import unnamed.Attribute;
import unnamed.Attributes;
import unnamed.Example;
import unnamed.ExampleSet;
import unnamed.HostExample;
import unnamed.OperatorDescription;
import unnamed.UndefinedParameterError;

public class ReadImageSetHogOperatorTest {

	/** The shipped images of the given categories, as the host runs the operator. */
	static ExampleSet read(String categories) throws Exception {
		ReadImageSetHogOperator operator = new ReadImageSetHogOperator(new OperatorDescription());
		operator.setParameter("categories", categories);
		operator.setParameter("folder", "images/set");
		// The operator takes everything from its parameters, so it runs with no input.
		return (ExampleSet) HostExample.run(operator, null);
	}

	@Test
	public void givesOneLabelledRowPerFile() throws Exception {
		// The category list includes missing, and the read must still succeed, giving four rows in
		// total.
		ExampleSet set = read("face,other,missing");

		assertEquals(4, set.size());
		Attribute label = set.getAttributes().getLabel();
		assertEquals(Attributes.LABEL_NAME, label.getName());
		Attribute path = set.getAttributes().get(Attributes.IMAGE_NAME);
		for (Example example : set) {
			File file = new File(example.getValueAsString(path));
			assertEquals(true, file.isFile());
			// Labels come from the directory layout: each row's label is the name of the folder
			// holding its file.
			assertEquals(file.getParentFile().getName(), example.getValueAsString(label));
		}
	}

	@Test(expected = UndefinedParameterError.class)
	public void missingFolderIsAnError() throws Exception {
		ReadImageSetHogOperator operator = new ReadImageSetHogOperator(new OperatorDescription());
		operator.setParameter("categories", "face");
		HostExample.run(operator, null);
	}
}
