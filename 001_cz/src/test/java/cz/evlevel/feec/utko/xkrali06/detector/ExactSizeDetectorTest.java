package cz.evlevel.feec.utko.xkrali06.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.InterrestArea;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.Rect;
import cz.evlevel.feec.utko.xkrali06.StageSum;

import ij.ImagePlus;
import ij.process.ByteProcessor;

import java.awt.Dimension;

import org.junit.Test;

/**
 * One stage with one feature "left half minus right half" of a 24x24 window: +1 when the left
 * half is brighter, -1 when it is not.
 */
public class ExactSizeDetectorTest
{
	public static Feature leftBrighter()
	{
		Feature f = new Feature(0.1f, -1, 1, new Dimension(24, 24));
		f.add(new Rect(0, 0, 12, 24, 1));
		f.add(new Rect(12, 0, 12, 24, -1));
		return f;
	}

	/** Image black except the columns [from, to), which are white. */
	public static ImagePlus stripe(int width, int height, int from, int to)
	{
		ByteProcessor ip = new ByteProcessor(width, height);
		ip.setValue(255);
		ip.setRoi(from, 0, to - from, height);
		ip.fill();
		return new ImagePlus("stripe", ip);
	}

	private static <T extends ExactSizeDetector> T withStage(T d)
	{
		StageSum s = new StageSum(0.5f);
		s.add(leftBrighter());
		d.addStage(s);
		return d;
	}

	@Test
	public void exactSizeDetectorFollowsItsStage()
	{
		ExactSizeDetector d = withStage(new ExactSizeDetector(24, 24));
		assertTrue(d.matchPattern(stripe(24, 24, 0, 12)));
		assertFalse(d.matchPattern(stripe(24, 24, 12, 24)));
	}

	@Test
	public void fitToActSizeDetectorJudgesResizedImage()
	{
		FitToActSizeDetector d = withStage(new FitToActSizeDetector(24, 24));
		// At full size the left upper 24x24 window is all white and fails; resized it passes.
		assertTrue(d.matchPattern(stripe(96, 48, 0, 48)));
		assertFalse(d.matchPattern(stripe(96, 48, 48, 96)));
	}

	@Test(timeout = 10000)
	public void multiScaleDetectorGroupsHits()
	{
		MultiScaleDetector d = withStage(new MultiScaleDetector(24, 24));
		// Windows at x = 0, 2, ..., 24 (step 2): the ones at 2 to 22 see a brighter left half, each
		// joins the cluster of its left neighbour, and the cluster gives its mean rectangle. With
		// increment 0.01 the step of 0.24 pixel becomes 1 and the hits at 1 to 23 give the same.
		for (float increment : new float[] { 0.1f, 0.01f })
		{
			PointsIOObject res = d.detectObjects(stripe(48, 24, 0, 24), 1.0f, 2.0f, increment);
			assertEquals(1, res.size());
			InterrestArea a = res.getPoint(0);
			assertEquals(12, a.x);
			assertEquals(0, a.y);
			assertEquals(24, a.width);
			assertEquals(24, a.height);
		}
	}
}
