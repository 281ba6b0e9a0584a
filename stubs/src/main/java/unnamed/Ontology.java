/*
 * Stand-in for the host program's (RapidMiner's) Ontology: the value types of attributes.
 * Nominal values (NOMINAL, FILE_PATH) are held as indices of the attribute's NominalMapping,
 * the others as numbers (a DATE as a number too).
 */
package unnamed;

public class Ontology {

	public static final int NOMINAL = 1;

	public static final int NUMERICAL = 2;

	public static final int FILE_PATH = 3;

	public static final int DATE = 4;

	public static boolean isNominal(int valueType) {
		return valueType == NOMINAL || valueType == FILE_PATH;
	}

	public static boolean isNumerical(int valueType) {
		return valueType == NUMERICAL;
	}
}
