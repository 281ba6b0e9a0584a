package cz.evlevel.feec.utko.xkrali06;

import static org.junit.Assert.assertEquals;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;
import ij.process.ByteProcessor;

import java.util.function.IntBinaryOperator;

import org.junit.Test;

public class HaarFeaturesGeneratorTest
{
	/**
	 * Every position of every feature kind in a 24x24 window, the last column and row included
	 * (the indices of the feature lists used elsewhere rely on the full set).
	 */
	@Test
	public void generatesFullFeatureSetFor24x24()
	{
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);
		assertEquals(220212, g.generateAll().size());
		assertEquals(189664, g.generateAll(false).size());
	}

	/** A 24x24 window with the given value at each pixel (x, y). */
	private static IntegralImage window(IntBinaryOperator value)
	{
		ByteProcessor ip = new ByteProcessor(24, 24);
		for (int x = 0; x < 24; x++)
			for (int y = 0; y < 24; y++)
				ip.set(x, y, value.applyAsInt(x, y));
		return new IntegralImage(new ImagePlus("window", ip));
	}

	private static double value(IRectangle r, IntegralImage window)
	{
		return r.getValue(window, 0, 0, 24, 24, 1, Rect.getInvArea(24, 24));
	}

	/**
	 * Every feature gives 0 on a flat window, and the inner part of a center-surround feature has
	 * the centroid of its enclosing rectangle (sum of x, or of y, over the area).
	 */
	@Test
	public void featuresBalanceAndCenterSurroundIsCentered()
	{
		IntegralImage flat = window((x, y) -> 100);
		IntegralImage ones = window((x, y) -> 1);
		IntegralImage rampX = window((x, y) -> x);
		IntegralImage rampY = window((x, y) -> y);
		for (Feature f : new HaarFeaturesGenerator(24, 24).generateAll())
		{
			IRectangle big = f.getRects().get(0);
			IRectangle small = f.getRects().get(1);
			assertEquals(f.toString(), 0, value(big, flat) + value(small, flat), 0);
			if (big.getWidth() == 3 * small.getWidth() && big.getHeight() == 3 * small.getHeight())
			{
				assertEquals(f.toString(), value(big, rampX) * value(small, ones), value(small, rampX) * value(big, ones), 0);
				assertEquals(f.toString(), value(big, rampY) * value(small, ones), value(small, rampY) * value(big, ones), 0);
			}
		}
	}
}
