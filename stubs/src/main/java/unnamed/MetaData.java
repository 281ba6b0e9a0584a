/*
 * Stand-in for the host program's (RapidMiner's) MetaData: what is known of a port's object
 * before the operator runs.
 */
package unnamed;

public class MetaData {

	private Class<? extends IOObject> dataClass = IOObject.class;

	public MetaData() {
	}

	public MetaData(Class<? extends IOObject> dataClass) {
		this.dataClass = dataClass;
	}
}
