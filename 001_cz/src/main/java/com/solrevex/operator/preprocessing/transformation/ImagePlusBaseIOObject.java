package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;
import ij.gui.NewImage;
import ij.gui.Roi;
import ij.process.FloatProcessor;

import unnamed.ResultObjectAdapter;

/**
 * Wrapper class for IJ ImagePlus object.
 */
public abstract class ImagePlusBaseIOObject extends ResultObjectAdapter {

	private static final long serialVersionUID = -8464178280374582505L;

	/** Holding image for IJ */
	protected ImagePlus image;

	/** Holding fitness mask of the image */
	protected ImagePlus fitnessMask;

	/** Holding Region of Interest for calculation */
	protected ImagePlus processArea;

	/**
	 * Filename (on image location).
	 */
	protected String fileName;
	
	/** Location of current window */
	protected Integer windowXPosition;
	protected Integer windowYPosition;
	protected int windowWidth;
	protected int windowHeight;

	/**
	 * Constructor sets filename and image pointer
	 * to passed parameters.
	 * Checks whether ROI is set and if it is setted -
	 * use it for 'processArea' holder, otherwise uses
	 * whole image for detection.
	 * 
	 * Generates fitness mask.
	 * 
	 * @param fileName name of file
	 * @param imagePlus pointer to image
	 */
	public ImagePlusBaseIOObject(String fileName, ImagePlus  imagePlus) {

		this.fileName = fileName;
		this.image = imagePlus;
		
		// Create mask of processing area, from which detector's result is
		// filtered
		this.fitnessMask = NewImage.createFloatImage(
										"Mask " + fileName,
			 							image.getWidth(),
			 							image.getHeight(),
			 							1,
			 							NewImage.FILL_BLACK);
		
		// With an inverted lookup table the stored values already have the opposite sense, so only
		// the other branch inverts. Both branches then erode.
		FloatProcessor fp = null;
		// create mask (masking and mirroring)
		if(imagePlus.isInvertedLut()) {
			fp = image.getProcessor().convertToFloatProcessor();
			fp.erode();
		} else {
			fp = image.getProcessor().convertToFloatProcessor();
			fp.invert();
			fp.erode();
		}
		
		// The black image only supplies the title and size. Its pixels are replaced by the
		// converted processor.
		fitnessMask.setProcessor(fp);
		
		// prepare process area for object recognition
		ImagePlus dupe = image.duplicate();
		
		// if ROI exists then set 'processArea' via Region of Interest
		// otherwise (no ROI) use whole image
		if(image.getRoi() != null) {
			
			// copy Rectangle
			if(image.getRoi().getType() == Roi.RECTANGLE) {
				// Only the bounds are copied onto the duplicate, so processArea keeps its own ROI.
				// Later changes to the image's ROI do not reach it.
				dupe.setRoi(image.getRoi().getBounds());
				processArea = dupe;
			} else {
				// Any non-rectangular ROI aborts construction.
				throw new RuntimeException("Currently is support only for images with rectangle ROI");
			}
		} else {
			processArea = dupe;
		}
		
		// An image that is not shown in an ImageJ window takes its own position and size.
		if(this.image.getWindow() != null) {
			this.windowXPosition = this.image.getWindow().getX();
			this.windowYPosition = this.image.getWindow().getY();
			this.windowWidth = this.image.getWindow().getWidth();
			this.windowHeight = this.image.getWindow().getHeight();
		} else {
			this.windowXPosition = 0;
			this.windowYPosition = 0;
			this.windowWidth = image.getWidth();
			this.windowHeight = image.getHeight();
		}
		
		assert(checkWindowBounds());
	}

	/**
	 * Copies file name, image, process area, window and fitness mask of an existing
	 * wrapper. The passed mask replaces the copied one unless it is null.
	 * 
	 * @param ipio existing image wrapper
	 * @param mask fitness mask or null
	 */
	public ImagePlusBaseIOObject(ImagePlusBaseIOObject ipio, ImagePlus mask) {
		this.fileName = ipio.getFileName();
		this.image = ipio.getImage();
		this.processArea = ipio.getProcessArea();
		this.fitnessMask = mask != null ? mask : ipio.getFitnessMask();
		this.windowXPosition = ipio.getWindowXPosition();
		this.windowYPosition = ipio.getWindowYPosition();
		this.windowWidth = ipio.getWindowWidth();
		this.windowHeight = ipio.getWindowHeight();
	}

	/**
	 * Affects only the image, not processArea.
	 */
	public void clearRoi() {
		image.deleteRoi();
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	public ImagePlus getFitnessMask() {
		return fitnessMask;
	}

	/**
	 * Reads the mask pixel as a float. x and y are image coordinates.
	 */
	public double getFitnessValue(int x, int y) {
		return fitnessMask.getProcessor().getPixelValue(x, y);
	}

	/**
	 * @return the image
	 */
	public ImagePlus getImage() {
		return image;
	}

	/**
	 * @return the processArea
	 */
	public ImagePlus getProcessArea() {
		return processArea;
	}

	public Roi getRoi() {
		return image.getRoi();
	}

	public int getWindowHeight() {
		return windowHeight;
	}

	public int getWindowWidth() {
		return windowWidth;
	}

	public int getWindowXPosition() {
		return windowXPosition;
	}

	public int getWindowYPosition() {
		return windowYPosition;
	}

	/**
	 * True only when the stored window size equals the image size.
	 */
	public boolean checkWindowBounds() {
		return 	this.windowWidth == image.getWidth() &&
				this.windowHeight == image.getHeight();
	}
	
	public boolean isColor() {
		return this.image.getType() == ImagePlus.COLOR_RGB;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @param mask the fitnessMask to set
	 */
	public void setFitnessMask(ImagePlus mask) {
		this.fitnessMask = mask;
	}

	/**
	 * @param img the image to set
	 */
	public void setImage(ImagePlus img) {
		image = img;
	}

	/**
	 * @param processArea the processArea to set
	 */
	public void setProcessArea(ImagePlus processArea) {
		this.processArea = processArea;
	}

	/**
	 * Does not change processArea, which was fixed at construction.
	 */
	public void setRoi(Roi roi) {
		image.setRoi(roi);
	}

	/**
	 * @param windowHeight the windowHeight to set
	 */
	public void setWindowHeight(int windowHeight) {
		this.windowHeight = windowHeight;
	}

	/**
	 * @param windowWidth the windowWidth to set
	 */
	public void setWindowWidth(int windowWidth) {
		this.windowWidth = windowWidth;
	}

	/**
	 * @param windowXPosition the windowXPosition to set
	 */
	public void setWindowXPosition(int windowXPosition) {
		this.windowXPosition = windowXPosition;
	}

	/**
	 * @param windowYPosition the windowYPosition to set
	 */
	public void setWindowYPosition(int windowYPosition) {
		this.windowYPosition = windowYPosition;
	}

	@Override
	public String toResultString() {
		return "Image plus";
	}
}
