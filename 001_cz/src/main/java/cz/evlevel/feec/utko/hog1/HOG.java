package cz.evlevel.feec.utko.hog1;

import ij.ImagePlus;
import ij.plugin.filter.Convolver;
import ij.process.ImageProcessor;

/**
 * Per-pixel gradient magnitude and orientation are summed into per-cell orientation bins, which
 * are then turned into Descriptors.
 */
public class HOG {

	private int numOfBinsX;
	private int numOfBinsY;
	private float[][] orient;
	private float[][] mag;
	private int numOfBinsAngle;
	private int angleStepSize;
	private NORM_TYPE normType;  
	
	public enum NORM_TYPE {
		NO_NORM, L1_NORM, L2_NORM, L2_SQRT;
	};
	
	public HOG(int numOfBinsX, int numOfBinsY, NORM_TYPE normType) {
		// A 20-degree bin width gives 9 bins over 180 degrees.
		this(numOfBinsX, numOfBinsY, 20, false, normType);
	}
	
	public HOG(int numOfBinsX, int numOfBinsY, int angleSize, boolean oriented, NORM_TYPE normType) {
		// Checked only when assertions are enabled. The bin count is ceil(180 / angleSize), or
		// ceil(360 / angleSize) when oriented; for example, 180 / 20 = 9.
		assert (180 % angleSize == 0);
		this.numOfBinsX = numOfBinsX;
		this.numOfBinsY = numOfBinsY;
		this.numOfBinsAngle = (int)Math.ceil((oriented ? 360.0 : 180.0) / angleSize);
		this.angleStepSize = angleSize;
		this.oriented = oriented;
		this.normType = normType;
	}
	

	public Descriptors getDescriptors(ImagePlus img) {
	    float[] kernel = { -1, 0, 1 };
	    
	    ImageProcessor ipX = img.getProcessor().duplicate().convertToFloat();
	    ImageProcessor ipY = img.getProcessor().duplicate().convertToFloat();
	    
	    Convolver cv = new Convolver();
	    // With the kernel -1 0 1, a 3x1 shape gives the horizontal gradient and a 1x3 shape gives
	    // the vertical one.
	    cv.convolve(ipX, kernel, 3, 1);
	    cv.convolve(ipY, kernel, 1, 3);

	    orient = new float[img.getWidth()][img.getHeight()];
	    mag = new float[img.getWidth()][img.getHeight()];
	    
	    for(int y = 0; y < img.getHeight(); y++) {
	    	for(int x = 0; x < img.getWidth(); x++) {
	    		mag[x][y] = (float)Math.sqrt(ipX.getf(x, y) * ipX.getf(x, y) + ipY.getf(x, y) * ipY.getf(x, y));    		
	    		orient[x][y] = (float)Math.toDegrees(Math.atan2(ipY.getf(x, y), ipX.getf(x, y)));
	    		// atan2 returns -180..180 degrees, so shifting negatives by 360 gives 0..360.
	    		if (orient[x][y] < 0) orient[x][y] += 360.0f;
	    	}
	    }
	    
	    // A: Spocita vsechny histogramy orientace pro vsechny pixely
	    // Binuje je pro jednotlive smery a nasobi jejich vlastni magnitudou
	    // Vysledkem je pole s vysledky histogramu vazenych magnitudou
	    Cells cells = createOrientationBinings(img);
	    
	    // Spoji Cells do HOG deskriptoru spojenim vektoru
	    Descriptors hog = descriptorBlocks(cells);
	    
	    // Only NO_NORM and L1_NORM are handled. Other types throw, but only after all the gradient
	    // and binning work is done.
	    if (!NORM_TYPE.NO_NORM.equals(normType)) { 
	    	if (NORM_TYPE.L1_NORM.equals(normType)) {
	    		hog.normalize();
	    	} else {
	    		throw new RuntimeException("This normalization type not yet implemented.");
	    	}
	    }
	    
	    return hog;
	}
	
	private Descriptors descriptorBlocks(Cells cells) {
		
		// Each vector is the cell's histogram repeated three times, so its length is 3 *
		// numOfBinsAngle; for example, 27 for 9 bins.
		double[][][] hog = new double[numOfBinsX][numOfBinsY][numOfBinsAngle * 3];
		
		for(int x = 0; x < numOfBinsX; x++) {
			for(int y = 0; y < numOfBinsY; y++) {
				for(int i = 0; i < numOfBinsAngle; i++) {
					hog[x][y][i] = cells.get(x, y, i);
					hog[x][y][i + numOfBinsAngle ] = cells.get(x, y, i);
					hog[x][y][i + 2* numOfBinsAngle] = cells.get(x,y,i);
				}
			}
		}
		
		return new Descriptors(hog);
	}
	
	/**
	 * Field initializers run before the constructor body, so the value passed to the constructor
	 * replaces this default.
	 */
	private boolean oriented = false;
	
	private Cells createOrientationBinings(ImagePlus img) {
		
		double[][][] cells = new double[img.getWidth()][img.getHeight()][numOfBinsAngle];
		
		int angleBin,
			mi,
			mj;
		
		// Projdi vsechny pixely a spocitej smer jejich hrany
		for(int x = 0; x < cells.length; x++) {
			for(int y = 0; y < cells[0].length; y++) {
				
				angleBin = getAngleBinNumber(x, y, orient, angleStepSize, oriented);
				
				// Integer division maps a pixel to its cell; for example, x = 17 with numOfBinsX =
				// 8 on a 64 pixel wide image gives cell 2.
				mi = (int)Math.floor(x * numOfBinsX / img.getWidth());
				mj = (int)Math.floor(y * numOfBinsY / img.getHeight());
				
				// uloz
				cells[mi][mj][angleBin] += mag[x][y]; 
				
			}
		}
		
		return new Cells(cells);
	}

	private int getAngleBinNumber(int x, int y, float[][] orient, int angleStepSize, boolean oriented) {
		if (oriented) {
			// The orientation is divided by the step and floored; for example, 47 degrees with a
			// step of 20 gives bin 2.
			return (int)Math.floor(orient[x][y] / angleStepSize);
		} else {
			return (int)(Math.floor(orient[x][y] / angleStepSize) % numOfBinsAngle);
		}
	}
	
}
