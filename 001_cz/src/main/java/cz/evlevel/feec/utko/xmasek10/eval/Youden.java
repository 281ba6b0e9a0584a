package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

/**
 * Youden performance metrics to evaluate performance of the tested detector
 *
 */
public class Youden extends BasePerformanceEvaluator{
	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		// Sensitivity plus specificity minus one, ranging -1 to 1; e.g. 0.9 + 0.8 - 1 = 0.7.
		return (double)tp / (double)(tp + fn) + (double)tn/(double)(fp+tn)-1;
	}

}
