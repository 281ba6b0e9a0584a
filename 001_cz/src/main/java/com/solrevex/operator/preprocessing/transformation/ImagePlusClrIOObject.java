package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import unnamed.IOObject;

/**
 * Wrapper class for IJ ImagePlus object.
 */
public class ImagePlusClrIOObject extends ImagePlusBaseIOObject {

	private static final long serialVersionUID = 2270124767485118556L;

	/**
	 * Constructor sets filename and image pointer
	 * to passed parameters.
	 * Checks wheter ROI is set and if is setted -
	 * use it for 'processArea' holder, otherwise use
	 * whole image for detection.
	 * 
	 * Generates fitness mask.
	 * 
	 * @param fileName name of file
	 * @param imagePlus pointer to image
	 */
	public ImagePlusClrIOObject(String fileName, ImagePlus imagePlus) {
		super(fileName, imagePlus);
	}
		
	/**
	 * Constructor sets filename and image pointer
	 * to passed parameters.
	 * Checks wheter ROI is set and if is setted -
	 * use it for 'processArea' holder, otherwise use
	 * whole image for detection.
	 * 
	 * Uses the passed fitness mask.
	 * 
	 * @param fileName name of file
	 * @param imagePlus pointer to image
	 * @param mask fitness mask
	 */
	public ImagePlusClrIOObject(String fileName, ImagePlus imagePlus, ImagePlus mask) {
		// The base constructor builds a mask from the image first. It is then replaced by the
		// passed one.
		super(fileName, imagePlus);
		fitnessMask = mask;
	}

	@Override
	public IOObject copy() {

		// The copy shares the same ImagePlus, mask and process area objects. Pixel changes show
		// through both wrappers.
		ImagePlusClrIOObject cimg  = new ImagePlusClrIOObject(fileName, image, fitnessMask);
		cimg.setProcessArea(this.getProcessArea());
		cimg.setWindowXPosition(this.getWindowXPosition());
		cimg.setWindowYPosition(this.getWindowYPosition());
		cimg.setWindowWidth(this.getWindowWidth());
		cimg.setWindowHeight(this.getWindowHeight());
		return cimg;
	}

	@Override
	public String toResultString() {

		return "> Color image in RGB space";
	}
}
