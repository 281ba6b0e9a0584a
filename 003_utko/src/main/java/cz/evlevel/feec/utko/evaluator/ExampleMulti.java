package cz.evlevel.feec.utko.evaluator;

import java.io.File;

/**
 * Example of evaluating a whole submission folder against the pattern folders.
 */
public class ExampleMulti
{
	/**
	 * Prints the text report, then the accuracy mean and standard deviation as ScorerPixelErrorMulti
	 * computes them.
	 */
	public static void main(String[] args)
	{
		File patternsFodler = new File("data/label");
		File submissionFolder = new File("data/submittion_2");

		ScorerPixelErrorMulti eval = new ScorerPixelErrorMulti(patternsFodler, submissionFolder);
		eval.calculate();

		System.out.println(eval.getTextResult());
		System.out.println(eval.getAccuracyMean());
		System.out.println(eval.getAccuracyStdDev());
	}
}
