package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import cz.evlevel.feec.utko.xmasek10.Classifier;
import cz.evlevel.feec.utko.xmasek10.FEPerformanceEvaluator;
import ij.ImagePlus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Example of usage: evolves a tree over the classifiers of one ClassList method on the 24x24
 * training images of 001_cz and classifies the 24x24 test windows with it. Run from the
 * 005_geneticprogramming folder.
 */
public class Example {

	private static final String DATASET = "../001_cz/dataset/";

	public static void main(String[] args) {
		List<Classifier> terminals = ClassList.getCListOn200Artery();
		List<IntegralImage> trainImageSet = FEPerformanceEvaluator.listOfIimage(
				DATASET + "faces_detekce_data/trainNew/positive_600new", DATASET + "faces_detekce_data/trainNew/negative_600");
		System.out.println("Terminals: " + terminals.size() + ", training images: " + trainImageSet.size());

		long start = System.currentTimeMillis();
		GPNode best = new GP(terminals, trainImageSet).startGP();
		long stop = System.currentTimeMillis();
		System.out.println("Fitness of the best tree: " + best.getFitness());
		System.out.println("Number of terminals: " + GP.numberOfTerminals(best, 0));
		System.out.println("Evolution time: " + (stop - start) + " ms");

		// each test image is one 24x24 window at 0,0 and scale 1
		int correct = 0;
		int all = 0;
		for (String folder : new String[] {"test/positive_24", "test/negative_24"}) {
			File[] files = new File(DATASET + folder).listFiles();
			Arrays.sort(files);
			for (File file : files) {
				IntegralImage image = new IntegralImage(new ImagePlus(file.getPath()));
				boolean face = GP.valueOfTree(best, image, 0, 0, 1.0f);
				System.out.println(folder + "/" + file.getName() + ": " + (face ? "face" : "non-face"));
				if (face == folder.equals("test/positive_24")) {
					correct++;
				}
				all++;
			}
		}
		System.out.println("Correct: " + correct + " of " + all);
	}
}
