/*
 * Runs Denoising on the Lenna image and expects white (255) at the diagonal points (100,100) and
 * (199,199), while the pixel at (150,100) keeps the value read before processing.
 */
package cz.evlevel.feec.utko.studentname;

import static org.junit.Assert.assertEquals;
import ij.ImagePlus;

import org.junit.Test;

public class DenoisingTest
{
	@Test
	public void drawsTheDiagonalIntoLenna()
	{
		final ImagePlus img = new ImagePlus("images/lenna_gs.png");
		final int beside = img.getProcessor().get(150, 100);
		new Denoising().process(img);
		assertEquals(255, img.getProcessor().get(100, 100));
		assertEquals(255, img.getProcessor().get(199, 199));
		assertEquals(beside, img.getProcessor().get(150, 100));
	}
}
