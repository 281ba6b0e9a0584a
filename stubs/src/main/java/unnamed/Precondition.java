/*
 * Stand-in for the host program's (RapidMiner's) Precondition: what an input port expects.
 */
package unnamed;

public interface Precondition {
}
