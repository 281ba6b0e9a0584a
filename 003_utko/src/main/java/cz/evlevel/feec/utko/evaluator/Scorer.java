/*
 * Common shape of an evaluation: calculate() computes the score, and getName() labels it.
 */
package cz.evlevel.feec.utko.evaluator;

public interface Scorer
{
	void calculate();

	String getName();
}
