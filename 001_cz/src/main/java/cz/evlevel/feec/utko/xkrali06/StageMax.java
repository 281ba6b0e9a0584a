/*
 * Passes when the largest feature value is strictly above the threshold, which means at least one
 * feature exceeds it. An empty stage keeps -Float.MAX_VALUE and fails for any finite threshold.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Stage detecting max. of many features.
 */
public class StageMax extends Stage
{

	public StageMax(float threshold)
	{
		super(threshold);
	}

	@Override
	public boolean pass(IntegralImage integralImage, int x, int y, float scale)
	{
		float max = -Float.MAX_VALUE;
		for (Feature f : features)
		{
			float val = f.getVal(integralImage, x, y, scale);
			if (val > max)
			{
				max = val;
			}
		}
		if (max > threshold)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
