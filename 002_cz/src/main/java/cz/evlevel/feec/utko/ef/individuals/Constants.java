/*
 * Defines INFINITE, a production length at which Chromozome refuses construction.
 */
package cz.evlevel.feec.utko.ef.individuals;

public class Constants {
	public static final int INFINITE = Integer.MAX_VALUE;
}
