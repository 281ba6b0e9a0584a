package cz.evlevel.feec.utko.xkrali06.detector;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.HaarFeaturesGenerator;
import cz.evlevel.feec.utko.xkrali06.Stage;
import cz.evlevel.feec.utko.xkrali06.StageSum;

import ij.ImagePlus;

import java.util.ArrayList;

/**
 * Example of an exact size detector with two pre-defined stages on explicitely
 * chosen features.
 */
public class DetectorExample
{
	/**
	 * The generator and the detector must use the same window size, or feature coordinates fall
	 * outside the window.
	 */
	private static final int WIN_SIZE_Y = 24;
	private static final int WIN_SIZE_X = 24;

	public static void main(String[] args)
	{
		// Generate all Haar wavelet features.
		HaarFeaturesGenerator gen = new HaarFeaturesGenerator(WIN_SIZE_X, WIN_SIZE_Y);
		// Features are picked by position in this list, so the stages depend on the generator's
		// output order.
		ArrayList<Feature> list = gen.generateAll();

		// Generate an exact size detector (for 24x24 images).
		ExactSizeDetector d = new ExactSizeDetector(WIN_SIZE_X, WIN_SIZE_Y);

		// Add the two stages with different features.
		d.addStage(createStage1(list));
		// Stages are added in this order.
		d.addStage(createStage2(list));

		// The path is resolved against the working directory.
		ImagePlus img = new ImagePlus("images/test_gs.jpg");

		boolean res = d.matchPattern(img);
		
		System.out.print("ODPOVED DETEKTORU: ");
		if(res) System.out.println("NALEZENO");
		else System.out.println("NENALEZENO");
		
		System.out.println(d);
	}

	/**
	 * Second stage containing a single Haar wavelet feature.
	 */
	private static Stage createStage2(ArrayList<Feature> list)
	{
		// With the strict comparison, the feature sum must exceed 0.1 to pass.
		Stage s = new StageSum(0.1f);
		s.add(list.get(0));

		return s;
	}

	/**
	 * First stage containing a single Haar wavelet feature.
	 */
	private static Stage createStage1(ArrayList<Feature> list)
	{
		Stage s = new StageSum(0.1f);
		s.add(list.get(2));

		return s;
	}
}
