/*
 * Stand-in for the host program's (RapidMiner's) SetRelation: how the attributes of an output
 * relate to those of the input.
 */
package unnamed;

public enum SetRelation {
	SUBSET, SUPERSET, EQUAL, UNKNOWN
}
