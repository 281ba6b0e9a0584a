/*
 * Passes only when the smallest feature value is strictly above the threshold, which means every
 * feature exceeds it. An empty stage keeps Float.MAX_VALUE and passes for any lower threshold.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Stage detecting min. of many features.
 */
public class StageMin extends Stage
{

	public StageMin(float threshold)
	{
		super(threshold);
	}

	@Override
	public boolean pass(IntegralImage integralImage, int x, int y, float scale)
	{
		float min = Float.MAX_VALUE;
		for (Feature f : features)
		{
			float val = f.getVal(integralImage, x, y, scale);
			if (val < min)
			{
				min = val;
			}
		}
		if (min > threshold)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
