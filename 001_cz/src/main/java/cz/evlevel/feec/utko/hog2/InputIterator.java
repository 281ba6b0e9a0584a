/*
 * Supplies int values through next, which returns 0 on every call.
 */
package cz.evlevel.feec.utko.hog2;

public class InputIterator {
	public int next() 
	{ return 0; };
}
