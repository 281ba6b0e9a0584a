/*
 * Runs the hog1 pipeline on a grayscale image with an 8 by 8 grid and L1 normalization, then shows
 * the visualization.
 */
package cz.evlevel.feec.utko.hog1;

import ij.ImagePlus;

public class HOGTest {

	public static void main(String[] args) {
		ImagePlus img = new ImagePlus("images/test_gs.jpg");
		
		HOG hog = new HOG(8, 8, HOG.NORM_TYPE.L1_NORM);
		Descriptors d = hog.getDescriptors(img);
		ImagePlus res = d.visualize(30);
		res.show();
		System.out.println("Pocet priznaku:" + (d.getCellsSizeX() * d.getCellsSizeY()));
		// Checked only with assertions enabled: 8 × 8 cells × 9 bins = 576.
		assert((d.getCellsSizeX() * d.getCellsSizeY() * 9) == 576);
	}

}
