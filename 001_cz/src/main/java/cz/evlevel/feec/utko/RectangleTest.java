/*
 * Checks that Rect.getValue gives equal results when its second argument is 0 or 12, using one
 * integral image and scale argument -3.
 */
package cz.evlevel.feec.utko;

import cz.evlevel.feec.utko.xkrali06.Rect;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;

import junit.framework.TestCase;

public class RectangleTest extends TestCase {

	public void testRectangle() {

		ImagePlus image = new ImagePlus("dataset/faces/positive/1.jpg");
		IntegralImage integral = new IntegralImage(image);

		Rect rect;
		//(x1, y1   x2, y2)
		rect = new Rect(0,0,350,700, (float)2/3);

		float scale = 2;
		
		double a = rect.getValue(integral, 0, 0, 0, 0, scale-5, 0);
		double b = rect.getValue(integral, 12, 0, 0, 0, scale-5, 0);
		
		assertEquals(a, b);

	}

}
