/*
 * Stand-in for the host program's (RapidMiner's) MDTransformationRule: a rule for the meta data
 * of an operator's output.
 */
package unnamed;

public interface MDTransformationRule {
}
