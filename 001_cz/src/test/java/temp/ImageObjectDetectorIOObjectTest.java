/*
 * Checks ImageObjectDetectorIOObject built on the cascade detector from ViolaJonesDetectorTest. A
 * face and a non-face image must be labelled "y" and "n", and the stored values must follow the
 * training set's label mapping. An example whose image column holds something other than an image
 * must raise OperatorException.
 */
package temp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.Attribute;
import unnamed.AttributeFactory;
import unnamed.ExampleSet;
import unnamed.MemoryExampleTable;
import unnamed.OperatorException;
import unnamed.Ontology;

public class ImageObjectDetectorIOObjectTest
{
	private static final String FACE = "dataset/test/positive_24/face_1.png";
	private static final String NON_FACE = "dataset/test/negative_24/nonface_1.png";

	private static ImageObjectDetectorIOObject model(ExampleSet training)
	{
		return new ImageObjectDetectorIOObject(training, new ImageDetectSingleImageDetector(ViolaJonesDetectorTest.detector()));
	}

	/**
	 * Reads example i through the set's label attribute, so the string depends on that attribute's
	 * mapping.
	 */
	private static String label(ExampleSet set, int i)
	{
		return set.getExample(i).getValueAsString(set.getAttributes().getLabel());
	}

	@Test
	public void labelsFacePositiveAndNonFaceNegative() throws OperatorException
	{
		// The face comes first, so the expected labels are "y" then "n" in that order.
		ExampleSet set = ViolaJonesExample.createExampleSet(FACE, NON_FACE);
		model(set).apply(set);
		assertEquals("y", label(set, 0));
		assertEquals("n", label(set, 1));
	}

	@Test
	public void followsTrainingLabelWithPositiveClassFirst() throws OperatorException
	{
		// Only the mapping matters for this training set: "y" is mapped first and "n" second, so y
		// gets value 0 and n value 1.
		Attribute label = AttributeFactory.createAttribute("label", Ontology.NOMINAL);
		label.getMapping().mapString("y");
		label.getMapping().mapString("n");
		ExampleSet training = new MemoryExampleTable(java.util.Arrays.asList(label)).createExampleSet(label);
		// The order is swapped against the first test, so both images are still covered when the
		// two mappings are compared.
		ExampleSet set = ViolaJonesExample.createExampleSet(NON_FACE, FACE);
		model(training).apply(set);
		// The values follow the training label (0 = y, 1 = n); the test set's own label reads them
		// the other way round.
		assertEquals("y", label(set, 0));
		assertEquals("n", label(set, 1));
	}

	@Test(expected = OperatorException.class)
	public void rejectsExampleWithoutImage() throws OperatorException
	{
		ExampleSet set = ViolaJonesExample.createExampleSet(FACE);
		// An IOObject that is not an image.
		set.getExampleTable().getDataRow(0).setData("img", set);
		model(set).apply(set);
	}
}
