package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import unnamed.IOObject;

/**
 * Wrapper class for IJ ImagePlus object.
 */
public class ImagePlusGSIOObject extends ImagePlusBaseIOObject {

	private static final long serialVersionUID = -7798144292261841385L;

	/**
	 * Copies all information about existing color image to new grayscale image
	 * object.
	 * 
	 * @param ipio existing color image wrapper
	 */
	public ImagePlusGSIOObject(ImagePlusClrIOObject ipio) {
		
		// Conversion calls setProcessor on the ImagePlus shared with the source wrapper, so that
		// wrapper's image turns grayscale too. The mask was built from the color pixels before
		// this.
		super(ipio.getFileName(), ipio.getImage());

		// convert to grayscale
		this.image.setProcessor(image.getProcessor().convertToByteProcessor(false));
		this.processArea.setProcessor(processArea.getProcessor().convertToByteProcessor(false));
	}
	
	/**
	 * Copies all information about existing grayscale image to new grayscale
	 * image object.
	 * 
	 * @param ipio existing grayscale image wrapper
	 */
	public ImagePlusGSIOObject(ImagePlusGSIOObject ipio) {
		
		// The base constructor rebuilds the mask and process area from the image. The lines below
		// replace them with the source's objects.
		super(ipio.getFileName(), ipio.getImage());

		// copy mask, process area and window
		fitnessMask = ipio.getFitnessMask();
		this.processArea = ipio.getProcessArea();
		this.windowXPosition = ipio.getWindowXPosition();
		this.windowYPosition = ipio.getWindowYPosition();
		this.windowWidth = ipio.getWindowWidth();
		this.windowHeight = ipio.getWindowHeight();
	}

	/**
	 * Constructor sets filename and image pointer
	 * to passed parameters.
	 * 
	 * Generates fitness mask.
	 * 
	 * Converts image to grayscale, if necessary.
	 * 
	 * @param fileName name of file
	 * @param imagePlus pointer to image
	 */
	public ImagePlusGSIOObject(String fileName, ImagePlus imagePlus) {
		
		// processArea was duplicated in the base constructor before this conversion, so it is
		// converted too.
		super(fileName, imagePlus);

		// convert to grayscale
		if(isColor()) {
			this.image.setProcessor(imagePlus.getProcessor().convertToByteProcessor(false));
			this.processArea.setProcessor(processArea.getProcessor().convertToByteProcessor(false));
		}
	}

	/**
	 * Constructor sets filename and image pointer
	 * to passed parameters.
	 * Converts image to grayscale, if necessary.
	 * 
	 * @param filename name of file
	 * @param image pointer to image
	 * @param fitnessMask mask for filtering valid results
	 */
	public ImagePlusGSIOObject(String filename, ImagePlus image,
			ImagePlus fitnessMask) {

		super(filename, image);
		this.fitnessMask = fitnessMask;

		// convert to grayscale
		if(isColor()) {
			image.setProcessor(image.getProcessor().convertToByteProcessor(false));
			this.processArea.setProcessor(processArea.getProcessor().convertToByteProcessor(false));
		}
	}

	@Override
	public IOObject copy() {

		// The copy constructor already takes over process area and window values. The copy shares
		// the image and mask objects with this one.
		ImagePlusGSIOObject gsimg  = new ImagePlusGSIOObject(this);
		gsimg.setProcessArea(this.getProcessArea());
		gsimg.setWindowXPosition(this.getWindowXPosition());
		gsimg.setWindowYPosition(this.getWindowYPosition());
		gsimg.setWindowWidth(this.getWindowWidth());
		gsimg.setWindowHeight(this.getWindowHeight());
		return gsimg;
	}

	@Override
	public String toResultString() {

		return "> Image in GrayScale";
	}
}
