package cz.evlevel.feec.utko.hog1;

import static org.junit.Assert.assertEquals;

import ij.ImagePlus;
import ij.process.ByteProcessor;

import org.junit.Test;

public class HOGDescriptorsTest {

	/** 64x64 8-bit picture, bright left half, dark right half: one vertical edge at x = 32. */
	private static ImagePlus edge() {
		ByteProcessor ip = new ByteProcessor(64, 64);
		ip.setValue(50);
		ip.fill();
		ip.setValue(200);
		ip.setRoi(0, 0, 32, 64);
		ip.fill();
		ip.resetRoi();
		return new ImagePlus("edge", ip);
	}

	@Test
	public void verticalEdgeFillsOnlyItsDirectionBin() {
		Descriptors d = new HOG(8, 8, HOG.NORM_TYPE.NO_NORM).getDescriptors(edge());
		com.solrevex.operator.preprocessing.transformation.Descriptors t =
				new com.solrevex.operator.preprocessing.transformation.HOG(8, 8,
						com.solrevex.operator.preprocessing.transformation.HOG.NORM_TYPE.NO_NORM)
						.getDescriptors(edge());
		// the gradient points from bright to dark (180 deg, folded to bin 0): columns 31 and 32,
		// each with magnitude 150, lie in cells 3 and 4; eight rows per cell
		for (int y = 0; y < 8; y++) {
			for (int x = 0; x < 8; x++) {
				for (int i = 0; i < 9; i++) {
					double expected = (i == 0 && (x == 3 || x == 4)) ? 1200 : 0;
					assertEquals("hog1 cell " + x + "," + y + " bin " + i, expected, d.getValue(x, y, i), 1e-3);
					assertEquals("cell " + x + "," + y + " bin " + i, expected, t.getValue(x, y, i), 1e-3);
				}
			}
		}
	}

	@Test
	public void flatPictureHasEmptyBins() {
		ByteProcessor ip = new ByteProcessor(64, 64);
		ip.setValue(120);
		ip.fill();
		Descriptors d = new HOG(8, 8, HOG.NORM_TYPE.NO_NORM).getDescriptors(new ImagePlus("flat", ip));
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				for (int i = 0; i < d.getNumOfAngles(); i++)
					assertEquals(0, d.getValue(x, y, i), 0);
	}

	@Test
	public void normalizedCellHasZeroMeanAndUnitDeviation() {
		Descriptors d = new HOG(8, 8, HOG.NORM_TYPE.L1_NORM).getDescriptors(edge());
		double sum = 0, sumSq = 0;
		for (int i = 0; i < d.getNumOfAngles(); i++) {
			sum += d.getValue(3, 0, i);
			sumSq += d.getValue(3, 0, i) * d.getValue(3, 0, i);
		}
		assertEquals(0, sum, 1e-9);
		assertEquals(d.getNumOfAngles(), sumSq, 1e-9);
	}
}
