package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

/**
 * NPV performance metrics to evaluate performance of the tested detector
 *
 */
public class NPV extends BasePerformanceEvaluator{
	
	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		// Share of negative predictions that are correct; tn+fn of zero yields NaN.
		return  (double)tn/(double)(tn+fn);
	}

}
