/*
 * Sums the absolute values of all feature values and passes only when that sum is strictly above
 * the threshold. An empty stage sums to 0.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Stage detecting sum of absolute values of many features.
 */
public class StageAbsSum extends Stage
{

	public StageAbsSum(float threshold)
	{
		super(threshold);
	}

	@Override
	public boolean pass(IntegralImage integralImage, int x, int y, float scale)
	{
		float sum = 0;
		for (Feature f : features)
		{
			sum += Math.abs(f.getVal(integralImage, x, y, scale));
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
