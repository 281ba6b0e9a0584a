package unnamed;

import ij.ImagePlus;
import ij.process.ImageConverter;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Integral images of image files.
 */
public class IntegralSerializator {

	/**
	 * Reads the image file; with mode IOObject.IMAGE_GRAYSCALE it is converted to 8-bit gray
	 * first (the integral image is made of 8-bit images only).
	 */
	public static IntegralImage createIntegralImage(String file, int mode) {
		ImagePlus image = new ImagePlus(file);
		if (mode == IOObject.IMAGE_GRAYSCALE)
			new ImageConverter(image).convertToGray8();
		return new IntegralImage(image);
	}
}
