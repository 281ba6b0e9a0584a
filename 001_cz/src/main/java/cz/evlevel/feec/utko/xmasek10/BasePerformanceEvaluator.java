package cz.evlevel.feec.utko.xmasek10;

/**
 * Builds the confusion matrix for one threshold; a subclass turns the four counts into a score.
 */
public abstract class BasePerformanceEvaluator implements IEvaluator {

	@Override
	public double evaluate(DataSet dataSet, double threshold, int positiveClass) {

		int tn = 0, tp = 0, fn = 0, fp = 0;
		// projedem vsechny vzorky
		for (int i = 0; i < dataSet.size(); i++) {
			double value = dataSet.getValue(i);
			// Only values strictly above the threshold count as positive, so a sample equal to the
			// threshold is counted negative.
			if (value > threshold) { // kladna klasifikace
				if (dataSet.getClazz(i) == positiveClass) {
					// je pozitivni trida
					tp++;
				} else {
					fp++;
				}
			} else { // zaporna klasifikace
				if (dataSet.getClazz(i) != positiveClass) {
					// neni pozitivni trida
					tn++;
				} else {
					fn++;
				}
			}

			dataSet.getClazz(i);
		}

		return computePerformance(tp, tn, fp, fn);
	}

	// vypocet miry kvality z matice zamen, implementuji potomci
	public abstract double computePerformance(int tp, int tn, int fp, int fn);
}
