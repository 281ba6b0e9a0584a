/*
 * Stand-in for the host program's (RapidMiner's) InputPorts: the input ports of one operator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InputPorts {

	private final List<InputPort> ports = new ArrayList<InputPort>();

	public InputPort createPort(String name) {
		InputPort port = new InputPort(name);
		ports.add(port);
		return port;
	}

	/** The port expects objects of the given class; getData checks the class it is asked for. */
	public InputPort createPort(String name, Class<? extends IOObject> expected) {
		return createPort(name);
	}

	public List<InputPort> getAllPorts() {
		return ports;
	}
}
