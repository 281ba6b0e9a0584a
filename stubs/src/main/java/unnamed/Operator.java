/*
 * Stand-in for the host program's (RapidMiner's) Operator: the base of every operator. It holds
 * the ports, the meta data rules and the parameter values the host sets; the host calls doWork().
 * A list parameter is set as its values joined by commas and read as entries {row, value}.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Operator {

	private final OperatorDescription description;

	private final InputPorts inputPorts = new InputPorts();

	private final OutputPorts outputPorts = new OutputPorts();

	private final MDTransformer transformer = new MDTransformer();

	private final Map<String, String> parameters = new HashMap<String, String>();

	public Operator(OperatorDescription description) {
		this.description = description;
	}

	public OperatorDescription getOperatorDescription() {
		return description;
	}

	public InputPorts getInputPorts() {
		return inputPorts;
	}

	public OutputPorts getOutputPorts() {
		return outputPorts;
	}

	public MDTransformer getTransformer() {
		return transformer;
	}

	public abstract void doWork() throws OperatorException;

	/** The parameters the operator declares; subclasses add theirs to this list. */
	public List<ParameterType> getParameterTypes() {
		return new ArrayList<ParameterType>();
	}

	/** Called by the host. */
	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	/** The value set, else the default of the declared parameter. */
	public String getParameterAsString(String key) throws UndefinedParameterError {
		String value = parameters.get(key);
		ParameterType type = getParameterType(key);
		if (value == null && type != null && type.getDefaultValue() != null) {
			value = String.valueOf(type.getDefaultValue());
		}
		if (value == null) {
			throw new UndefinedParameterError(key);
		}
		return value;
	}

	/** A category parameter gives the index of its value. */
	public int getParameterAsInt(String key) throws UndefinedParameterError {
		ParameterType type = getParameterType(key);
		if (type instanceof ParameterTypeCategory) {
			return ((ParameterTypeCategory) type).getIndex(getParameterAsString(key).trim());
		}
		return Integer.parseInt(getParameterAsString(key).trim());
	}

	private ParameterType getParameterType(String key) {
		for (ParameterType type : getParameterTypes()) {
			if (type.getKey().equals(key)) {
				return type;
			}
		}
		return null;
	}

	public double getParameterAsDouble(String key) throws UndefinedParameterError {
		return Double.parseDouble(getParameterAsString(key).trim());
	}

	public boolean getParameterAsBoolean(String key) throws UndefinedParameterError {
		return Boolean.parseBoolean(getParameterAsString(key).trim());
	}

	public List<String[]> getParameterList(String key) throws UndefinedParameterError {
		List<String[]> list = new ArrayList<String[]>();
		String[] values = getParameterAsString(key).split(",");
		for (int i = 0; i < values.length; i++) {
			list.add(new String[] { String.valueOf(i), values[i].trim() });
		}
		return list;
	}
}
