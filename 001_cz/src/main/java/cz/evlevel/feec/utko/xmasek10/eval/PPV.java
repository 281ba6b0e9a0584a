package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

/**
 * PPV performance metrics to evaluate performance of the tested detector
 *
 */
public class PPV extends BasePerformanceEvaluator{

	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		// Share of positive predictions that are correct; tp+fp of zero yields NaN.
		return  (double)tp / (double)(tp + fp);
	}

}
