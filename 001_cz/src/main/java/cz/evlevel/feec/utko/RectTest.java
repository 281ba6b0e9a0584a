/*
 * Checks that Rect.getValue returns the same value for two integral images loaded from the same
 * file when called with two different argument sets.
 */
package cz.evlevel.feec.utko;

import cz.evlevel.feec.utko.xkrali06.Rect;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;

import junit.framework.TestCase;

import org.junit.Test;

public class RectTest extends TestCase {

	@Test
	public void testRect() {
		
		IntegralImage i1 = this.getIntegralImage();
		IntegralImage i2 = this.getIntegralImage();
		
		//(x1, y1   x2, y2)
		Rect r = new Rect(0,				// x1
						  6,				// y1
						  350,			// x2
						  700,			// y2
						 (float)2/3
						);
		
		float scale = 2;
		
		// scale-5 passes -3.
		double a = r.getValue(i1,0,0,14,21,scale-5,0); 
		double b = r.getValue(i2,12,0,0,0,scale-5,0);
		
		// No tolerance is given, so the two results must match exactly.
		assertEquals(a,b);
		
	}
	
	private IntegralImage getIntegralImage()
	{
		ImagePlus image = new ImagePlus("dataset/faces/positive/1.jpg");
		return new IntegralImage(image);

	}
}
