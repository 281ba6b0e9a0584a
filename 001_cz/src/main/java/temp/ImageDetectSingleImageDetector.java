package temp;

import java.io.Serializable;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Detector of one window: the cascade of a ViolaJonesDetector evaluated at the set position at
 * scale 1.
 */
public class ImageDetectSingleImageDetector implements Serializable {

	private static final long serialVersionUID = 1L;
	private ViolaJonesDetector cascade;
	private int positionX, positionY;

	public ImageDetectSingleImageDetector(ViolaJonesDetector cascade) {
		this.cascade = cascade;
	}

	public void setPosition(int x, int y) {
		this.positionX = x;
		this.positionY = y;
	}

	public int getWindowSizeX() {
		return cascade.getWindowSizeX();
	}

	public int getWindowSizeY() {
		return cascade.getWindowSizeY();
	}

	/**
	 * 1 when every stage accepts the window at the position, -1 when one rejects it.
	 */
	public int getPrediction(IntegralImage integralImage) {
		return cascade.matchPattern(integralImage, positionX, positionY, 1) ? 1 : -1;
	}
}
