/*
 * Compares the hog1 HOG with the transformation package's HOG on synthetic 8-bit pictures: a
 * bright-left, dark-right edge and a flat gray field. The tests check that edge gradients land in
 * the expected cells and direction bins, and that flat input yields zeros with and without
 * normalization. They also check that a normalized cell has mean 0 and variance 1, that cells
 * cover every pixel, and that the visualization draws lines only in cells with gradients.
 */
package cz.evlevel.feec.utko.hog1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;
import ij.process.ByteProcessor;

import org.junit.Test;

public class HOGDescriptorsTest {

	/** Square 8-bit picture, bright left half, dark right half: one vertical edge at x = size / 2. */
	private static ImagePlus edge(int size) {
		ByteProcessor ip = new ByteProcessor(size, size);
		ip.setValue(50);
		ip.fill();
		ip.setValue(200);
		ip.setRoi(0, 0, size / 2, size);
		ip.fill();
		ip.resetRoi();
		return new ImagePlus("edge", ip);
	}

	@Test
	public void verticalEdgeFillsOnlyItsDirectionBin() {
		// The 8, 8 arguments are cell counts, so on 64 pixels each cell is 8 pixels wide.
		Descriptors d = new HOG(8, 8, HOG.NORM_TYPE.NO_NORM).getDescriptors(edge(64));
		com.solrevex.operator.preprocessing.transformation.Descriptors t =
				new com.solrevex.operator.preprocessing.transformation.HOG(8, 8,
						com.solrevex.operator.preprocessing.transformation.HOG.NORM_TYPE.NO_NORM)
						.getDescriptors(edge(64));
		// the gradient points from bright to dark (180 deg, folded to bin 0): columns 31 and 32,
		// each with magnitude 150, lie in cells 3 and 4; eight rows per cell
		for (int y = 0; y < 8; y++) {
			for (int x = 0; x < 8; x++) {
				for (int i = 0; i < 9; i++) {
					// Column 31 falls in cell 31 / 8 = 3 and column 32 in cell 4; each cell has
					// one edge column, so its bin is 8 rows times 150 = 1200.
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
		// With L1_NORM the bins of edge cell (3, 0) must sum to 0 and their squares to the bin
		// count, which means mean 0 and variance 1.
		Descriptors d = new HOG(8, 8, HOG.NORM_TYPE.L1_NORM).getDescriptors(edge(64));
		double sum = 0, sumSq = 0;
		for (int i = 0; i < d.getNumOfAngles(); i++) {
			sum += d.getValue(3, 0, i);
			sumSq += d.getValue(3, 0, i) * d.getValue(3, 0, i);
		}
		assertEquals(0, sum, 1e-9);
		assertEquals(d.getNumOfAngles(), sumSq, 1e-9);
	}

	@Test
	public void orientedModeBinsTheWholeCircle() {
		// Here 20 is the bin width in degrees and true spreads the bins over 360 degrees, giving
		// 18 bins.
		Descriptors d = new HOG(8, 8, 20, true, HOG.NORM_TYPE.NO_NORM).getDescriptors(edge(64));
		com.solrevex.operator.preprocessing.transformation.Descriptors t =
				new com.solrevex.operator.preprocessing.transformation.HOG(8, 8, 20, true,
						com.solrevex.operator.preprocessing.transformation.HOG.NORM_TYPE.NO_NORM)
						.getDescriptors(edge(64));
		// 180 deg lies in bin 9 of the 18 bins of 20 deg
		for (int i = 0; i < 18; i++) {
			double expected = i == 9 ? 1200 : 0;
			// Every row of cell column 3 holds the edge; row 5 is one sample.
			assertEquals("hog1 bin " + i, expected, d.getValue(3, 5, i), 1e-3);
			assertEquals("bin " + i, expected, t.getValue(3, 5, i), 1e-3);
		}
	}

	@Test
	public void cellsCoverTheWholePicture() {
		// 8 cells of 16 pixels: each of the 2 * 128 edge pixels has magnitude 150
		Descriptors d = new HOG(8, 8, HOG.NORM_TYPE.NO_NORM).getDescriptors(edge(128));
		double sum = 0;
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				sum += d.getValue(x, y, 0);
			}
		}
		// 128 rows times 2 edge columns times 150 is 38400, so no edge pixel is lost at cell
		// borders.
		assertEquals(128 * 300, sum, 1e-3);
	}

	@Test
	public void flatPictureNormalizesToZeros() {
		ByteProcessor ip = new ByteProcessor(64, 64);
		ip.setValue(120);
		ip.fill();
		// A flat cell has zero spread; the expected zeros require both implementations to give 0,
		// not NaN, when normalizing it.
		Descriptors d = new HOG(8, 8, HOG.NORM_TYPE.L1_NORM).getDescriptors(new ImagePlus("flat", ip));
		com.solrevex.operator.preprocessing.transformation.Descriptors t =
				new com.solrevex.operator.preprocessing.transformation.HOG(8, 8,
						com.solrevex.operator.preprocessing.transformation.HOG.NORM_TYPE.L1_NORM)
						.getDescriptors(new ImagePlus("flat", ip));
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				for (int i = 0; i < 27; i++) {
					assertEquals("hog1 cell " + x + "," + y + " value " + i, 0, d.getValue(x, y, i), 0);
					assertEquals("cell " + x + "," + y + " value " + i, 0, t.getValue(x, y, i), 0);
				}
	}

	@Test
	public void pictureDrawsLinesOnlyWhereTheHistogramHasValues() {
		// visualize(30) draws each cell as a 30-pixel square, so the 8x8 cells give a 240-pixel
		// picture and x / 30 is the cell column.
		ImagePlus[] pictures = {
				new HOG(8, 8, HOG.NORM_TYPE.NO_NORM).getDescriptors(edge(64)).visualize(30),
				new com.solrevex.operator.preprocessing.transformation.HOG(8, 8,
						com.solrevex.operator.preprocessing.transformation.HOG.NORM_TYPE.NO_NORM)
						.getDescriptors(edge(64)).visualize(30) };
		for (ImagePlus p : pictures) {
			// gray line pixels per column of cells; only the edge's cells 3 and 4 hold gradients,
			// their line runs across the horizontal gradient, i.e. nearly vertically
			int[] gray = new int[8];
			for (int x = 0; x < 240; x++)
				for (int y = 0; y < 240; y++)
					if (p.getProcessor().get(x, y) == 128) gray[x / 30]++;
			for (int cx = 0; cx < 8; cx++)
				assertTrue("cells " + cx + ": " + gray[cx], (cx == 3 || cx == 4) == gray[cx] > 0);
			// Row 16 lies in the first row of cells; gray pixels there may sit only within 2
			// pixels of a cell's centre column 15, which makes the lines nearly vertical through
			// the cell centres.
			for (int x = 0; x < 240; x++)
				if (p.getProcessor().get(x, 16) == 128) assertTrue("column " + x, Math.abs(x % 30 - 15) <= 2);
		}
	}
}
