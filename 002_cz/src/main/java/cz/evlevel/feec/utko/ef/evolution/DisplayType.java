package cz.evlevel.feec.utko.ef.evolution;

/**
 * What the drawing of an individual shows at its nodes.
 */
public enum DisplayType {
	/** Symbols only. */
	BRIEF,
	/** Symbols with depth, weight, heights and index in the parent. */
	DETAIL,
	/** Symbols with the hash code of the node. */
	WITH_HASHCODE,
	/** Images of the terminal values. */
	WITH_IMAGES
}
