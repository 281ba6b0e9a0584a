/*
 * Returns the share of actual negatives rejected, tn/(tn+fp); e.g. tn 90, fp 10 gives 0.9.
 */
package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

public class Specificita extends BasePerformanceEvaluator{
	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		return (double)tn /(double)(tn+fp);
	}

}
