/*
 * Stand-in for the host program's (RapidMiner's) OutputPort: keeps what the operator delivers
 * for the host to pass on.
 */
package unnamed;

public class OutputPort {

	private final String name;

	private IOObject data;

	public OutputPort(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void deliver(IOObject object) {
		this.data = object;
	}

	/** Called by the host: the last object delivered, or null. */
	public IOObject getData() {
		return data;
	}
}
