/*
 * Abstract result object for detectors: a subclass returns the points it finds in an ImageJ image
 * that is passed together with its integral image.
 */
package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import unnamed.ResultObjectAdapter;

public abstract class ImageObjectDetector extends ResultObjectAdapter {

	private static final long serialVersionUID = 2471970222797286380L;

	public abstract PointsIOObject detectObjects(ImagePlus img,
			IntegralImage integralImage);

}
