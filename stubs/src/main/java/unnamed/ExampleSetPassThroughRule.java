/*
 * Stand-in for the host program's (RapidMiner's) ExampleSetPassThroughRule: the output gets the
 * input's example set meta data, which an operator may change in modifyExampleSet.
 */
package unnamed;

public class ExampleSetPassThroughRule implements MDTransformationRule {

	private final InputPort inputPort;

	private final OutputPort outputPort;

	private final SetRelation relation;

	public ExampleSetPassThroughRule(InputPort inputPort, OutputPort outputPort, SetRelation relation) {
		this.inputPort = inputPort;
		this.outputPort = outputPort;
		this.relation = relation;
	}

	public InputPort getInputPort() {
		return inputPort;
	}

	public OutputPort getOutputPort() {
		return outputPort;
	}

	public SetRelation getRelation() {
		return relation;
	}

	public ExampleSetMetaData modifyExampleSet(ExampleSetMetaData metaData) throws UndefinedParameterError {
		return metaData;
	}
}
