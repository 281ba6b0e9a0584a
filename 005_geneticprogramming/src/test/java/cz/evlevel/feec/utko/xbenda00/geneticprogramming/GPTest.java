package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import cz.evlevel.feec.utko.xmasek10.Classifier;
import cz.evlevel.feec.utko.xmasek10.FEPerformanceEvaluator;
import ij.ImagePlus;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GPTest {

	private static final String TRAIN = "../001_cz/dataset/faces_detekce_data/trainNew/";

	/**
	 * On the twenty training images the run mostly needs one or two generations to reach the
	 * desired fitness 0.94, and Evaulator gives the same accuracy for the best tree again.
	 */
	@Test(timeout = 120000)
	public void shortEvolutionGivesTheFitnessEvaulatorConfirms() throws InterruptedException {
		List<IntegralImage> images = FEPerformanceEvaluator.listOfIimage(TRAIN + "positive_600new", TRAIN + "negative_600");
		GPNode best = new GP(ClassList.getCListOn200Artery(), images).startGP();
		double fitness = best.getFitness();
		assertTrue(fitness >= 0.94);

		int correct = 0;
		for (IntegralImage image : images) {
			if (GP.valueOfTree(best, image, 0, 0, 1.0f) == (image.clazz == 1)) {
				correct++;
			}
		}
		assertEquals((double) correct / images.size(), fitness, 0);

		best.setFitness(0);
		Evaulator evaulator = new Evaulator(Collections.singletonList(best), images);
		evaulator.start();
		evaulator.join();
		assertEquals(fitness, best.getFitness(), 0);
	}

	/**
	 * A tree of one terminal answers as its classifier does for windows of any position and
	 * scale: polarity 1 below the threshold, the other polarity at or above it.
	 */
	@Test
	public void oneTerminalTreeAnswersAsItsClassifier() {
		IntegralImage image = new IntegralImage(new ImagePlus("../001_cz/images/test_gs.jpg"));
		int[][] windows = {{0, 0}, {90, 30}, {150, 120}};
		float[] scales = {1.0f, 2.0f, 3.0f};
		int faces = 0;
		int answers = 0;
		for (Classifier c : ClassList.getCListOn200Artery()) {
			for (int w = 0; w < windows.length; w++) {
				double res = c.f.getRectSumNorm(image, windows[w][0], windows[w][1], scales[w]);
				boolean expected = (c.polarity == 1) ? res < c.threshold : res >= c.threshold;
				boolean face = GP.valueOfTree(new GPNode(c, null), image, windows[w][0], windows[w][1], scales[w]);
				assertEquals(expected, face);
				faces += face ? 1 : 0;
				answers++;
			}
		}
		assertTrue(faces > 0 && faces < answers);
	}
}
