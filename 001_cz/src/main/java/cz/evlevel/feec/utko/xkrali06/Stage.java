package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Stage class represents a partial decision on the Detector's input.
 */
public abstract class Stage implements Serializable
{
	private static final long serialVersionUID = 295560704236677773L;

	// Features comprising this stage.
	protected List<Feature> features;

	// Threshold for the stage.
	protected float threshold;

	/**
	 * Features start empty and keep insertion order. StageAbsDiff relies on this order to pick its
	 * first two features.
	 */
	public Stage(float threshold)
	{
		this.threshold = threshold;
		features = new LinkedList<Feature>();
	}

	/**
	 * Adds a single feature to the stage.
	 */
	public void add(Feature f)
	{
		features.add(f);
	}

	/**
	 * Decides whether the image with left upper corner on (x, y) and passed scale
	 * passes through this stage.
	 */
	public abstract boolean pass(IntegralImage integralImage, int x, int y, float scale);

	@Override
	public String toString()
	{
		// Each feature is followed by ", ", and a stage with no features yields an empty string.
		String s = "";

		for (Feature f : features)
		{
			s += f + ", ";
		}

		return s;
	}
}
