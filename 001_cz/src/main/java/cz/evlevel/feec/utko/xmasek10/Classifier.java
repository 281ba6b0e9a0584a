/*
 * Holds one chosen weak classifier: its Feature, threshold, polarity, weighted error and the best
 * absolute MCC found for that feature.
 */
package cz.evlevel.feec.utko.xmasek10;

import cz.evlevel.feec.utko.xkrali06.Feature;

public class Classifier {

	public Feature f;
	public double error;
	public double threshold;
	public int polarity;
	public double maxValMCC;

	public Classifier(double threshold, int polarity, Feature f, double error,
			double maxValMCC) {
		this.threshold = threshold;
		this.polarity = polarity;
		this.f = f;
		this.error = error;
		this.maxValMCC = maxValMCC;
	}

}
