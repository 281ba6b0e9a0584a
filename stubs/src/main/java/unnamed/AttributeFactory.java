/*
 * Stand-in for the host program's (RapidMiner's) AttributeFactory.
 */
package unnamed;

public class AttributeFactory {

	public static Attribute createAttribute(String name, int valueType) {
		return new Attribute(name, valueType);
	}
}
