/*
 * Stand-in for the host program's (RapidMiner's) SimplePrecondition: the input port expects an
 * object of the class the meta data names.
 */
package unnamed;

public class SimplePrecondition implements Precondition {

	private final InputPort inputPort;

	private final MetaData metaData;

	public SimplePrecondition(InputPort inputPort, MetaData metaData) {
		this.inputPort = inputPort;
		this.metaData = metaData;
	}

	public InputPort getInputPort() {
		return inputPort;
	}

	public MetaData getMetaData() {
		return metaData;
	}
}
