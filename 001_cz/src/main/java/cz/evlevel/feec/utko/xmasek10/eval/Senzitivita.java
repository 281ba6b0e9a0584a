/*
 * Returns the share of actual positives the detector found, tp/(tp+fn), or NaN when both are zero.
 */
package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

public class Senzitivita extends BasePerformanceEvaluator{

	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		return (double)tp/(double)(tp + fn);
	}

}
