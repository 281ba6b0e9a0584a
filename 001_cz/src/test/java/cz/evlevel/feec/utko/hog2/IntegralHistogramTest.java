package cz.evlevel.feec.utko.hog2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ij.ImagePlus;
import ij.process.ByteProcessor;

public class IntegralHistogramTest {

	/**
	 * 4x4 8-bit image, black but for 10 at (1,0) and (0,1). With 4 directed bins, bin 0 holds
	 * the downward-darkening gradients: 10 at (1,0), 10 at (0,2), and half of the 10*sqrt(2) at
	 * (1,1), whose angle lies midway between bins 3 and 0.
	 */
	@Test
	public void firstDirectionSums() {
		ByteProcessor ip = new ByteProcessor(4, 4);
		ip.set(1, 0, 10);
		ip.set(0, 1, 10);
		IntegralHistogram h = new IntegralHistogram(IntegralHistogram.hist_type.directed, 4, 1.0F, 0.0F);
		h.build(new ImagePlus("", ip));

		float half = 5.0F * (float)Math.sqrt(2.0);
		assertEquals(10.0F, h.getIntHist(3, 0), 1e-4F);
		assertEquals(10.0F, h.getIntHist(0, 3), 1e-4F);
		assertEquals(10.0F + half, h.getIntHist(1, 1), 1e-4F);
		assertEquals(20.0F + half, h.getIntHist(3, 3), 1e-4F);
	}
}
