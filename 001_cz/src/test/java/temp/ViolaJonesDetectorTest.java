/*
 * Loads the example cascade into a ViolaJonesDetector and runs it on whole images and single
 * windows. A test photo must give only areas on the face, and a plain white image none. A small
 * increment and the two-argument constructor must still find the face. Single 20x20 windows must
 * come out as face or non-face. detector() is also used by ImageObjectDetectorIOObjectTest.
 */
package temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.InterrestArea;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.detector.ExactSizeDetectorTest;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import com.solrevex.operator.preprocessing.transformation.DetectorTest;

import ij.ImagePlus;
import ij.process.ImageProcessor;

import org.junit.Test;

import unnamed.IOObject;
import unnamed.IntegralSerializator;

public class ViolaJonesDetectorTest
{
	static ViolaJonesDetector detector()
	{
		// init must follow construction; the third argument is the increment that a later test
		// lowers to 0.01.
		ViolaJonesDetector d = new ViolaJonesDetector(1.0f, 1.1f, 0.1f, 2, false, false, 0, 0);
		d.init(ViolaJonesExample.CASCADE);
		return d;
	}

	@Test
	public void findsTheFaceInTestPhoto()
	{
		ViolaJonesDetector d = detector();
		// Pins the loaded cascade: 22 stages and a window 20 pixels wide, which is the size that
		// window() crops.
		assertEquals(22, d.getCascade().size());
		assertEquals(20, d.getWindowSizeX());
		PointsIOObject res = d.getDetectedObjectPositions(IntegralSerializator.createIntegralImage("images/test_gs.jpg",
				IOObject.IMAGE_GRAYSCALE));
		assertTrue(res.size() > 0);
		// Each area must pass the face-position check of DetectorTest, not just the first one.
		for (InterrestArea a : res)
			DetectorTest.assertOnTheFace(a);
	}

	@Test
	public void findsNothingInPlainImage()
	{
		// White all over.
		ImagePlus plain = ExactSizeDetectorTest.stripe(256, 256, 0, 256);
		// A uniform image has no contrast between feature rectangles, so no window should pass.
		assertEquals(0, detector().getDetectedObjectPositions(new IntegralImage(plain)).size());
	}

	/**
	 * The timeout fails the test if the scan stops advancing instead of letting it hang.
	 */
	@Test(timeout = 20000)
	public void scanAdvancesWithSmallIncrementAndWithTwoArgumentConstructor()
	{
		IntegralImage face = IntegralSerializator.createIntegralImage("dataset/test/positive_24/face_1.png",
				IOObject.IMAGE_GRAYSCALE);
		// 20 * 0.01 is below one pixel: the window moves by one pixel.
		ViolaJonesDetector d = new ViolaJonesDetector(1.0f, 1.1f, 0.01f, 0, false, false, 0, 0);
		d.init(ViolaJonesExample.CASCADE);
		assertTrue(d.getDetectedObjectPositions(face).size() > 0);
		d = new ViolaJonesDetector(0, 0);
		d.init(ViolaJonesExample.CASCADE);
		assertTrue(d.getDetectedObjectPositions(face).size() > 0);
	}

	/** The 20x20 window at (x, y) of the image file as an image of its own. */
	private static IntegralImage window(String file, int x, int y)
	{
		// Cropping the region makes the 20x20 window a whole image, so the prediction sees exactly
		// one window.
		ImageProcessor ip = new ImagePlus(file).getProcessor();
		ip.setRoi(x, y, 20, 20);
		return new IntegralImage(new ImagePlus("window", ip.crop()));
	}

	@Test
	public void predictsFaceWindowAndNonFaceWindow()
	{
		ViolaJonesDetector d = detector();
		assertTrue(d.getPrediction(window("dataset/test/positive_24/face_1.png", 2, 2)));
		assertFalse(d.getPrediction(window("dataset/test/negative_24/nonface_1.png", 2, 2)));
	}
}
