/*
 * Stand-in for the host program's (RapidMiner's) ExampleSetPrecondition: the input port expects
 * an example set with attributes of the given value type (see Ontology).
 */
package unnamed;

public class ExampleSetPrecondition implements Precondition {

	private final InputPort inputPort;

	private final int valueType;

	public ExampleSetPrecondition(InputPort inputPort, int valueType) {
		this.inputPort = inputPort;
		this.valueType = valueType;
	}

	public InputPort getInputPort() {
		return inputPort;
	}

	public int getValueType() {
		return valueType;
	}
}
