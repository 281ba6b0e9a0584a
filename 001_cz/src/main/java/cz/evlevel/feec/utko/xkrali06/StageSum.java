/*
 * Adds the signed feature values and passes when the total is strictly above the threshold. With
 * threshold 0.1, values 0.05 and 0.08 total 0.13 and pass.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Stage detecting sum of many features.
 */
public class StageSum extends Stage
{
	private static final long serialVersionUID = 3809130653618531682L;

	public StageSum(float threshold)
	{
		super(threshold);
	}

	@Override
	public boolean pass(IntegralImage integralImage, int x, int y, float scale)
	{
		float sum = 0;
		for (Feature f : features)
		{
			sum += f.getVal(integralImage, x, y, scale);
		}
		if (sum > threshold)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
