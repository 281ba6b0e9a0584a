/*
 * Stand-in for the host program's (RapidMiner's) InputPort: holds the object the host hands
 * the operator. Only the members the project and the host example call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InputPort {

	private final String name;

	private final List<Precondition> preconditions = new ArrayList<Precondition>();

	private IOObject data;

	public InputPort(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Called by the host: the object this port holds until the operator reads it. */
	public void receive(IOObject data) {
		this.data = data;
	}

	public <T extends IOObject> T getData(Class<T> desiredClass) throws OperatorException {
		if (data == null) {
			throw new OperatorException("No data at input port '" + name + "'.");
		}
		if (!desiredClass.isInstance(data)) {
			throw new OperatorException("Input port '" + name + "' holds " + data.getClass().getSimpleName()
					+ ", not " + desiredClass.getSimpleName() + ".");
		}
		return desiredClass.cast(data);
	}

	public void addPrecondition(Precondition precondition) {
		preconditions.add(precondition);
	}

	public List<Precondition> getPreconditions() {
		return preconditions;
	}
}
