/*
 * Stage that adds up leaf values: for each feature, the value getRectSumNorm returns at the window
 * selects the feature's left value if it is below the feature threshold and its right value
 * otherwise, and the window passes when the total reaches the stage threshold.
 */
package com.solrevex.operator.preprocessing.transformation;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

public class StageSum extends Stage
{
	private static final long serialVersionUID = 3809130653618531682L;

	public StageSum(float threshold)
	{
		super(threshold);
	}

	/**
	 * Adds the feature as a weak classifier with its threshold and its left and right leaf values.
	 */
	public void addWeakClassifier(Feature feature, float threshold, float left, float right)
	{
		// Writes into the passed object, so reusing one Feature in two calls leaves both list
		// entries with the last threshold and leaves.
		feature.threshold = threshold;
		feature.setLeft(left);
		feature.setRight(right);
		add(feature);
	}

    public boolean pass(IntegralImage integralImage,int x,int y,float scale)
    {
		float sum = 0;
		
		for(Feature f : features)
		{
			float fsum = (float) f.getRectSumNorm(integralImage, x, y, scale);

			// A value equal to the threshold takes the right value.
			if(fsum < f.getThreshold())
				sum += f.getLeft();
			else
				sum += f.getRight();
		}
		
		// Ties pass: with leaves -1 and 1 picked once each, sum is 0, which passes a stage
		// threshold of 0.
		return (sum >= this.threshold);
    }
}
