package cz.evlevel.feec.utko.xmasek10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Jama.Matrix;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import ij.ImagePlus;
import ij.process.ByteProcessor;

public class MatrixSerializatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Integrals of a 3x2 and a 2x3 image of ones, stored beside face.png in a folder with a dot
	 * in its name and loaded back.
	 */
	@Test
	public void storedIntegralLoadsBack() throws IOException {
		File dir = tmp.newFolder("set.v1");
		String path = new File(dir, "face.png").getPath();
		for (int[] size : new int[][] { { 3, 2 }, { 2, 3 } }) {
			ByteProcessor ip = new ByteProcessor(size[0], size[1]);
			ip.setValue(1);
			ip.fill();
			int[][] integral = new IntegralImage(new ImagePlus("", ip)).integral;

			MatrixSerializator.storeMatrix(path, integral);
			assertTrue(new File(dir, "face.int").isFile());
			Matrix m = MatrixSerializator.loadMatrix(path);
			assertEquals(size[0], m.getRowDimension());
			assertEquals(size[1], m.getColumnDimension());
			assertEquals(size[0] * size[1], m.get(size[0] - 1, size[1] - 1), 0.0);
		}
	}
}
