package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import java.io.Serializable;

import unnamed.PointsIOObject;

/**
 * Declares its own sizeX and sizeY, separate from ExactSizeDetector's fields of the same names.
 */
public class FitToActSizeDetector extends Detector implements Serializable {

	private static final long serialVersionUID = 857376357901290880L;
	private int sizeX;
	private int sizeY;

	/**
	 * The implicit super() call runs Detector(), which throws before this body, so the sizes are
	 * never stored.
	 */
	public FitToActSizeDetector(int sizeX, int sizeY) {
		throw new Error("Unresolved compilation problems: \n\tThe import cz.evlevel.feec.imageprocessing.IOObject cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.io cannot be resolved\n\tThe hierarchy of the type FitToActSizeDetector is inconsistent\n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n");
	}

	/**
	 * Throws Error for any image, including null, so no points are returned.
	 */
	public PointsIOObject matchPattern(ImagePlus imagePlus) {
		throw new Error("Unresolved compilation problems: \n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n");
	}

}
