package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

/**
 * Accuracy performance metrics to evaluate performance of the tested detector
 *
 */
public class AccuracyPerformance extends BasePerformanceEvaluator{

	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		// Cast before dividing so the ratio is not truncated; all counts zero gives NaN.
		return  (double)(tp + tn)/(fp + fn + tp + tn);
	}

}
