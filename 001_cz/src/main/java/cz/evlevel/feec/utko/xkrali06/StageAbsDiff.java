package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Stage detector that requires exactly two features and compares the absolute
 * difference of their values with the threshold.
 */
public class StageAbsDiff extends Stage
{

	public StageAbsDiff(float threshold)
	{
		super(threshold);
	}

	@Override
	public boolean pass(IntegralImage integralImage, int x, int y, float scale)
	{
		// The count is checked on every call, not in add, so a wrongly built stage fails only when
		// it is evaluated.
		if (features.size() != 2)
			throw new RuntimeException("The operator StageAbsDiff has to have exactly two features.");
		float val1 = features.get(0).getVal(integralImage, x, y, scale);
		float val2 = features.get(1).getVal(integralImage, x, y, scale);
		// The comparison is strict, so a difference equal to the threshold fails.
		if (Math.abs(val1 - val2) > threshold)
		{
			return true;

		}
		else
		{
			return false;
		}
	}

}
