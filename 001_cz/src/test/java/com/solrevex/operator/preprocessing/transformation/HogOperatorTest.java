/*
 * Runs HogOperator on the two face images from ReadImageSetHogOperatorTest.read, with both grid
 * attributes set to 1, and checks the table it outputs. Each image gives one row per descriptor in
 * DIMS. Each row has exactly as many finite values as that descriptor has, and NaN in the
 * remaining columns up to the widest descriptor, 972.
 */
package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.junit.Test;

import unnamed.Attribute;
import unnamed.Attributes;
import unnamed.Example;
import unnamed.ExampleSet;
import unnamed.HostExample;
import unnamed.OperatorDescription;

public class HogOperatorTest {

	/** Values per descriptor of one image: the 1x1 grid, then grids 1x1 to 6x6, 27 per cell. */
	private static final int[] DIMS = { 27, 27, 108, 243, 432, 675, 972 };

	@Test
	public void describesAnRgbAndAGrayImage() throws Exception {
		ExampleSet images = ReadImageSetHogOperatorTest.read("face");
		assertEquals(2, images.size());
		HostExample.addAttribute(images, Attributes.HOG_NBINSX, 1);
		HostExample.addAttribute(images, Attributes.HOG_NBINSY, 1);

		ExampleSet set = (ExampleSet) HostExample.run(new HogOperator(new OperatorDescription()), images);

		assertEquals(2 * DIMS.length, set.size());
		assertEquals(972, set.getAttributes().size());
		for (int row = 0; row < set.size(); row++) {
			Example example = set.getExample(row);
			Iterator<Attribute> columns = set.getAttributes().allAttributes();
			for (int column = 0; columns.hasNext(); column++) {
				double value = example.getValue(columns.next());
				// Rows come in blocks of seven per image, so row % 7 picks the descriptor. For
				// example, row 9 is the second image's 2x2 grid with 108 values: columns 0-107
				// must be finite and 108-971 NaN.
				if (column < DIMS[row % DIMS.length]) {
					assertTrue("row " + row + " column " + column, !Double.isNaN(value) && !Double.isInfinite(value));
				} else {
					assertTrue("row " + row + " column " + column, Double.isNaN(value));
				}
			}
		}
	}
}
