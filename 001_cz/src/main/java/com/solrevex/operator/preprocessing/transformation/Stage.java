/*
 * Holds one stage of a classifier: a list of features and a stage threshold, with each subclass
 * deciding in pass whether the window at x, y and scale passes. match wraps pass and counts every
 * call in total and each rejection in failed, so calling pass directly leaves both counters
 * unchanged. lowerBound scans the features for the smallest feature threshold, and toString
 * reports that value together with the feature count and the stage threshold.
 */
package com.solrevex.operator.preprocessing.transformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

public abstract class Stage implements Serializable
{
    private static final long serialVersionUID = 295560704236677773L;
    /**
     * Starts as an empty list; setFeatures swaps in the caller's list object itself, so later
     * changes to either list affect the other.
     */
    protected List<Feature> features;
    protected float threshold;
    /**
     * Windows tested by match and those of them that failed.
     */
    public int total, failed;

	public void setFeatures(List<Feature> features) {
		this.features = features;
	}

	public Stage(float threshold)
	{
	    this.features = new ArrayList<Feature>();
		this.threshold = threshold;
	}
	
    public abstract boolean pass(IntegralImage integralImage,int x,int y,float scale);

	/**
	 * pass, counted in total and failed.
	 */
	public boolean match(IntegralImage integralImage, int x, int y, float scale) {
		// Counted before pass runs, so a pass that throws still raises total but not failed.
		total++;
		if (pass(integralImage, x, y, scale))
			return true;
		failed++;
		return false;
	}
    
	/**
	 * With no features it returns Float.MIN_VALUE, the smallest positive float rather than a
	 * negative value; otherwise it returns the minimum feature threshold, e.g. thresholds 0.5,
	 * -0.2 and 1.0 give -0.2.
	 */
	public float lowerBound() {
		if(this.features.size() == 0)
			return Float.MIN_VALUE;
		
		Feature f = this.features.get(0);
		for(Feature feature: this.features)
			if(feature.getThreshold() < f.getThreshold())
				f = feature;
			
		return f.getThreshold();
	}
	
	public void add(Feature f) {
	    this.features.add(f);
	}
	
	public List<Feature> getFeatures() {
		return this.features;
	}
	
	public float getStageThreshold() {
		return this.threshold;
	}
	
	public void setStageThreshold(float threshold) {
	    this.threshold = threshold;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Uses the platform line separator, so the text differs between systems.
		sb.append("Features: ").append(this.features.size()).append(System.getProperty("line.separator"));
		sb.append("Weight: ").append(this.threshold).append(System.getProperty("line.separator"));
		sb.append("LowerBound: ").append(this.lowerBound()).append(System.getProperty("line.separator"));
		
		return sb.toString();
	}
}
