/*
 * Scores classifier trees by their accuracy on a set of labelled integral images, running as a
 * thread over its own share of trees. For each tree, every image is classified as face or not at
 * offset (0,0) and scale 1.0. The result is compared with the image's clazz, where 1 is positive
 * and 0 is negative. The accuracy is then stored as the tree's fitness. GP.evaulatePopulation
 * starts four of these over disjoint subLists and joins them, so each thread writes only its own
 * nodes' fitness.
 */
package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import cz.evlevel.feec.utko.xmasek10.Classifier;

import java.util.List;

public class Evaulator extends Thread {

	/**
	 * Held by reference, so fitness written here lands on the caller's GPNode objects.
	 */
	private List<GPNode> individuals;
	private List<IntegralImage> images;
	
	public Evaulator(List<GPNode> population, List<IntegralImage> images){
		this.images = images;
		individuals = population;
	}
	@Override
	public void run() {
		evaluateIndividuals(individuals);
	}
	
	private void evaluateIndividuals(List<GPNode> individuals) {
		for (GPNode temp : individuals) {
			temp.setFitness(evaulateTree(temp,images));
		}
	}
	private double evaulateTree(GPNode temp, List<IntegralImage> imageSet) {
		int TP = 0;
		int TN = 0;
		int FP = 0;
		int FN = 0;
		int correct = 0;
		for (IntegralImage image : imageSet) {
			// Images with fewer than 24 entries in their integral array are skipped and enter none
			// of the four tallies.
			if(image.integral.length < 24){
				continue;
			}
			boolean face = valueOfTree(temp, image);
			if(face)
			{
				// A face verdict counts as TP only for clazz 1; any other clazz counts as FP.
				if(image.clazz == 1)
				{
					TP++;
				}
				else
				{
					FP++;
				}
			}
			else
			{
				// A non-face verdict counts as TN only for clazz 0; any other clazz counts as FN.
				if(image.clazz == 0)
				{
					TN++;
				}
				else
				{
					FN++;
				}
			}
			if(face && image.clazz == 1 || (!face && image.clazz == 0))
			{
				correct++;
			}
		}
		
		
		return calculateFitness(TP, FP, TN, FN);
	}
	
	protected double calculateFitness(int TP, int FP, int TN, int FN) {
		// Accuracy: with TP=40, TN=50, FP=5, FN=5 the result is 90/100 = 0.9.
		return (double)(TP+TN)/(TP+FP+TN+FN);
	}
	
    private boolean valueOfTree(GPNode temp, IntegralImage image){
		if(temp.getFunction() != null){
			boolean leftArgument = valueOfTree(temp.getLeft(),image);
			boolean rightArgument = valueOfTree(temp.getRight(),image);
			return Functions.functionValue(temp.getFunction(),leftArgument,rightArgument);
		}else{
			// A leaf is true when its classifier votes 1 for the whole image window.
			return (valueOfClassifier(temp.getTerminal(), image, 0, 0, 1.0f) == 1);
		}
    }
    
    /**
     * Polarity 1 means a face when the normalised rectangle sum is below the threshold; any other
     * polarity means a face when it is at or above it. For example, threshold 0.3, sum 0.2 and
     * polarity 1 give 1.
     */
    private static int valueOfClassifier (Classifier cl, IntegralImage integralImage, int x, int y, float scale) {
        Feature f = cl.f;
        double res = f.getRectSumNorm(integralImage, x, y, scale);
        if (cl.polarity == 1) {
            if (res < cl.threshold) {
                return 1;
            } else {
                return 0;
            }
        } else {
            if (res >= cl.threshold) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
