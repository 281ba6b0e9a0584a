package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import java.io.Serializable;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Declares its own sizeX and sizeY, separate from ExactSizeDetector's fields of the same names.
 */
public class FitToActSizeDetector extends Detector implements Serializable {

	private static final long serialVersionUID = 857376357901290880L;
	private int sizeX;
	private int sizeY;

	public FitToActSizeDetector(int sizeX, int sizeY) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}

	/**
	 * The whole 8-bit image is resized to exactly sizeX x sizeY, ignoring aspect ratio, and judged
	 * as one window. Returns the rectangle of the whole image when every stage passes, else no
	 * rectangle.
	 */
	public PointsIOObject matchPattern(ImagePlus imagePlus) {
		PointsIOObject res = new PointsIOObject(imagePlus.getWidth(), imagePlus.getHeight(), 0, 0);
		ImagePlus resized = new ImagePlus("resized", imagePlus.getProcessor().resize(sizeX, sizeY));
		if (matchPattern(new IntegralImage(resized), 0, 0, 1.0f))
			res.addPoint(0, 0, imagePlus.getWidth(), imagePlus.getHeight());
		return res;
	}

}
