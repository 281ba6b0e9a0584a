/*
 * Stand-in for the host program's (RapidMiner's) IOObject: an object that travels
 * between the ports of operators. Only the members the project calls.
 */
package unnamed;

public interface IOObject {

	/** Mode of reading an image: converted to 8-bit gray. */
	int IMAGE_GRAYSCALE = 1;

	/** Returns a copy that the next operator may change. */
	IOObject copy();
}
