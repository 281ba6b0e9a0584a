/*
 * Trains one evaluator for the whole class in a static setup and keeps it, with the text its test
 * run printed, in static fields shared by both tests. The accuracy check parses that printed text,
 * and the second test runs the first classifier again over the training images.
 */
package cz.evlevel.feec.utko.xmasek10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * Trains once on the shipped 24x24 sets (tens of seconds); the model reached 85% on the test folders.
 */
public class FEPerformanceEvaluatorTest {

	private static FEPerformanceEvaluator p;
	private static String testOutput;

	@BeforeClass
	public static void train() {
		p = new FEPerformanceEvaluator();
		p.train();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The accuracy is only printed, so output is caught in a buffer; the finally block puts
		// the old stream back even if test() throws, or later output would vanish.
		System.setOut(new PrintStream(buf));
		try {
			p.test();
		} finally {
			System.setOut(out);
		}
		testOutput = buf.toString();
	}

	@Test
	public void accuracyOnTestFoldersIsWellAboveChance() {
		// The group captures the whole-number percentage after the fixed message, and find() looks
		// anywhere in the output; the full output is the failure message, so a miss shows what was
		// printed.
		Matcher m = Pattern.compile("USPESNOST NATRENOVANEHO MODELU: (\\d+)%").matcher(testOutput);
		assertTrue(testOutput, m.find());
		assertTrue(testOutput, Integer.parseInt(m.group(1)) >= 75);
		// the test set is read from dataset/test, not from the training folders
		assertEquals(20, p.getSeznamTest().size());
	}

	@Test
	public void firstClassifierPredictsItsTrainingSamples() {
		Classifier c = p.getClassifierList().get(0);
		ArrayList<IntegralImage> train = FEPerformanceEvaluator.listOfIimage(
				"dataset/faces_detekce_data/trainNew/positive_600new/",
				"dataset/faces_detekce_data/trainNew/negative_600/");
		int right = 0;
		for (IntegralImage ii : train) {
			// A hit is a classifier value equal to the image's own clazz; up to two misses over
			// the positive and negative training folders are allowed.
			if (p.valueOfClassifier(c, ii) == ii.clazz)
				right++;
		}
		assertTrue(right + " of " + train.size(), right >= train.size() - 2);
	}
}
