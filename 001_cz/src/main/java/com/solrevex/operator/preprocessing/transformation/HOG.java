package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;
import ij.plugin.filter.Convolver;
import ij.process.ImageProcessor;

/**
 * Builds gradient-orientation histograms for a grid of cells over an image. Each call to
 * getDescriptors replaces the orient and mag arrays, so one instance must not be shared across
 * threads.
 */
public class HOG {

	public enum NORM_TYPE {
		NO_NORM,
		L1_NORM,
		L2_NORM,
		L2_SQRT
	}

	private double numOfBinsX;
	private double numOfBinsY;
	private float[][] orient;
	private float[][] mag;
	private int numOfBinsAngle;
	private int angleStepSize;
	private NORM_TYPE normType;

	/**
	 * Creates HOG feature extractor
	 * @param numOfBinsX		cell number in patch-grid 'x' direction
	 * @param numOfBinsY		cell number in patch-grid 'y' direction
	 * @param normType			normalization type
	 */
	public HOG (int numOfBinsX, int numOfBinsY, NORM_TYPE normType) {
		this(numOfBinsX, numOfBinsY, 20, false, normType);

	}

	public HOG (int numOfBinsX, int numOfBinsY, int angleSize,
	            boolean isOriented, NORM_TYPE normType) {

		// The angle step must divide 180 so the bins tile the range exactly. The check only runs
		// with assertions enabled. With the default step of 20 there are 9 bins, 18 when oriented.
		assert((180 % angleSize) == 0);
		this.numOfBinsX = numOfBinsX;
		this.numOfBinsY = numOfBinsY;
		this.numOfBinsAngle = (int) Math.ceil((isOriented ? 360d : 180d) / angleSize);
		this.angleStepSize = angleSize;
		this.oriented = isOriented;
		this.normType = normType;
	}

	/**
	 * Calculates HOG descriptor for submitted image
	 * 
	 * @param img patch image
	 * @return Cells values for one block 'descBlocks' and all sub blocks
	 */
	public Descriptors getDescriptors(ImagePlus img) {
		final float[] kernel ={ -1, 0, 1 };

		// create two images with these masks
		ImageProcessor ipX = img.getProcessor().duplicate().convertToFloat();
		ImageProcessor ipY = img.getProcessor().duplicate().convertToFloat();

		// convolve two images (speed improving if convolution 2 times, once with
		// x-mask, once with y-mask)
		Convolver cv = new Convolver();
		// Convolving with {-1, 0, 1} as a 3x1 and then a 1x3 kernel gives the horizontal and
		// vertical central differences.
		cv.convolve(ipX, kernel, 3, 1);
		cv.convolve(ipY, kernel, 1, 3);

		// new information
		orient = new float[img.getWidth()][img.getHeight()];
		mag = new float[img.getWidth()][img.getHeight()];

		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				// NOTE: sqrt (x*x + y*y) == hypot (x, y)
				mag[x][y] = (float)(Math.sqrt(ipX.getf(x, y)*ipX.getf(x, y)+ipY.getf(x, y)*ipY.getf(x, y)));
				// convert result from [-180; 180] to [0; 360] degrees
				orient[x][y] = (float) Math.toDegrees(Math.atan2(ipY.getf(x, y), ipX.getf(x, y)));

				if( orient[x][y] < 0 ) orient[x][y] += 360;
			}
		}

		// Create 'cells' matrix in which each cell is assigned 'numOfBinsAngle' number
		Cells cells = createOrientationBinings(img);

		// Create blocks of cells

		Descriptors hog = descriptorBlocks(cells);

		// Normalize blocks
		if(!NORM_TYPE.NO_NORM.equals(normType)){
			if(NORM_TYPE.L1_NORM.equals(normType))
			{
				hog.normalize();
			} else {
				throw new RuntimeException("This normalization type not yet implemented.");
			}
		}

		return hog;

	}

	private Descriptors descriptorBlocks(final Cells cells){
		// Each cell's vector holds its angle histogram three times in a row. With 9 bins that is
		// 27 values.
		int hog36 = numOfBinsAngle*3;
		double[][][] hog = new double[cells.getNumOfCellsX()]
		                              [cells.getNumOfCellsY()][hog36];

		for(int x = 0; x < cells.getNumOfCellsX(); x++)
			for(int y = 0; y < cells.getNumOfCellsY(); y++){
				for(int i = 0; i < numOfBinsAngle; i++){
					hog[x][y][i] = cells.get(x, y, i);
					hog[x][y][i + numOfBinsAngle] = cells.get(x, y, i);
					hog[x][y][i + 2 * numOfBinsAngle] = cells.get(x, y, i);
				}
			}


		return new Descriptors(hog);

	}

	private boolean oriented=false;

	private Cells createOrientationBinings(ImagePlus img) {
		// create image structure
		double[][][] cells =
				new double[(int) numOfBinsX][(int) numOfBinsY][numOfBinsAngle];

		// Integer cell size. For example, width 64 with 3 cells gives 21, so column 63 goes to the
		// last cell. An image narrower than the cell count gives 0 here, and the division below
		// throws ArithmeticException.
		int stepOfX = (int) Math.floor(img.getWidth()/numOfBinsX);
		int stepOfY = (int) Math.floor(img.getHeight()/numOfBinsY);

		int angleBin;
		int mi,mj;
		// Objective is count all magnitudes values into its bin in dependence on
		// belonged x,y
		// Don't use (int)mag[][] because when is value 0.84 then it is converted to 0
		// and this value left out.
		for(int x=0; x<img.getWidth(); x++) {
			for(int y=0; y<img.getHeight(); y++) {

				// get magnitude gradient orientation
				angleBin = getAngleBinNumber(x,y,orient,angleStepSize,oriented);

				// find correct pixel block
				mi = (int) Math.min(Math.floor(x/stepOfX), numOfBinsX - 1);
				mj = (int) Math.min(Math.floor(y/stepOfY), numOfBinsY - 1);

				// fixed sizes
				try
				{
					// Pixels whose cell or bin index is past the array end are printed and left
					// out of every histogram.
					cells[mi][mj][angleBin] += mag[x][y];
				}
				catch(ArrayIndexOutOfBoundsException e)
				{
					System.out.print(mi + "  " + mj + "  " + x + "  " + y);
				}
			}
		}

		return new Cells(cells);
	}

	/**
	 * Oriented mode maps 0 to 360 degrees directly, so a step of 20 gives 18 bins. Otherwise the
	 * index is folded, e.g. 200 / 20 = 10, and 10 % 9 = 1, the same bin as 20 to 40 degrees.
	 */
	private int getAngleBinNumber(int x, int y, float[][] orient,
			int angleStepSize, boolean oriented) {
		int angleBin;

		// oriented: whole 0-360 deg range, otherwise folded to 0-180 deg
		if(oriented)
			angleBin = (int) Math.floor(orient[x][y] / angleStepSize);
		else
			angleBin = (int) (Math.floor(orient[x][y] / angleStepSize) %
					numOfBinsAngle);

		return angleBin;
	}

}
