/*
 * Stand-in for the host program's (RapidMiner's) ExampleSetMetaData: the attributes an example
 * set will have.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExampleSetMetaData extends MetaData {

	private final List<AttributeMetaData> attributes = new ArrayList<AttributeMetaData>();

	public void addAttribute(AttributeMetaData attribute) {
		attributes.add(attribute);
	}

	public Collection<AttributeMetaData> getAllAttributes() {
		return attributes;
	}
}
