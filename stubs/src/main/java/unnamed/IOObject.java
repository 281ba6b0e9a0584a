/*
 * Stand-in for the host program's (RapidMiner's) IOObject: an object that travels
 * between the ports of operators. Only the members the project calls.
 */
package unnamed;

public interface IOObject {

	/** Returns a copy that the next operator may change. */
	IOObject copy();
}
