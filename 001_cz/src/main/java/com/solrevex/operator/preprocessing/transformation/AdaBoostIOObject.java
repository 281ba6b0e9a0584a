package com.solrevex.operator.preprocessing.transformation;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.IRectangle;
import cz.evlevel.feec.utko.xmasek10.Classifier;
import cz.evlevel.feec.utko.xmasek10.FEPerformanceEvaluator;
import unnamed.Model;
import unnamed.ResultObjectAdapter;

/**
 * AdaBoost model: the weak classifiers FEPerformanceEvaluator.train chose, in the order it chose
 * them, and the window size they were trained on.
 */
public class AdaBoostIOObject extends ResultObjectAdapter implements Model {

	private static final long serialVersionUID = 1L;

	private List<Classifier> classifiers;

	private Dimension size;

	public AdaBoostIOObject(List<Classifier> classifiers, Dimension size) {
		this.classifiers = classifiers;
		this.size = size;
	}

	/**
	 * Trains on the 24x24 sets FEPerformanceEvaluator reads from the dataset folder (relative to
	 * the working directory).
	 */
	public AdaBoostIOObject() {
		this(train(), new Dimension(24, 24));
	}

	private static List<Classifier> train() {
		FEPerformanceEvaluator p = new FEPerformanceEvaluator();
		p.train();
		return p.getClassifierList();
	}

	public List<Classifier> getClassifiers() {
		return classifiers;
	}

	public Dimension getSize() {
		return size;
	}

	/**
	 * One stage per weak classifier, in the model's order. Its feature votes alpha = ln((1-e)/e)
	 * on the side FEPerformanceEvaluator.valueOfClassifier reads as class 1 (below the threshold
	 * for polarity 1, at or above it otherwise) and 0 on the other side; the stage passes on half
	 * of alpha, so alone it predicts as the weak classifier does.
	 */
	public List<Stage> getStages() {
		List<Stage> stages = new ArrayList<Stage>();
		for (Classifier c : classifiers) {
			float alpha = (float) Math.log((1 - c.error) / c.error);
			Feature f = new Feature((float) c.threshold, c.polarity == 1 ? alpha : 0, c.polarity == 1 ? 0 : alpha, size);
			for (IRectangle r : c.f.getRects())
				f.add(r);
			StageSum stage = new StageSum(alpha / 2);
			stage.add(f);
			stages.add(stage);
		}
		return stages;
	}
}
