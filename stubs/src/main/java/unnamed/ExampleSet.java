/*
 * Stand-in for the host program's (RapidMiner's) ExampleSet: examples (rows of an example
 * table) seen through a set of attributes.
 */
package unnamed;

import java.util.Iterator;

public interface ExampleSet extends IOObject, Iterable<Example> {

	int size();

	Attributes getAttributes();

	ExampleTable getExampleTable();

	Example getExample(int index);

	Iterator<Example> iterator();
}
