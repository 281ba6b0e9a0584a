/*
 * Stand-in for the host program's (RapidMiner's) Model: an IOObject that a learner produces.
 */
package unnamed;

public interface Model extends IOObject {
}
