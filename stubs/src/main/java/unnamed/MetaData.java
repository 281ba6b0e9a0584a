/*
 * Stand-in for the host program's (RapidMiner's) MetaData: what is known of a port's object
 * before the operator runs.
 */
package unnamed;

public class MetaData {
}
