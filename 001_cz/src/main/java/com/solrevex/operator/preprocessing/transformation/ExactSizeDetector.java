package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import java.io.Serializable;

import unnamed.PointsIOObject;

/**
 * Reuses Detector's serialVersionUID value. Java checks each class's UID separately, so the equal
 * numbers do not link the two classes.
 */
public class ExactSizeDetector extends Detector implements Serializable {

	private static final long serialVersionUID = 6892536310882938885L;

	private int sizeX;

	private int sizeY;

	/**
	 * Throws Error, so sizeX is never read back through this getter.
	 */
	public int getSizeX() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public int getSizeY() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The implicit super() call runs Detector(), which throws first, so sizeX and sizeY are never
	 * set.
	 */
	public ExactSizeDetector(int sizeX, int sizeY) {
		throw new Error("Unresolved compilation problems: \n\tThe import cz.evlevel.feec.imageprocessing.IOObject cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.io cannot be resolved\n\tThe hierarchy of the type ExactSizeDetector is inconsistent\n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n");
	}

	/**
	 * Throws Error for any image, including null, and returns no points.
	 */
	public PointsIOObject matchPattern(ImagePlus imagePlus) {
		throw new Error("Unresolved compilation problems: \n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n");
	}

}
