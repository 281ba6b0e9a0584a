/*
 * Stand-in for the host program (RapidMiner): does the host's part for the project's operators.
 * It creates each operator named by its class, sets the parameters that follow it (key=value),
 * hands the result of the step before to its input port, calls doWork() and prints what its
 * output port received. Two steps do what a user of the host would do with other operators:
 * "-csv file" reads a numerical example set (first line: attribute names, then numbers separated
 * by commas) and "-set name=value" adds a numerical attribute with that value to every example.
 * Example: <operator class> categories=a,b folder=images/set -set hog_nbinsx=1 <operator class>
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class HostExample {

	public static void main(String[] args) throws Exception {
		IOObject data = null;
		Operator operator = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-csv") || args[i].equals("-set") || !args[i].contains("=")) {
				data = run(operator, data);
				operator = null;
			}
			if (args[i].equals("-csv")) {
				data = readCsv(args[++i]);
			} else if (args[i].equals("-set")) {
				String[] nameValue = args[++i].split("=", 2);
				addAttribute((ExampleSet) data, nameValue[0], Double.parseDouble(nameValue[1]));
			} else if (!args[i].contains("=")) {
				operator = (Operator) Class.forName(args[i]).getConstructor(OperatorDescription.class)
						.newInstance(new OperatorDescription());
			} else {
				String[] keyValue = args[i].split("=", 2);
				operator.setParameter(keyValue[0], keyValue[1]);
			}
		}
		System.out.println(run(operator, data));
	}

	/**
	 * Hands the input to the operator's first input port, runs it and returns what its first
	 * output port received. Without an operator the input is returned.
	 */
	public static IOObject run(Operator operator, IOObject input) throws OperatorException {
		if (operator == null) {
			return input;
		}
		if (input != null && !operator.getInputPorts().getAllPorts().isEmpty()) {
			operator.getInputPorts().getAllPorts().get(0).receive(input);
		}
		operator.doWork();
		return operator.getOutputPorts().getAllPorts().get(0).getData();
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

	static void addAttribute(ExampleSet exampleSet, String name, double value) {
		Attribute attribute = AttributeFactory.createAttribute(name, Ontology.NUMERICAL);
		exampleSet.getExampleTable().addAttribute(attribute);
		exampleSet.getAttributes().addRegular(attribute);
		for (Example example : exampleSet) {
			example.setValue(attribute, value);
		}
	}
}
