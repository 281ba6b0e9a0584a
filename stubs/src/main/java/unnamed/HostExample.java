/*
 * Stand-in for the host program (RapidMiner): does the host's part for the project's operators.
 * It creates each operator named by its class, sets the parameters that follow it (key=value),
 * hands the results of the steps before to its input ports (the last results in their order, one
 * per port), calls doWork() and prints what its output port received. Three steps do what a user
 * of the host would do with other operators: "-csv file" reads a numerical example set (first
 * line: attribute names, then numbers separated by commas), "-set name=value" adds a numerical
 * attribute with that value to every example and "-new class(argument)" creates an object of the
 * project by its public constructor with the fewest parameters that can all be made from the
 * argument (a String as it is, another type by its constructor from a String; "class()" calls
 * the constructor without parameters).
 * Example: <operator class> categories=a,b folder=images/set -set hog_nbinsx=1 <operator class>
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class HostExample {

	public static void main(String[] args) throws Exception {
		List<IOObject> data = new ArrayList<IOObject>();
		Operator operator = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-csv") || args[i].equals("-set") || args[i].equals("-new") || !args[i].contains("=")) {
				runOn(operator, data);
				operator = null;
			}
			if (args[i].equals("-csv")) {
				data.add(readCsv(args[++i]));
			} else if (args[i].equals("-set")) {
				String[] nameValue = args[++i].split("=", 2);
				addAttribute((ExampleSet) data.get(data.size() - 1), nameValue[0], Double.parseDouble(nameValue[1]));
			} else if (args[i].equals("-new")) {
				data.add(create(args[++i]));
			} else if (!args[i].contains("=")) {
				operator = (Operator) Class.forName(args[i]).getConstructor(OperatorDescription.class)
						.newInstance(new OperatorDescription());
			} else {
				String[] keyValue = args[i].split("=", 2);
				operator.setParameter(keyValue[0], keyValue[1]);
			}
		}
		runOn(operator, data);
		System.out.println(data.isEmpty() ? null : data.get(data.size() - 1));
	}

	/**
	 * Hands the input to the operator's first input port, runs it and returns what its first
	 * output port received. Without an operator the input is returned.
	 */
	public static IOObject run(Operator operator, IOObject input) throws OperatorException {
		List<IOObject> data = new ArrayList<IOObject>();
		if (input != null) {
			data.add(input);
		}
		runOn(operator, data);
		return data.isEmpty() ? null : data.get(data.size() - 1);
	}

	/**
	 * Hands the last results, in their order, to the operator's input ports, runs it and puts
	 * what its first output port received in place of the results it took.
	 */
	public static void runOn(Operator operator, List<IOObject> data) throws OperatorException {
		if (operator == null) {
			return;
		}
		List<InputPort> ports = operator.getInputPorts().getAllPorts();
		int first = data.size() - Math.min(ports.size(), data.size());
		for (int k = 0; first < data.size(); k++) {
			ports.get(k).receive(data.remove(first));
		}
		operator.doWork();
		data.add(operator.getOutputPorts().getAllPorts().get(0).getData());
	}

	static IOObject create(String classAndArgument) throws Exception {
		int open = classAndArgument.indexOf('(');
		String argument = classAndArgument.substring(open + 1, classAndArgument.lastIndexOf(')'));
		Constructor<?> chosen = null;
		for (Constructor<?> constructor : Class.forName(classAndArgument.substring(0, open)).getConstructors()) {
			Class<?>[] types = constructor.getParameterTypes();
			boolean fits = argument.isEmpty() == (types.length == 0)
					&& (chosen == null || types.length < chosen.getParameterTypes().length);
			for (Class<?> type : types) {
				try {
					fits = fits && (type == String.class || type.getConstructor(String.class) != null);
				} catch (NoSuchMethodException e) {
					fits = false;
				}
			}
			if (fits) {
				chosen = constructor;
			}
		}
		Object[] values = new Object[chosen.getParameterTypes().length];
		for (int k = 0; k < values.length; k++) {
			Class<?> type = chosen.getParameterTypes()[k];
			values[k] = type == String.class ? argument : type.getConstructor(String.class).newInstance(argument);
		}
		return (IOObject) chosen.newInstance(values);
	}

	static ExampleSet readCsv(String file) throws IOException {
		List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (String name : lines.get(0).split(",")) {
			attributes.add(AttributeFactory.createAttribute(name.trim(), Ontology.NUMERICAL));
		}
		MemoryExampleTable table = new MemoryExampleTable(attributes);
		DataRowFactory factory = new DataRowFactory(DataRowFactory.TYPE_DOUBLE_ARRAY, '.');
		for (String line : lines.subList(1, lines.size())) {
			if (!line.trim().isEmpty()) {
				table.addDataRow(factory.create(line.split(","), table.getAttributes()));
			}
		}
		return table.createExampleSet();
	}

	public static void addAttribute(ExampleSet exampleSet, String name, double value) {
		Attribute attribute = AttributeFactory.createAttribute(name, Ontology.NUMERICAL);
		exampleSet.getExampleTable().addAttribute(attribute);
		exampleSet.getAttributes().addRegular(attribute);
		for (Example example : exampleSet) {
			example.setValue(attribute, value);
		}
	}
}
