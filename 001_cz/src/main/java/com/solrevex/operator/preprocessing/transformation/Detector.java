package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.List;

import unnamed.IntegralImage;
import unnamed.PointsIOObject;

/**
 * The non-transient fields below are the serialized state. Renaming or retyping them affects
 * reading stored instances written with this serialVersionUID.
 */
public class Detector extends ImageObjectDetector implements Serializable {

	private static final long serialVersionUID = 6892536310882938885L;
	private List<Stage> stages;
	private Dimension size;
	/**
	 * Protected so that subclasses can reach the rectangle list directly.
	 */
	protected List<Rectangle> foundRectangles;
	private float baseScale;
	private float scale_inc;
	private float increment;
	private int min_neighbors;
	private boolean doCannyPruning;
	private boolean isNeighbors;

	/**
	 * Throws Error unconditionally, so the arguments never reach the fields and no Detector is
	 * returned.
	 */
	public Detector(float baseScale, float scale_inc, float increment,
			int min_neighbors, boolean doCannyPruning, boolean isNeighbors) {
		throw new Error("Unresolved compilation problems: \n\tThe import cz.evlevel.feec.imageprocessing.IOObject cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.io cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.op cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.op cannot be resolved\n\tThe hierarchy of the type Detector is inconsistent\n\tThe type Detector must implement the inherited abstract method ImageObjectDetector.detectObjects(ImagePlus, IntegralImage)\n\tFeature cannot be resolved to a type\n\tFeature cannot be resolved to a type\n\tRect cannot be resolved to a type\n\tRect cannot be resolved\n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n");
	}

	/**
	 * Subclass constructors call this one implicitly. They therefore throw the same Error before
	 * their own bodies run.
	 */
	public Detector() {
		throw new Error("Unresolved compilation problems: \n\tThe import cz.evlevel.feec.imageprocessing.IOObject cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.io cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.op cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.op cannot be resolved\n\tThe hierarchy of the type Detector is inconsistent\n\tThe type Detector must implement the inherited abstract method ImageObjectDetector.detectObjects(ImagePlus, IntegralImage)\n\tFeature cannot be resolved to a type\n\tFeature cannot be resolved to a type\n\tRect cannot be resolved to a type\n\tRect cannot be resolved\n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n");
	}

	public void addStage(Stage stage) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setCascade(List<Stage> st) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public List<Stage> getCascade() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void init(String filename) {
		throw new Error("Unresolved compilation problems: \n\tFeature cannot be resolved to a type\n\tFeature cannot be resolved to a type\n\tRect cannot be resolved to a type\n\tRect cannot be resolved\n");
	}

	@Override
	public PointsIOObject detectObjects(ImagePlus imagePlus, IntegralImage integralImage) {
		throw new Error("Unresolved compilation problems: \n\tPointsIOObject cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tIntegralImage cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n");
	}

	/**
	 * Throws Error for any position and scale. The integral image and coordinates are not read.
	 */
	public boolean matchPattern(IntegralImage integralImage, int x, int y,
			float scale) {
		throw new Error("Unresolved compilation problem: \n\tIntegralImage cannot be resolved to a type\n");
	}

	public int[][] getCannyGS(int[][] grayImage) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public List<Rectangle> selectWithMinimalDistance(List<Rectangle> rects,
			int min_neighbors) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * This overloads equals with two Rectangle arguments and does not override Object.equals.
	 * Collections and equals(Object) never call it.
	 */
	public boolean equals(Rectangle r1, Rectangle r2) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
