package cz.evlevel.feec.utko.xkrali06.integral;

import ij.ImagePlus;
import ij.process.ByteProcessor;

/**
 * Represents integral image - base for calculation of Haar-like feature.
 * 
 */
public class IntegralImage {

	/**
	 * Raw pixel values indexed [x][y], copied from the byte processor.
	 */
	public int[][] original;

	/** The integral image integral[w][h] **/
	public int[][] integral;

	/** The squared integral image integralSqr[w][h] **/
	public long[][] integralSqr;

	/* tilted integral images integral45[h][w] */
	public int[][] integral45;
	public long[][] integral45Sqr;

	/* class belonging */
	public int clazz;

	/**
	 * Creates integral image from input image
	 * 
	 * @param image
	 *            input image
	 */
	public IntegralImage(ImagePlus image) {
		// Upright arrays are indexed [x][y], while the tilted arrays below are [y][x]; readers
		// must keep each array's axis order.
		original = new int[image.getWidth()][image.getHeight()];

		integral = new int[image.getWidth()][image.getHeight()];
		integralSqr = new long[image.getWidth()][image.getHeight()];

		integral45 = new int[image.getHeight()][image.getWidth()];
		integral45Sqr = new long[image.getHeight()][image.getWidth()];

		// The cast accepts only 8-bit images; any other processor type throws ClassCastException.
		ByteProcessor ip = (ByteProcessor) image.getProcessor();

		/**
		 * sum of pixel in line pi = pixel in line
		 * 
		 * cumulative pi =cumulative pi-1+sum of pixel in line pi
		 * 
		 * cumulative squared pi =cumulative squared pi-1+sum of squared pixel
		 * in line pi
		 * 
		 * with starting pixel 0 and cumulative 0
		 **/
		for (int x = 0; x < image.getWidth(); x++) {

			// colSum holds column x summed above row y, so integral[x][y] = integral[x-1][y] +
			// colSum + value. For a 2x2 image of ones, integral[1][1] = 2 + 1 + 1 = 4.
			int colSum = 0;
			long colSum2 = 0;
			for (int y = 0; y < image.getHeight(); y++) {
				int value = ip.get(x, y);
				original[x][y] = value;
				// integral
				integral[x][y] = ((x > 0) ? integral[x - 1][y] : 0) + colSum
						+ value;
				// integralSqr
				integralSqr[x][y] = ((x > 0) ? integralSqr[x - 1][y] : 0)
						+ colSum2 + value * value;
				colSum += value;
				colSum2 += value * value;
			}
		}

		// first pass of the tilted integral image, from top left
		int value = 0;
		int rii1 = 0;
		int rii2 = 0;
		int rii3 = 0;
		int height = 0;
		int width = 0;

		width = image.getWidth();
		height = image.getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {

				value = ip.get(x, y);

				if (x > 0 && y > 0)
					rii2 = integral45[y - 1][x - 1];
				if (x > 1 && y > 0)
					rii1 = integral45[y - 1][x - 2];
				if (x > 0)
					rii3 = integral45[y][x - 1];
				integral45[y][x] = rii2 + rii3 - rii1 + value;
				integral45Sqr[y][x] = ((x > 0 && y > 0) ? integral45Sqr[y - 1][x - 1] : 0)
						+ ((x > 0) ? integral45Sqr[y][x - 1] : 0)
						- ((x > 1 && y > 0) ? integral45Sqr[y - 1][x - 2] : 0) + value * value;
				// Reset every pixel so that neighbours outside the image count as 0 on the next
				// step.
				rii2 = 0;
				rii3 = 0;
				rii1 = 0;

			}
		}

		// ide z praveho dolneho po lavy horny w>x>=0 h>y

		rii1 = 0;
		rii2 = 0;
		value = 0;
		// The second pass runs right to left and bottom to top. [y][x-2] is still a first-pass
		// value, and row y+1 already holds final values, so this order must stay.
		for (int y = height - 1; y >= 0; y--) {
			for (int x = width - 1; x >= 0; x--) {
				value = (integral45[y][x]);
				if (x > 1)
					rii2 = integral45[y][x - 2];
				if (x > 0 && y + 1 < height)
					rii1 = integral45[y + 1][x - 1];
				integral45[y][x] = value + rii1 - rii2;
				integral45Sqr[y][x] += ((x > 0 && y + 1 < height) ? integral45Sqr[y + 1][x - 1] : 0)
						- ((x > 1) ? integral45Sqr[y][x - 2] : 0);
				rii1 = 0;
				rii2 = 0;
			}
		}

	}

	public int getWidth() {
		return integral.length;
	}

	public int getHeight() {
		return integral[0].length;
	}

	/**
	 * True when a window of w x h at (x, y) lies wholly inside the image.
	 */
	public boolean isRectInImage(int w, int h, int x, int y) {
		return x >= 0 && y >= 0 && x + w <= getWidth() && y + h <= getHeight();
	}

	/**
	 * The gray pixel values, indexed [x][y].
	 */
	public int[][] toGrayScale() {
		return original;
	}

}
