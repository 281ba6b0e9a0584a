/*
 * Stand-in for the host program's (RapidMiner's) OutputPorts: the output ports of one operator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OutputPorts {

	private final List<OutputPort> ports = new ArrayList<OutputPort>();

	public OutputPort createPort(String name) {
		OutputPort port = new OutputPort(name);
		ports.add(port);
		return port;
	}

	public List<OutputPort> getAllPorts() {
		return ports;
	}
}
