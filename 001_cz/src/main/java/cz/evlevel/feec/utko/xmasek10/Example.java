/*
 * Trains the detector, times only the train call in milliseconds, then runs test, which prints
 * accuracy on the test images.
 */
package cz.evlevel.feec.utko.xmasek10;

public class Example {

	public static void main(String[] args) {
		double start = 0, stop = 0;

		// ovladani pro FEPerformanceEvaluator a adaBoost - cas doby trenovani
		start = System.currentTimeMillis();
		FEPerformanceEvaluator p = new FEPerformanceEvaluator();
		p.train();
		stop = System.currentTimeMillis();
		p.test();

		System.out.print("Cas trenovani modelu: " + (stop - start) + " ms\n");

		System.out.println("Konec.....");
	}

}
