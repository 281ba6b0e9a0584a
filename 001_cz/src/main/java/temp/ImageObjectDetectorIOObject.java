/*
 * Wraps a trained single-window detector as a model that labels each image by whether the object
 * appears anywhere in it. apply reads each example's img attribute as an integral image and slides
 * the detector over every pixel through getDetectedObjectPositions. It then writes the positive or
 * negative label value fixed by the constructor. The detector's position is state shared by the
 * scan and by setPositionX and setPositionY, and the getPrediction overloads test whatever
 * position it then holds.
 */
package temp;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import unnamed.AbstractModel;
import unnamed.DataIOObject;
import unnamed.Ehog;
import unnamed.Example;
import unnamed.ExampleSet;
import unnamed.IOObject;
import unnamed.ImageObjectDetector;
import unnamed.IntegralSerializator;
import unnamed.OperatorException;

/**
 * Object for storing a trained detector model and then evaluating it on validation/test set
 *
 */
public class ImageObjectDetectorIOObject extends AbstractModel implements Serializable, ImageObjectDetector {
	private static final long serialVersionUID = 2952950848411582996L;
	private ImageDetectSingleImageDetector detector;
	/**
	 * Label values written by apply: negative 0 and positive 1 by default.
	 */
	private double mappedClassNameNegative = 0d;
	private double mappedClassNamePositive = 1d;

	public ImageDetectSingleImageDetector getDetector() {
		return detector;
	}

	public void setDetector(ImageDetectSingleImageDetector detector) {
		this.detector = detector;
	}

	public ImageObjectDetectorIOObject(ExampleSet es, ImageDetectSingleImageDetector detector) {
		super(es);
		this.detector = detector;
		// swap the label values when the positive class is mapped to the first index
		if (getTrainingHeader().getNominalClassificationLabel().getMapping().mapString("y") == 0d) {
			mappedClassNameNegative = 1d;
			mappedClassNamePositive = 0d;
		}
	}

	/**
	 * Overwrites the label of every example in place and returns the same set, not a copy.
	 */
	public ExampleSet apply(ExampleSet testSet) throws OperatorException {
		for (Example example : testSet) {
			IOObject input = (IOObject) example.getData("img", IOObject.class);
			IntegralImage integralImage = null;
			// The img value may be a DataIOObject whose data is cast to IntegralImage, or an
			// IntegralImage itself; anything else, null included, stops apply with an
			// OperatorException.
			if (input instanceof DataIOObject){
				DataIOObject dataIOObject = (DataIOObject) input;
				integralImage = (IntegralImage)dataIOObject.getData();
			}else if (input instanceof IntegralImage)
				integralImage = (IntegralImage)input;
			else
				throw new OperatorException("Point or invalid object geiven in the img attribute of the example");
			PointsIOObject positions = getDetectedObjectPositions(integralImage);
			// One hit at any position is enough for the positive value; e.g. a single matching
			// corner among thousands of tried corners still gives positive.
			if (positions.getPoints().size() == 0) {
				example.setValue(testSet.getAttributes().getLabel(), mappedClassNameNegative);
			} else
				example.setValue(testSet.getAttributes().getLabel(), mappedClassNamePositive);
		}
		return testSet;
	}

	public PointsIOObject getDetectedObjectPositions(IntegralImage integralImage){
		List<Point> foundPositions = new ArrayList<Point>();
		// Every pixel is tried as a top-left corner; positions where the window does not fit are
		// skipped, and any prediction but -1 counts as a hit.
		for (int x =0; x < integralImage.getWidth(); x++)
			for (int y =0; y < integralImage.getHeight(); y++){
				// The position is set before the fit check, so after the scan the detector is left
				// at the last corner tried, (width-1, height-1).
				detector.setPosition(x, y);
				if (integralImage.isRectInImage(detector.getWindowSizeX(), detector.getWindowSizeY(), x, y)){
					if (detector.getPrediction(integralImage) != -1){
						foundPositions.add(new Point(x,y));
					}
				}
			}
		return new PointsIOObject(foundPositions);
	}
	
	public boolean getPrediction(String fileName) {
		// image to grayscale
		IntegralImage integralImage = IntegralSerializator.createIntegralImage(fileName, IOObject.IMAGE_GRAYSCALE);
		return getPrediction(integralImage);
	}

	/**
	 * Tests the detector at the position it currently holds, since no position is set here; any
	 * class but -1 counts as found.
	 */
	public boolean getPrediction(IntegralImage integralImage) {
		int predClass = detector.getPrediction(integralImage);
		if (predClass == -1)
			return false;
		return true;
	}

	public boolean getPrediction(Ehog ehog) {
   		return getPrediction(ehog.getUnderlyingIntegralImage());
	}

	
	/**
	 * Places the detector at (x, 0), so a y set earlier is not kept.
	 */
	public void setPositionX(int x) {
		this.detector.setPosition(x, 0);
	}
	public void setPositionY(int y){
		this.detector.setPosition(0, y);
	}
	
	public void setScale(float scale) {
		
	}

	public int getWindowSizeX() {
		return detector.getWindowSizeX();
	}

	public int getWindowSizeY() {
		return detector.getWindowSizeY();
	}
}
