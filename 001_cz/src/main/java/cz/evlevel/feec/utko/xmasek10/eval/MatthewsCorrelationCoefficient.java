package cz.evlevel.feec.utko.xmasek10.eval;

import cz.evlevel.feec.utko.xmasek10.BasePerformanceEvaluator;

/**
 * Matthews correlation coefficient performance metrics to evaluate performance of the tested detector
 *
 */
public class MatthewsCorrelationCoefficient extends BasePerformanceEvaluator{

	@Override
	public double computePerformance(int tp, int tn, int fp, int fn) {
		// Ranges -1 to 1: 1 for a perfect split, -1 for an inverse one; 0 when a row or column
		// of the confusion matrix is empty.
		double denominator = Math.sqrt((double)(tp + fp) * (tp + fn) * (tn + fp) * (tn + fn));
		if (denominator == 0)
			return 0;
		return ((double)tp * tn - (double)fp * fn) / denominator;
	}

}
