/*
 * Stand-in for the host program's (RapidMiner's) ParameterTypeCategory: a parameter set to one
 * of the category names; the operator reads the index of that name with getParameterAsInt.
 */
package unnamed;

public class ParameterTypeCategory extends ParameterType {

	private final String[] categories;

	private final int defaultValue;

	public ParameterTypeCategory(String key, String description, String[] categories, int defaultValue) {
		super(key, description);
		this.categories = categories;
		this.defaultValue = defaultValue;
	}

	@Override
	public Object getDefaultValue() {
		return categories[defaultValue];
	}

	/** Index of the category name; a value that names none is read as an index. */
	public int getIndex(String value) {
		for (int i = 0; i < categories.length; i++) {
			if (categories[i].equals(value)) {
				return i;
			}
		}
		return Integer.parseInt(value);
	}
}
