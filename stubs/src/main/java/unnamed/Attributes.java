/*
 * Stand-in for the host program's (RapidMiner's) Attributes: the attributes an example set
 * shows, in order, one of them possibly in the label role. It also names the role names and the
 * attribute names the project's operators agree on: ReadImageSetHogOperator writes the image
 * path as IMAGE_NAME, HogOperator reads it and its starting grid from HOG_NBINSX and HOG_NBINSY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Attributes {

	/** Role of a regular attribute. */
	public static final String ATTRIBUTE_NAME = "attribute";

	/** Role and name of the label. */
	public static final String LABEL_NAME = "label";

	public static final String IMAGE_NAME = "path";

	public static final String HOG_NBINSX = "hog_nbinsx";

	public static final String HOG_NBINSY = "hog_nbinsy";

	private final List<Attribute> attributes = new ArrayList<Attribute>();

	private Attribute label;

	/** The attribute of that name, or null. */
	public Attribute get(String name) {
		for (Attribute attribute : attributes) {
			if (attribute.getName().equals(name)) {
				return attribute;
			}
		}
		return null;
	}

	public Iterator<Attribute> allAttributes() {
		return attributes.iterator();
	}

	public void addRegular(Attribute attribute) {
		attributes.add(attribute);
	}

	public Attribute getLabel() {
		return label;
	}

	public void setLabel(Attribute label) {
		if (!attributes.contains(label)) {
			attributes.add(label);
		}
		this.label = label;
	}

	public int size() {
		return attributes.size();
	}
}
