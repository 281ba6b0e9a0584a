/*
 * Checks ImagePlusGSIOObject. Built from a colour wrapper, it must turn both the image and its
 * process area into 8-bit gray and set a 60x60 window at the origin that lies within bounds. Built
 * with an explicit mask, it must read fitness from that mask.
 */
package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;
import ij.process.FloatProcessor;

import org.junit.Test;

public class ImagePlusGSIOObjectTest {

	@Test
	public void imageThatIsNotShown() {
		String file = "images/set/face/astronaut_rgb.png";
		ImagePlus image = new ImagePlus(file);
		assertEquals(ImagePlus.COLOR_RGB, image.getType());

		// The source image is RGB and is never shown; wrapping its colour wrapper must still
		// produce GRAY8 for both the image and the process area.
		ImagePlusGSIOObject gray = new ImagePlusGSIOObject(new ImagePlusClrIOObject(file, image));

		assertEquals(0, gray.getWindowXPosition());
		assertEquals(0, gray.getWindowYPosition());
		assertEquals(60, gray.getWindowWidth());
		assertEquals(60, gray.getWindowHeight());
		assertTrue(gray.checkWindowBounds());
		assertEquals(ImagePlus.GRAY8, gray.getImage().getType());
		assertEquals(ImagePlus.GRAY8, gray.getProcessArea().getType());
	}

	/** The wrapper built with a mask filters by that mask, not by one made from the image. */
	@Test
	public void keepsTheMaskPassedIn() {
		String file = "images/test_face_gs.png";
		FloatProcessor fp = new FloatProcessor(50, 50);
		fp.setValue(0.5);
		fp.fill();
		ImagePlus mask = new ImagePlus("mask", fp);

		// The mask is filled with 0.5, so the fitness at (25, 25) must be exactly 0.5, whatever
		// the face image holds.
		assertEquals(0.5, new ImagePlusGSIOObject(file, new ImagePlus(file), mask).getFitnessValue(25, 25), 0);
	}
}
