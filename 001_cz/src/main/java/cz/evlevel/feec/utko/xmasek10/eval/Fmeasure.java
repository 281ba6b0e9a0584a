package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

/**
 * Fmeasure performance metrics to evaluate performance of the tested detector
 *
 */
public class Fmeasure extends BasePerformanceEvaluator{

	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		// Harmonic mean of precision and recall; e.g. tp=4, fp=1, fn=3 gives 8/12.
		return (double)(2*tp) / (double)(2*tp+fp+fn);
	}

}
