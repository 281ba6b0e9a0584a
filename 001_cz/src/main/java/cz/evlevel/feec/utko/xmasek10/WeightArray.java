/*
 * Holds one AdaBoost weight per training image, indexed like the training list. The constructor
 * gives each class half the total weight, assuming positives come first as listOfIimage builds
 * them. updateWeight shrinks the weights of correctly classified images, and getNormalizedWeight
 * rescales all weights to sum to 1.
 */
package cz.evlevel.feec.utko.xmasek10;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import java.util.ArrayList;

public class WeightArray{
	
	FEPerformanceEvaluator eval;
	ArrayList<Double> weightOfSamples;
	
	public WeightArray(ArrayList<IntegralImage> list){
		
		eval = new FEPerformanceEvaluator();
		weightOfSamples = new ArrayList<Double>();
		
		int numOfPos=0;
		int numOfNeg=0;
		
		for(int i=0; i<list.size(); i++){
			if(list.get(i).clazz == 1) numOfPos++;
		}
		numOfNeg = list.size() - numOfPos;
		
		// With 600 positives each gets 1/1200, so the positives sum to 0.5.
		double initialWeight = 1.0/ (2*numOfPos);
		
		for(int i=0; i<numOfPos; i++){
			weightOfSamples.add(initialWeight);
		}
		
		initialWeight = 1.0/(2*numOfNeg);
		
		for(int i=0; i<numOfNeg; i++){
			weightOfSamples.add(initialWeight);
		}
		
	}
	
	public double[] getNormalizedWeight(){
		
		double[] normalizedWeight = new double[weightOfSamples.size()];
		double sumOfWeight=0, w=0;
		
		for(int i=0; i<weightOfSamples.size(); i++){
			w = weightOfSamples.get(i);
			sumOfWeight += w;
		}
		for(int i=0; i<normalizedWeight.length; i++){
			normalizedWeight[i] = weightOfSamples.get(i) / sumOfWeight;
		}
		
		return normalizedWeight;
	}

	public void updateWeight(Classifier classifier, ArrayList<IntegralImage> seznam) {
		
		// With error 0.2, beta is 0.25, so correctly classified images drop to a quarter and
		// mistakes gain relative weight after normalization.
		double beta = classifier.error/(1-classifier.error);
		
		for(int i=0; i<seznam.size(); i++){
			if(eval.valueOfClassifier(classifier, seznam.get(i)) == seznam.get(i).clazz){
				weightOfSamples.set(i, weightOfSamples.get(i) * beta);
			}
		}
		
	}

	public void removeWeight(int index) { weightOfSamples.remove(index);  }
	
}
