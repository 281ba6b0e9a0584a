package unnamed;

import java.io.Serializable;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Image prepared for the detectors, built over its integral image.
 */
public class Ehog implements Serializable {

	private static final long serialVersionUID = 1L;
	private IntegralImage integralImage;

	public Ehog(IntegralImage integralImage) {
		this.integralImage = integralImage;
	}

	public IntegralImage getUnderlyingIntegralImage() {
		return integralImage;
	}
}
