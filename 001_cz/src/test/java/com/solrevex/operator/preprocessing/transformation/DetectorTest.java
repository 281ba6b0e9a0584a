/*
 * Tests Detector and the ExactSizeDetector and FitToActSizeDetector used through it. The shipped
 * frontal face cascade must find the single face in the test photo and nothing in a flat gray
 * image. Detectors with one hand-built stage, run on stripe images from ExactSizeDetectorTest,
 * check which rectangle each kind returns and that the multi-scale scan advances.
 */
package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.InterrestArea;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.detector.ExactSizeDetectorTest;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;
import ij.process.ByteProcessor;

import java.awt.Dimension;

import org.junit.Test;

public class DetectorTest
{
	private static PointsIOObject detect(ImagePlus img)
	{
		Detector d = new Detector(1.0f, 1.1f, 0.1f, 2, false, false);
		d.init("haar/haarcascade_frontalface_alt.xml");
		return d.detectObjects(img, new IntegralImage(img));
	}

	@Test
	public void findsTheFaceInTestPhoto()
	{
		PointsIOObject res = detect(new ImagePlus("images/test_gs.jpg"));
		assertEquals(1, res.size());
		assertOnTheFace(res.getPoint(0));
	}

	/**
	 * The face of the test photo spans about x 85-150, y 20-95: the rectangle lies on it and holds
	 * its centre.
	 */
	public static void assertOnTheFace(InterrestArea a)
	{
		// A margin of 5 pixels around the face span: the rectangle must stay within x 80-155 and y
		// 15-100.
		assertTrue(a.toString(), a.x >= 80 && a.y >= 15 && a.x + a.width <= 155 && a.y + a.height <= 100);
		// It must also straddle the block x 115-120, y 55-60 around the face centre.
		assertTrue(a.x < 115 && a.x + a.width > 120 && a.y < 55 && a.y + a.height > 60);
	}

	@Test
	public void findsNothingInPlainImage()
	{
		// A uniform 256x256 field of 128 has no edges, so the cascade must report nothing.
		ByteProcessor ip = new ByteProcessor(256, 256);
		ip.setValue(128);
		ip.fill();
		assertEquals(0, detect(new ImagePlus("plain", ip)).size());
	}

	/**
	 * Adds one stage holding only the leftBrighter feature, with threshold 0.5. It returns the
	 * same detector, typed as passed in, so a test can build and equip a detector in one
	 * expression.
	 */
	private static <T extends Detector> T withStage(T d)
	{
		StageSum s = new StageSum(0.5f);
		s.add(ExactSizeDetectorTest.leftBrighter());
		d.addStage(s);
		return d;
	}

	@Test
	public void exactSizeDetectorReturnsTheWindowWhenStagesPass()
	{
		ExactSizeDetector d = withStage(new ExactSizeDetector(24, 24));
		// The exact-size detector judges only the window at the origin and returns it at its own
		// 24-pixel width, not the 48-pixel image width. With the other stripe placement the stage
		// fails and nothing is returned.
		PointsIOObject res = d.matchPattern(ExactSizeDetectorTest.stripe(48, 48, 0, 12));
		assertEquals(1, res.size());
		assertEquals(24, res.getPoint(0).width);
		assertEquals(0, d.matchPattern(ExactSizeDetectorTest.stripe(48, 48, 12, 24)).size());
	}

	/**
	 * The timeout catches a scan whose step rounds down to zero pixels and never advances.
	 */
	@Test(timeout = 10000)
	public void scanMovesAtLeastOnePixel()
	{
		// 24 * 0.01 is below one pixel: the windows at x = 0 to 24 are all tried, those at 1 to 23
		// see a brighter left half and make one cluster around x = 12.
		Detector d = withStage(new Detector(1.0f, 2.0f, 0.01f, 0, false, false));
		// No init call loads a cascade here, so the 24x24 window size is given directly.
		d.setSize(new Dimension(24, 24));
		ImagePlus img = ExactSizeDetectorTest.stripe(48, 24, 0, 24);
		PointsIOObject res = d.detectObjects(img, new IntegralImage(img));
		assertEquals(1, res.size());
		assertEquals(12, res.getPoint(0).x);
	}

	@Test
	public void fitToActSizeDetectorReturnsTheWholeImageWhenStagesPass()
	{
		// Unlike the exact-size detector, this one returns a rectangle as wide as the whole
		// 96-pixel image, not 24.
		FitToActSizeDetector d = withStage(new FitToActSizeDetector(24, 24));
		PointsIOObject res = d.matchPattern(ExactSizeDetectorTest.stripe(96, 48, 0, 48));
		assertEquals(1, res.size());
		assertEquals(96, res.getPoint(0).width);
		assertEquals(0, d.matchPattern(ExactSizeDetectorTest.stripe(96, 48, 48, 96)).size());
	}
}
