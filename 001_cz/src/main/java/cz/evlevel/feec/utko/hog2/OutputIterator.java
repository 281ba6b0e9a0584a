/*
 * set ignores its arguments, and get returns 0 for any index.
 */
package cz.evlevel.feec.utko.hog2;

public class OutputIterator {
	public void set(int i, float f){};
	public float get(int i) {
		return 0.0F;
	};
}
