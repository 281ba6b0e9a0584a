package cz.evlevel.feec.utko.xkrali06.integral;

import static org.junit.Assert.assertEquals;

import cz.evlevel.feec.utko.xkrali06.Rect;
import cz.evlevel.feec.utko.xkrali06.detector.ExactSizeDetectorTest;

import ij.ImagePlus;
import ij.process.ByteProcessor;

import org.junit.Test;

public class IntegralImageTest
{
	/**
	 * 256x256, three quarters white: the squares sum to 49152 * 255^2, more than an int holds, and
	 * the deviation is 255 * sqrt(3/16).
	 */
	@Test
	public void deviationOfLargeBrightWindow()
	{
		IntegralImage ii = new IntegralImage(ExactSizeDetectorTest.stripe(256, 256, 0, 192));
		assertEquals(49152L * 255 * 255, ii.integralSqr[255][255]);
		assertEquals(255 * Math.sqrt(3. / 16), Rect.getVNorm(ii, 0, 0, 256, 256, Rect.getInvArea(256, 256)), 1e-9);
	}

	/** The tilted squared integral equals the tilted integral of the squared image. */
	@Test
	public void tiltedSquaredIntegralSumsSquares()
	{
		ByteProcessor ip = new ByteProcessor(9, 7);
		ByteProcessor squared = new ByteProcessor(9, 7);
		for (int x = 0; x < 9; x++)
			for (int y = 0; y < 7; y++)
			{
				ip.set(x, y, (3 * x + 5 * y) % 16);
				squared.set(x, y, ip.get(x, y) * ip.get(x, y));
			}
		IntegralImage ii = new IntegralImage(new ImagePlus("image", ip));
		IntegralImage sq = new IntegralImage(new ImagePlus("squared", squared));
		for (int y = 0; y < 7; y++)
			for (int x = 0; x < 9; x++)
				assertEquals("[" + y + "][" + x + "]", sq.integral45[y][x], ii.integral45Sqr[y][x]);
	}
}
