package cz.evlevel.feec.utko.xkrali06.detector;

import ij.ImagePlus;
import ij.process.ImageProcessor;

/**
 * Detector used when window size and image size differs. It reuses ExactSizeDetector
 * and simply resizes the image.
 */
public class FitToActSizeDetector extends ExactSizeDetector
{
	private static final long serialVersionUID = 857376357901290880L;

	public FitToActSizeDetector(int sizeX, int sizeY)
	{
		super(sizeX, sizeY);
	}

	/**
	 * The whole image is resized to exactly getSizeX() x getSizeY(), ignoring aspect ratio, and is
	 * judged as a single window.
	 */
	@Override
	public boolean matchPattern(ImagePlus imagePlus)
	{	
		// Resize the image to the wanted size.
		ImageProcessor ip = imagePlus.getProcessor().resize(getSizeX(), getSizeY());
		return super.matchPattern(new ImagePlus("resized", ip));
	}
}
