/*
 * Stand-in for the host program's (RapidMiner's) GenerateNewMDRule: the output port gets new
 * meta data, which an operator may change in modifyMetaData.
 */
package unnamed;

public class GenerateNewMDRule implements MDTransformationRule {

	private final OutputPort outputPort;

	private final MetaData metaData;

	public GenerateNewMDRule(OutputPort outputPort, MetaData metaData) {
		this.outputPort = outputPort;
		this.metaData = metaData;
	}

	public OutputPort getOutputPort() {
		return outputPort;
	}

	public MetaData getMetaData() {
		return metaData;
	}

	public MetaData modifyMetaData(MetaData metaData) {
		return metaData;
	}
}
