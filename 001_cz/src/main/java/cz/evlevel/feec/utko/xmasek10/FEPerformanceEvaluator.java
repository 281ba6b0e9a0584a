/*
 * Trains and tests a boosted face classifier on 24x24 images. train loads positive and negative
 * folders into IntegralImage lists. In each round it fits, for every remaining feature, the
 * threshold and polarity with the largest absolute Matthews correlation, and adaBoost keeps the
 * candidate with the least weighted error. seznam, weightArray and a freshly built dataSet stay
 * index-aligned, and removeSamples prunes all three together. test and stage read classifierList
 * and seznamTest, so train must run first.
 */
package cz.evlevel.feec.utko.xmasek10;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.HaarFeaturesGenerator;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import cz.evlevel.feec.utko.xmasek10.eval.MatthewsCorrelationCoefficient;

import ij.ImagePlus;

import java.io.File;
import java.util.ArrayList;

public class FEPerformanceEvaluator {

	ArrayList<Classifier> classifierList; /* vybrane klasifikatory */
	Classifier cl = null;
	ArrayList<Classifier> clList; /* adaboost */
	ArrayList<IntegralImage> seznam; /* zakladny zoznam trenovacich obr. */
	ArrayList<IntegralImage> seznamTest; /* zoznam testovacich obr. */
	WeightArray weightArray;
	DataSet dataSet;
	double errorRatio = 0;
	double minErrorRatio = Double.MAX_VALUE;
	static int NUM_OF_CLASSIFIERS = 20;
	double finalValue = 0;
	/**
	 * Margin multiplier for removeSamples: with threshold 10 the cut-offs are 10 + 20 = 30 and 10
	 * − 20 = −10.
	 */
	static double REMOVE_COEFFICIENT = 2.0;
	int numOfSamples = 0;

	public ArrayList<IntegralImage> getSeznamTest() {
		return seznamTest;
	}

	public ArrayList<Classifier> getClassifierList() {
		return classifierList;
	}

	public void train() {

		// inicializacia premennych
		classifierList = new ArrayList<Classifier>(); /*
													 * zoznam vybranych
													 * klasifierov
													 */
		clList = new ArrayList<Classifier>(); /* zoznam pre adaBoost */
		HaarFeaturesGenerator g;
		g = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = g.generateAll(false); /*
															 * generovanie vsetkych
															 * moznych
															 * priznakov
															 */
		System.out.println("Pocet priznaku: " + features.size());

		// cesty zlozky s blokmi
		String negFolder = "dataset/faces_detekce_data/trainNew/negative_600/";
		String posFolder = "dataset/faces_detekce_data/trainNew/positive_600new/";

		String posTestFolder = "dataset/test/positive_24/";
		String negTestFolder = "dataset/test/negative_24/";

		seznam = listOfIimage(posFolder, negFolder); /*
													 * naplnenie zoznamu trenov.
													 * photo
													 */

		seznamTest = listOfIimage(posTestFolder, negTestFolder);

		// Taken before any pruning, so test can report how many training images removeSamples
		// dropped.
		numOfSamples = seznam.size();
		// WeightArray assigns the positive weights first, which matches listOfIimage putting all
		// positives before negatives.
		weightArray = new WeightArray(seznam);
		System.out.println("Zacina hledani nejlepsich klasifikatoru...\n");
		System.out.println("Chyby vybranych klasifikatoru:\n");

		// hladanie klasifikatoru
		for (int s = 0; s < NUM_OF_CLASSIFIERS; s++) {

			clList.clear();
			minErrorRatio = Double.MAX_VALUE;

			// pruchod vsetkymi featurami a najdene thresholdy so znamienkami
			// klasifikatorov
			for (int k = 0; k < features.size(); k++) {
				Feature f = features.get(k);

				double maxValMCC = 0;
				double th = 0;
				int polarity = 0;

				// This sorted copy is used only for the threshold search; sorting breaks alignment
				// with seznam, so removeSamples builds its own.
				dataSet = createDataSet(f, seznam);
				dataSet.sort();
				IEvaluator eval = new MatthewsCorrelationCoefficient();

				// parcijalne vypocty pre dany threshold pre jednu feature
				for (int i = 0; i < dataSet.size(); i++) {
					// Every sample value is tried as a threshold, and each evaluate call scans the
					// whole set, so n samples cost n² comparisons per feature.
					double threshold = dataSet.getValue(i);
					int posClz = 1;
					double perf = eval.evaluate(dataSet, threshold, posClz);

					// A positive MCC (positives above the threshold) gives polarity -1 and a
					// negative one gives 1, as valueOfClassifier reads them. An MCC of 0
					// never beats the initial 0, leaving polarity 0 and th 0.
					if (perf > 0) {
						if (perf > maxValMCC) {
							maxValMCC = perf;
							th = threshold;
							polarity = -1;
						}
					}

					else {
						perf = Math.abs(perf);
						if (perf > maxValMCC) {
							maxValMCC = perf;
							th = threshold;
							polarity = 1;
						}
					}

				}

				// Error is left 0 here; adaBoost or MCC fills it in once the classifier is chosen.
				cl = new Classifier(th, polarity, f, 0, maxValMCC);
				clList.add(cl);
			}

			// vyhladanie najlpesieho klasifieru z celeho radiadu
			cl = adaBoost();
			if (cl == null)
				break;

			// The index is taken before removal for the printout; removing the feature keeps later
			// rounds from picking it again.
			int index = features.indexOf(cl.f);
			features.remove(cl.f);

			 System.out.println("byl vybran priznak cislo: " + index);
		}

	}

	/**
	 * Takes the largest maxValMCC in clList, ignoring sample weights, and sets error to 1 − MCC.
	 * It then prunes samples and stores the classifier, but leaves the weights unchanged.
	 */
	public Classifier MCC() {

		double bestMCC = 0;

		for (Classifier c : clList) {
			if (c.maxValMCC > bestMCC) {
				bestMCC = c.maxValMCC;
				cl = c;
			}
		}

		cl.error = 1 - cl.maxValMCC;

		removeSamples(cl);

		classifierList.add(cl);

		return cl;
	}

	/**
	 * Picks the clList entry with the smallest weighted error, keeping the first one on ties. When
	 * that error exceeds 0.0001 it stores the classifier, prunes far negatives and reweights;
	 * otherwise it returns null and train stops.
	 */
	public Classifier adaBoost() {

		// Normalized once per round and indexed like seznam, so every candidate is scored against
		// the same weights.
		double[] normalizedWeight = weightArray.getNormalizedWeight();

		for (Classifier c : clList) {

			errorRatio = calcErrorRatio(normalizedWeight, c);

			if (errorRatio < minErrorRatio) {
				cl = c;
				minErrorRatio = errorRatio;
			}

		}
		cl.error = minErrorRatio;

		if (cl.error > 0.0001) {
			classifierList.add(cl);
			System.out.println("threshold: " + cl.threshold + " polarita: "
					+ cl.polarity);
			System.out.println(minErrorRatio);
			// Pruning comes before reweighting so updateWeight walks a seznam with the same length
			// and order as weightOfSamples.
			removeSamples(cl);
			weightArray.updateWeight(cl, seznam);
			return cl;
		} else {
			System.out
					.println("Chyba je mensi nez 0.02 a vyhledavani klasifikatoru je ukonceno.\n\n");
			return null;
		}

	}

	/**
	 * For each test image, sums alpha = ln((1 − e)/e) over the classifiers whose output equals the
	 * image's known class. The image counts as a success when that sum reaches half of all alphas.
	 * With errors 0.1 and 0.2 the alphas are about 2.197 and 1.386 and half the total is 1.792, so
	 * agreement by the first alone passes and by the second alone fails.
	 */
	public void test() {

		// testovani
		int pocetUspesnych = 0;
		for (int i = 0; i < seznamTest.size(); i++) {
			double finalPrediction = 0;
			double lowerBound = 0;
			for (Classifier c : classifierList) {
				if (valueOfClassifier(c, seznamTest.get(i)) == seznamTest.get(i).clazz)
					finalPrediction += Math.log((1 - c.error) / c.error);
				lowerBound += Math.log((1 - c.error) / c.error) * 0.5;
			}

			if (finalPrediction >= lowerBound) {
				finalValue += finalPrediction / lowerBound;
				pocetUspesnych++;
			}
		}

		System.out.println("\nUSPESNOST NATRENOVANEHO MODELU: "
				+ pocetUspesnych * 100 / seznamTest.size() + "%");

		System.out.println("Koeficient algoritmu: " + finalValue
				/ seznamTest.size());

		System.out.println("Pocet eliminovanych trenovacich prvku(obrazku) = "
				+ (numOfSamples - seznam.size()) + " z " + numOfSamples + "\n");

	}

	/**
	 * Runs a three-stage cascade over the test images using the first 3, then 5, then 10 selected
	 * classifiers, each stage recounting from the first. An image advances when at least half vote
	 * 1 (2 of 3, 3 of 5, 5 of 10), so classifierList must hold at least 10 entries.
	 */
	public void stage() {

		for (int i = 0; i < seznamTest.size(); i++) {

			double finalPrediction = 0;
			double lowerBound = 0;

			for (int j = 0; j < 3; j++) {

				Classifier c = classifierList.get(j);
				if (valueOfClassifier(c, seznamTest.get(i)) == 1) {
					finalPrediction += 1;
				}
				lowerBound += 0.5;
			}

			if (finalPrediction >= lowerBound) {
				finalPrediction = 0;
				lowerBound = 0;

				for (int j = 0; j < 5; j++) {

					Classifier c = classifierList.get(j);
					if (valueOfClassifier(c, seznamTest.get(i)) == 1) {
						finalPrediction += 1;
					}
					lowerBound += 0.5;
				}

				if (finalPrediction >= lowerBound) {
					finalPrediction = 0;
					lowerBound = 0;

					for (int j = 0; j < 10; j++) {

						Classifier c = classifierList.get(j);
						if (valueOfClassifier(c, seznamTest.get(i)) == 1) {
							finalPrediction += 1;
						}
						lowerBound += 0.5;
					}

					if (finalPrediction >= lowerBound) {
						System.out.println("Obrazek " + (i + 1)
								+ " OBSAHUJE oblicej a prosel celou kaskadou");
					} else
						System.out
								.println("Obrazek "
										+ (i + 1)
										+ " NEOBSAHUJE oblicej a byl vyrazen v 3. stupni.");

				} else
					System.out
							.println("Obrazek "
									+ (i + 1)
									+ " NEOBSAHUJE oblicej a byl vyrazen v 2. stupni.");

			} else
				System.out
						.println("Obrazek "
								+ (i + 1)
								+ " NEOBSAHUJE oblicej a byl vyrazen v 1. stupni.");

		}

	}

	/**
	 * Removes the negatives that lie far on the side valueOfClassifier reads as negative.
	 * The unsorted dataSet keeps index i aligned with seznam and the weights. i-- revisits the
	 * element shifted into place.
	 */
	public void removeSamples(Classifier c) {

		Feature f = c.f;
		dataSet = createDataSet(f, seznam);

		for (int i = 0; i < seznam.size(); i++) {
			double t1 = c.threshold;
			double t2 = c.threshold;

			// With threshold 0 both cut-offs equal 0, so every negative on the negative side is
			// removed; positives are never removed.
			t1 += Math.abs(REMOVE_COEFFICIENT * c.threshold);
			t2 -= Math.abs(REMOVE_COEFFICIENT * c.threshold);

			if (dataSet.getValue(i) >= t1 && c.polarity == 1
					&& dataSet.getClazz(i) == 0) {

				seznam.remove(i);
				dataSet.remove(i);
				weightArray.removeWeight(i);
				i--;
			} else if (dataSet.getValue(i) < t2 && c.polarity == -1
					&& dataSet.getClazz(i) == 0) {

				seznam.remove(i);
				dataSet.remove(i);
				weightArray.removeWeight(i);
				i--;
			}
		}
	}

	/**
	 * Evaluates the feature at the origin and scale 1 on each image in list order, so record i
	 * belongs to list element i until sort is called.
	 */
	public static DataSet createDataSet(Feature f, ArrayList<IntegralImage> list) {

		DataSet dataSet = new DataSet();

		for (int i = 0; i < list.size(); i++) {
			int x = 0, y = 0;
			float scale = 1;
			double res = f.getRectSumNorm(list.get(i), x, y, scale);

			dataSet.addRecord(res, list.get(i).clazz);
		}

		return dataSet;
	}

	/**
	 * Polarity 1 outputs 1 below the threshold; any other polarity, including 0, outputs 1 at or
	 * above it.
	 */
	public int valueOfClassifier(Classifier cl, IntegralImage integralImage) {

		Feature f = cl.f;
		double res = f.getRectSumNorm(integralImage, 0, 0, 1);

		if (cl.polarity == 1) {

			if (res < cl.threshold) {
				return 1;
			} else
				return 0;

		} else {
			if (res >= cl.threshold) {
				return 1;
			} else
				return 0;
		}

	}

	/**
	 * Sums the weights of the training images the classifier labels wrongly; the weight array must
	 * be indexed like seznam.
	 */
	public double calcErrorRatio(double[] normalizedWeightOfEachSample,
			Classifier c) {

		double error = 0;

		for (int i = 0; i < seznam.size(); i++) {
			if (valueOfClassifier(c, seznam.get(i)) != seznam.get(i).clazz) {
				error += normalizedWeightOfEachSample[i];
			}
		}

		return error;
	}

	/**
	 * Returns positives (class 1) followed by negatives (class 0), skipping files that are not
	 * exactly 24x24. Both folders must exist, since File.listFiles returns null otherwise, and
	 * images must be 8-bit because IntegralImage casts to ByteProcessor.
	 */
	public static ArrayList<IntegralImage> listOfIimage(String folderP,
			String folderN) {

		ArrayList<IntegralImage> iiList = new ArrayList<IntegralImage>();

		File[] listOfFilesPositive = new File(folderP).listFiles();
		for (File file : listOfFilesPositive) {
			if (file.isFile()) {
				ImagePlus image = new ImagePlus(file.getPath());

				if ((image.getWidth() == 24) && (image.getHeight() == 24)) {
					IntegralImage integral = new IntegralImage(image);
					integral.clazz = 1;
					iiList.add(integral);
				}
			}
		}

		File[] listOfFilesNegative = new File(folderN).listFiles();
		for (File file : listOfFilesNegative) {
			if (file.isFile()) {
				ImagePlus image = new ImagePlus(file.getPath());

				if ((image.getWidth() == 24) && (image.getHeight() == 24)) {
					IntegralImage integral = new IntegralImage(image);
					integral.clazz = 0;
					iiList.add(integral);
				}
			}
		}

		return iiList;
	}

}
