package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import java.io.Serializable;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Reuses Detector's serialVersionUID value. Java checks each class's UID separately, so the equal
 * numbers do not link the two classes.
 */
public class ExactSizeDetector extends Detector implements Serializable {

	private static final long serialVersionUID = 6892536310882938885L;

	private int sizeX;

	private int sizeY;

	public int getSizeX() {
		return sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	/**
	 * The window is sizeX x sizeY; the stages are added with addStage or setCascade.
	 */
	public ExactSizeDetector(int sizeX, int sizeY) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}

	/**
	 * Judges the window in the left upper corner of the 8-bit image at scale 1. Returns that
	 * window's rectangle when every stage passes, else no rectangle.
	 */
	public PointsIOObject matchPattern(ImagePlus imagePlus) {
		PointsIOObject res = new PointsIOObject(imagePlus.getWidth(), imagePlus.getHeight(), 0, 0);
		if (matchPattern(new IntegralImage(imagePlus), 0, 0, 1.0f))
			res.addPoint(0, 0, sizeX, sizeY);
		return res;
	}

}
