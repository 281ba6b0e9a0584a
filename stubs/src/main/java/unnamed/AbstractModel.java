/*
 * Stand-in for the host program's (RapidMiner's) AbstractModel: a model learnt from an example
 * set that labels other example sets.
 */
package unnamed;

public abstract class AbstractModel extends ResultObjectAdapter {

	private static final long serialVersionUID = 1L;

	private final ExampleSet trainingHeader;

	public AbstractModel(ExampleSet exampleSet) {
		this.trainingHeader = exampleSet;
	}

	/** The example set the model was learnt from (its attributes and label mapping). */
	public ExampleSet getTrainingHeader() {
		return trainingHeader;
	}

	public abstract ExampleSet apply(ExampleSet testSet) throws OperatorException;
}
