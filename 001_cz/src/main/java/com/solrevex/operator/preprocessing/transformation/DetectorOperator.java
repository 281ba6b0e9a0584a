/*
 * Takes an AdaBoost model and a gray image from the two input ports, turns the model's weak
 * classifiers into a growing cascade, runs one of three detectors chosen by the scale type
 * parameter, and delivers the rectangles found as points. The cascade is rebuilt on each doWork
 * call. Only the multi scale detector reads the scan parameters; the other two judge a single
 * window.
 */
package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import java.util.ArrayList;
import java.util.List;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import unnamed.BooleanParameterCondition;
import unnamed.EqualTypeCondition;
import unnamed.GenerateNewMDRule;
import unnamed.InputPort;
import unnamed.MetaData;
import unnamed.Model;
import unnamed.Operator;
import unnamed.OperatorDescription;
import unnamed.OperatorException;
import unnamed.OutputPort;
import unnamed.ParameterType;
import unnamed.ParameterTypeBoolean;
import unnamed.ParameterTypeCategory;
import unnamed.ParameterTypeDouble;
import unnamed.ParameterTypeInt;
import unnamed.SimplePrecondition;

/**
 * Detects objects in a gray image with a cascade built from the weak classifiers of an AdaBoost
 * model and delivers the rectangles found.
 */
public class DetectorOperator extends Operator {

	// named parameters:
	private static final String PARAM_NUM_OF_STAGES = "number_of_stages";
	private static final String PARAM_NUM_OF_FEATURES = "number_of_new_features_per_stage";
	private static final String PARAM_BASE_SCALE = "base_scale";
	private static final String PARAM_SCALE_INCREMENT = "scale_increment";
	private static final String PARAM_INCREMENT = "increment";
	private static final String PARAM_MIN_NEIGHBORS = "min_neighbors";
	/**
	 * The key under which the boolean parameter is stored and read; getParameterTypes and doWork
	 * must use the same string.
	 */
	private static final String PARAM_USE_MIN_NEI = "use_min_neigbors";

	/**
	 * How the image is judged: the model's window in the left upper corner, the whole image
	 * resized to the window, or windows of growing size all over the image.
	 */
	private static String[] SCALE_TYPES = { "exact size", "fit to actual size", "multi scale" };
	private static final String PARAM_CATEGORY = "scale types";

	// in- out- ports
	private OutputPort out;
	private InputPort modelIn;
	private InputPort imgIn;

	Feature f;

	public DetectorOperator(OperatorDescription description) {
		super(description);
		out = getOutputPorts().createPort("points");
		modelIn = getInputPorts().createPort("model");
		imgIn = getInputPorts().createPort("image");
		getTransformer().addRule(new GenerateNewMDRule(out, new MetaData(PointsIOObject.class)));
		imgIn.addPrecondition(new SimplePrecondition(imgIn, new MetaData(ImagePlusGSIOObject.class)));
		modelIn.addPrecondition(new SimplePrecondition(modelIn, new MetaData(Model.class)));
	}

	@Override
	public void doWork() throws OperatorException {
		int numOfStages = getParameterAsInt(PARAM_NUM_OF_STAGES);
		int numOfFeatures = getParameterAsInt(PARAM_NUM_OF_FEATURES);
		double baseScale = getParameterAsDouble(PARAM_BASE_SCALE);
		boolean useMinNei = getParameterAsBoolean(PARAM_USE_MIN_NEI);
		// Read as a double and cast to int below, so 2.7 keeps windows grouped with at least 2
		// hits.
		double minNeighbors = getParameterAsDouble(PARAM_MIN_NEIGHBORS);
		double scaleIncrement = getParameterAsDouble(PARAM_SCALE_INCREMENT);
		double increment = getParameterAsDouble(PARAM_INCREMENT);
		// The category comes back as its index in SCALE_TYPES, so 0 is exact size and 1 is fit to
		// actual size; every other index takes the multi scale branch.
		int scaleType = getParameterAsInt(PARAM_CATEGORY);

		AdaBoostIOObject model = modelIn.getData(AdaBoostIOObject.class);
		ImagePlus image = imgIn.getData(ImagePlusGSIOObject.class).getImage();
		// Built before the scale type is checked, because all three detectors run the same
		// cascade.
		List<Stage> cascade = createCascade(numOfFeatures, numOfStages, model.getStages());

		PointsIOObject points;
		if (scaleType == 0) {
			// The window has the model's training size and is judged at the left upper corner, so
			// an image smaller than the window is not resized.
			ExactSizeDetector detector = new ExactSizeDetector(model.getSize().width, model.getSize().height);
			detector.setCascade(cascade);
			points = detector.matchPattern(image);
		} else if (scaleType == 1) {
			FitToActSizeDetector detector = new FitToActSizeDetector(model.getSize().width, model.getSize().height);
			detector.setCascade(cascade);
			points = detector.matchPattern(image);
		} else {
			// Without min_neighbors every group of overlapping windows gives its rectangle.
			Detector detector = new Detector((float) baseScale, (float) scaleIncrement, (float) increment,
					useMinNei ? (int) minNeighbors : 0, false, false);
			detector.setCascade(cascade);
			// Needed because this constructor starts with a window of 0 by 0; the scan sizes its
			// windows from the model size times the scale.
			detector.setSize(model.getSize());
			// The integral image is made from the same image that is scanned, as detectObjects
			// requires.
			points = detector.detectObjects(image, new IntegralImage(image));
		}
		out.deliver(points);
	}

	/**
	 * Stage k (from 1) sums the first k * numOfFeatures features of the stages in cascadeList, in
	 * their order (all of them when there are fewer), and passes on half of their votes, as
	 * FEPerformanceEvaluator.test judges.
	 */
	private List<Stage> createCascade(int numOfFeatures, int numOfStages, List<Stage> cascadeList) {
		List<Feature> features = new ArrayList<Feature>();
		// Features keep the model's stage order, so the early cascade stages hold the first weak
		// classifiers.
		for (Stage stage : cascadeList)
			features.addAll(stage.getFeatures());

		List<Stage> cascade = new ArrayList<Stage>();
		for (int k = 1; k <= numOfStages; k++) {
			StageSum stage = new StageSum(0);
			float threshold = 0;
			// With numOfFeatures 3 and five features in all, stage 1 takes features 0 to 2, and
			// stages 2 and 3 both take all five, because the feature count ends the loop first.
			for (int i = 0; i < k * numOfFeatures && i < features.size(); i++) {
				stage.add(features.get(i));
				// One leaf is the vote, the other 0.
				threshold += (features.get(i).getLeft() + features.get(i).getRight()) / 2;
			}
			// Each stage is created with threshold 0, so the threshold is set only after the loop
			// has summed the half votes.
			stage.setStageThreshold(threshold);
			cascade.add(stage);
		}
		return cascade;
	}


	@Override
	public List<ParameterType> getParameterTypes() {
		List<ParameterType> types = super.getParameterTypes();
		types.add(new ParameterTypeCategory(PARAM_CATEGORY, "How the image is judged.", SCALE_TYPES, 0));
		ParameterType type = new ParameterTypeDouble(PARAM_BASE_SCALE, "Window scale to start with.", 0, Double.MAX_VALUE, 1.0);
		// Tied to category index 2, multi scale, the only branch that reads the scan parameters.
		type.registerDependencyCondition(new EqualTypeCondition(this, PARAM_CATEGORY, SCALE_TYPES, true, 2));
		types.add(type);
		type = new ParameterTypeDouble(PARAM_SCALE_INCREMENT, "Factor of the next window scale.", 1, Double.MAX_VALUE, 1.1);
		type.registerDependencyCondition(new EqualTypeCondition(this, PARAM_CATEGORY, SCALE_TYPES, true, 2));
		types.add(type);
		// With a window side of 24 at scale 1 and the default 0.1, the shift is (int) 2.4, so 2
		// pixels; a shift below one pixel is raised to 1.
		type = new ParameterTypeDouble(PARAM_INCREMENT, "Window shift as a part of the window side.", 0, 1, 0.1);
		type.registerDependencyCondition(new EqualTypeCondition(this, PARAM_CATEGORY, SCALE_TYPES, true, 2));
		types.add(type);
		type = new ParameterTypeDouble(PARAM_MIN_NEIGHBORS, "Least number of overlapping hits that make an object.", 0, Double.MAX_VALUE, 2);
		// Shown only while use_min_neigbors is true; when it is false, doWork passes 0 to the
		// detector.
		type.registerDependencyCondition(new BooleanParameterCondition(this, PARAM_USE_MIN_NEI, true, true));
		types.add(type);
		types.add(new ParameterTypeBoolean(PARAM_USE_MIN_NEI, "Keep only objects with min_neighbors hits.", false));
		types.add(new ParameterTypeInt(PARAM_NUM_OF_STAGES, "Number of stages of the cascade.", 1, Integer.MAX_VALUE, 3));
		types.add(new ParameterTypeInt(PARAM_NUM_OF_FEATURES, "Number of weak classifiers each stage adds to those of the stage before.", 1, Integer.MAX_VALUE, 3));
		return types;
	}

}
