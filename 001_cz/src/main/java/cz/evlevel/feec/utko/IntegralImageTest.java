/*
 * Checks that images/test/3.png, after conversion to 8-bit gray, has the expected pixels and that
 * IntegralImage builds the expected original and integral arrays from it.
 */
package cz.evlevel.feec.utko;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;
import ij.process.ImageConverter;

import junit.framework.TestCase;

import org.junit.Test;

public class IntegralImageTest extends TestCase
{
	@Test
	public void testOriginalImage() 
	{
		ImagePlus i = new ImagePlus("images/test/3.png");
		ImageConverter ic = new ImageConverter(i);
		// convertToGray8 changes the ImagePlus in place, so the getProcessor calls below see gray
		// values.
		ic.convertToGray8();
		
		assertEquals(100, i.getProcessor().get( 0,0 ));
		assertEquals(200, i.getProcessor().get( 1,0 ));
		assertEquals(0, i.getProcessor().get( 2,0 ));
		assertEquals(100, i.getProcessor().get( 0,1 ));
		assertEquals(200, i.getProcessor().get( 1,1 ));
		assertEquals(0, i.getProcessor().get( 2,1 ));
		
	}
	@Test
	public void testIntegralImage()
	{
		ImagePlus img = new ImagePlus("images/test/3.png");
		ImageConverter ic = new ImageConverter(img);
		ic.convertToGray8();

		IntegralImage i = new IntegralImage(img);
		// original is indexed as [x][y]: pixel (1,0) is 200, and original[1][*] is 200 as well.
		assertEquals(100, i.original[0][0]);
		assertEquals(100, i.original[0][1]);
		assertEquals(100, i.original[0][2]);
		
		assertEquals(200, i.original[1][0]);
		assertEquals(200, i.original[1][1]);
		assertEquals(200, i.original[1][2]);
		
		assertEquals(0, i.original[2][0]);
		assertEquals(0, i.original[2][1]);
		assertEquals(0, i.original[2][2]);
		
		// The asserts match sums over columns 0 to x and rows 0 to y: integral[1][1] =
		// 100+200+100+200 = 600, and integral[0][y] = 100 times (y+1), reaching 2400 at y = 23.
		assertEquals(100, i.integral[0][0]);
		assertEquals(200, i.integral[0][1]);
		assertEquals(300, i.integral[0][2]);
		assertEquals(400, i.integral[0][3]);
		assertEquals(2400, i.integral[0][23]);
		assertEquals(300, i.integral[21][0]);
		assertEquals(400, i.integral[22][0]);
		assertEquals(600, i.integral[23][0]);
		
		assertEquals(200, i.integral[0][1]);
		assertEquals(600, i.integral[1][1]);
	}
}
