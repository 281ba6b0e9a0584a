package com.solrevex.operator.preprocessing.transformation;

import java.util.List;

import unnamed.Feature;
import unnamed.InputPort;
import unnamed.Operator;
import unnamed.OperatorDescription;
import unnamed.OperatorException;
import unnamed.OutputPort;
import unnamed.ParameterType;

/**
 * The constructor throws after super(description) returns, so construction never completes.
 * doWork, createCascade and getParameterTypes throw as well.
 */
public class DetectorOperator extends Operator {

	// named parameters:
	private static final String PARAM_NUM_OF_STAGES = "number_of_stages";
	/**
	 * Parameter keys are looked up by their exact string. Renaming one loses any value stored
	 * under the old key, so the use_min_neigbors key below must keep its current spelling.
	 */
	private static final String PARAM_NUM_OF_FEATURES = "number_of_new_features_per_stage";
	private static final String PARAM_BASE_SCALE = "base_scale";
	private static final String PARAM_SCALE_INCREMENT = "scale_increment";
	private static final String PARAM_INCREMENT = "increment";
	private static final String PARAM_MIN_NEIGHBORS = "min_neighbors";
	private static final String PARAM_USE_MIN_NEI = "use_min_neigbors";

	/**
	 * Not final and not assigned here, so it stays null until something assigns it. Any read
	 * before then yields null.
	 */
	private static String[] SCALE_TYPES;
	/**
	 * Unlike the other keys, this one contains a space rather than an underscore.
	 */
	private static final String PARAM_CATEGORY = "scale types";

	// in- out- ports
	private OutputPort out;
	/**
	 * These ports are never assigned, because the constructor throws before any field is set.
	 */
	private InputPort modelIn;
	private InputPort imgIn;

	/**
	 * Package-private and left null, since the constructor throws before any assignment.
	 */
	Feature f;

	/**
	 * Java requires super(description) to stay first. The Error is thrown only after the
	 * superclass constructor has run.
	 */
	public DetectorOperator(OperatorDescription description) {
		super(description);
		throw new Error("Unresolved compilation problems: \n\tThe import com.solrevex.operator.Model cannot be resolved\n\tThe import com.solrevex.operator.Operator cannot be resolved\n\tThe import com.solrevex.operator.OperatorDescription cannot be resolved\n\tThe import com.solrevex.operator.OperatorException cannot be resolved\n\tThe import com.solrevex.operator.ports cannot be resolved\n\tThe import com.solrevex.operator.ports cannot be resolved\n\tThe import com.solrevex.operator.ports cannot be resolved\n\tThe import com.solrevex.operator.ports cannot be resolved\n\tThe import com.solrevex.parameter cannot be resolved\n\tThe import com.solrevex.parameter cannot be resolved\n\tThe import com.solrevex.parameter cannot be resolved\n\tThe import com.solrevex.parameter cannot be resolved\n\tThe import com.solrevex.parameter cannot be resolved\n\tThe import com.solrevex.parameter cannot be resolved\n\tThe import com.solrevex.parameter cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.IOObject cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.IOObject cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.io cannot be resolved\n\tThe import cz.evlevel.feec.imageprocessing.op cannot be resolved\n\tOperator cannot be resolved to a type\n\tOutputPort cannot be resolved to a type\n\tThe method getOutputPorts() is undefined for the type DetectorOperator\n\tInputPort cannot be resolved to a type\n\tThe method getInputPorts() is undefined for the type DetectorOperator\n\tInputPort cannot be resolved to a type\n\tThe method getInputPorts() is undefined for the type DetectorOperator\n\tOperatorDescription cannot be resolved to a type\n\tThe method getTransformer() is undefined for the type DetectorOperator\n\tOutputPort cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tInputPort cannot be resolved to a type\n\tSimplePrecondition cannot be resolved to a type\n\tInputPort cannot be resolved to a type\n\tMetaData cannot be resolved to a type\n\tInputPort cannot be resolved to a type\n\tSimplePrecondition cannot be resolved to a type\n\tInputPort cannot be resolved to a type\n\tMetaData cannot be resolved to a type\n\tModel cannot be resolved to a type\n\tSyntax error on token(s), misplaced construct(s)\n\tOperatorException cannot be resolved to a type\n\tThe method getParameterAsInt(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsInt(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsBoolean(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsInt(String) is undefined for the type DetectorOperator\n\tInputPort cannot be resolved to a type\n\tAdaBoostIOObject cannot be resolved to a type\n\tInputPort cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tSyntax error on tokens, Name expected instead\n\tSyntax error on token \"printFeatures\", = expected after this token\n\tSyntax error on tokens, delete these tokens\n\tThe method matchPattern(ImagePlus) from the type ExactSizeDetector refers to the missing type PointsIOObject\n\tThe method matchPattern(ImagePlus) from the type FitToActSizeDetector refers to the missing type PointsIOObject\n\tThe method detectObjects(ImagePlus, IntegralImage) is ambiguous for the type Detector\n\tOutputPort cannot be resolved to a type\n\tSyntax error on tokens, delete these tokens\n\tFeature cannot be resolved to a type\n\tIRectangle cannot be resolved to a type\n\tFeature cannot be resolved to a type\n\tIRectangle cannot be resolved to a type\n\tIRectangle cannot be resolved to a type\n\tSyntax error, insert \";\" to complete Statement\n\tSyntax error, insert \"}\" to complete Block\n\tSyntax error, insert \";\" to complete Statement\n\tFeature cannot be resolved to a type\n\tThe method getFeatures() from the type Stage refers to the missing type Feature\n\tSyntax error on tokens, delete these tokens\n\tParameterType cannot be resolved to a type\n\tParameterType cannot be resolved to a type\n\tOperator cannot be resolved to a type\n\tParameterTypeCategory cannot be resolved to a type\n\tParameterType cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tEqualTypeCondition cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tEqualTypeCondition cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tEqualTypeCondition cannot be resolved to a type\n\tParameterType cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tBooleanParameterCondition cannot be resolved to a type\n\tParameterTypeBoolean cannot be resolved to a type\n\tParameterTypeInt cannot be resolved to a type\n\tParameterTypeInt cannot be resolved to a type\n");
	}

	@Override
	public void doWork() throws OperatorException {
		throw new Error("Unresolved compilation problems: \n\tOperatorException cannot be resolved to a type\n\tThe method getParameterAsInt(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsInt(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsBoolean(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsDouble(String) is undefined for the type DetectorOperator\n\tThe method getParameterAsInt(String) is undefined for the type DetectorOperator\n\tInputPort cannot be resolved to a type\n\tAdaBoostIOObject cannot be resolved to a type\n\tInputPort cannot be resolved to a type\n\tPointsIOObject cannot be resolved to a type\n\tSyntax error on tokens, Name expected instead\n\tSyntax error on token \"printFeatures\", = expected after this token\n\tSyntax error on tokens, delete these tokens\n\tThe method matchPattern(ImagePlus) from the type ExactSizeDetector refers to the missing type PointsIOObject\n\tThe method matchPattern(ImagePlus) from the type FitToActSizeDetector refers to the missing type PointsIOObject\n\tThe method detectObjects(ImagePlus, IntegralImage) is ambiguous for the type Detector\n\tOutputPort cannot be resolved to a type\n");
	}

	/**
	 * Throws Error for any arguments. cascadeList is neither read nor returned, and zero or
	 * negative counts make no difference.
	 */
	private List<Stage> createCascade(int numOfFeatures, int numOfStages, List<Stage> cascadeList) {
		throw new Error("Unresolved compilation problems: \n\tFeature cannot be resolved to a type\n\tThe method getFeatures() from the type Stage refers to the missing type Feature\n\tSyntax error on tokens, delete these tokens\n");
	}


	@Override
	public List<ParameterType> getParameterTypes() {
		throw new Error("Unresolved compilation problems: \n\tParameterType cannot be resolved to a type\n\tParameterType cannot be resolved to a type\n\tOperator cannot be resolved to a type\n\tParameterTypeCategory cannot be resolved to a type\n\tParameterType cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tEqualTypeCondition cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tEqualTypeCondition cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tEqualTypeCondition cannot be resolved to a type\n\tParameterType cannot be resolved to a type\n\tParameterTypeDouble cannot be resolved to a type\n\tBooleanParameterCondition cannot be resolved to a type\n\tParameterTypeBoolean cannot be resolved to a type\n\tParameterTypeInt cannot be resolved to a type\n\tParameterTypeInt cannot be resolved to a type\n");
	}

}
