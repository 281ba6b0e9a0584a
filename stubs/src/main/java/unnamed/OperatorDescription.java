/*
 * Stand-in for the host program's (RapidMiner's) OperatorDescription: what the host knows
 * about an operator when it creates one. The project only passes it on.
 */
package unnamed;

public class OperatorDescription {
}
