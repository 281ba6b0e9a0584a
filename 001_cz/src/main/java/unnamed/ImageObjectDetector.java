package unnamed;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Detector of objects in an image: the positions found in the whole image, or the prediction
 * for one window of the detector's size.
 */
public interface ImageObjectDetector {

	PointsIOObject getDetectedObjectPositions(IntegralImage integralImage);

	/** The prediction for the image file read in grayscale. */
	boolean getPrediction(String fileName);

	boolean getPrediction(IntegralImage integralImage);

	boolean getPrediction(Ehog ehog);

	void setPositionX(int x);

	void setPositionY(int y);

	void setScale(float scale);

	int getWindowSizeX();

	int getWindowSizeY();
}
