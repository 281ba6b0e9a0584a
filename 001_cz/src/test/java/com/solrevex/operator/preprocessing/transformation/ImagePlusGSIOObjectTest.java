package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;

import org.junit.Test;

public class ImagePlusGSIOObjectTest {

	@Test
	public void imageThatIsNotShown() {
		String file = "images/set/face/astronaut_rgb.png";
		ImagePlus image = new ImagePlus(file);
		assertEquals(ImagePlus.COLOR_RGB, image.getType());

		ImagePlusGSIOObject gray = new ImagePlusGSIOObject(new ImagePlusClrIOObject(file, image));

		assertEquals(0, gray.getWindowXPosition());
		assertEquals(0, gray.getWindowYPosition());
		assertEquals(60, gray.getWindowWidth());
		assertEquals(60, gray.getWindowHeight());
		assertTrue(gray.checkWindowBounds());
		assertEquals(ImagePlus.GRAY8, gray.getImage().getType());
		assertEquals(ImagePlus.GRAY8, gray.getProcessArea().getType());
	}
}
