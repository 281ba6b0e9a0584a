/*
 * Scores one submission series against its reference series with ScorerPixelError, then prints the
 * report, the accuracy and the four counts. Each folder must exist and hold at least one image
 * file, or ImagesSerie fails.
 */
package cz.evlevel.feec.utko.evaluator;

import java.io.File;

/**
 * This is just example of usage evaluator.
 */
public class Example
{
	public static void main(String[] args)
	{
		ImagesSerie pattern = new ImagesSerie(new File("data/label/1_sag_mask"));
		ImagesSerie label = new ImagesSerie(new File("data/submittion_1/1_sag_mask"));

		ScorerPixelError eval = new ScorerPixelError(pattern, label);
		eval.calculate();

		System.out.println(eval.getTextResult());
		System.out.println("Accuracy: " + eval.getAccuracy());
		System.out.println("True Positives: " + eval.getTp());
		System.out.println("True Negatives: " + eval.getTn());
		System.out.println("False Positives: " + eval.getFp());
		System.out.println("False Negatives: " + eval.getFn());

	}
}
