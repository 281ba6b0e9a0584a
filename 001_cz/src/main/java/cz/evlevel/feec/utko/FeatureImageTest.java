/*
 * Builds features for a 24x24 generator through one of its private methods, loads a test JPEG into
 * an IntegralImage and prints one feature's getRectSumNorm value at window 0,0 and scale 1.
 * Nothing is asserted, so a test fails only if loading the image, reflection or indexing throws.
 */
package cz.evlevel.feec.utko;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.HaarFeaturesGenerator;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;

import java.util.ArrayList;

import junit.framework.TestCase;

import junitx.util.PrivateAccessor;

import org.junit.Test;

public class FeatureImageTest extends TestCase
{

	@Test 
	public void test1cd() throws Throwable {
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);
		
		// PrivateAccessor finds the method by name and by its ArrayList parameter, so renaming it
		// or changing the parameter type breaks the call at run time, not at compile time.
		PrivateAccessor.invoke( g, "addFeatures1cdR45", new Class[]{ArrayList.class}, new Object[]{res} );
		
		// The path is relative to the working directory the tests run from.
		IntegralImage integral1 = new IntegralImage(new ImagePlus("images/test/testImage_1d.jpg"));
		int x = 0;
		int y = 0;
		float scale = 1;
		// FeatureTest asserts the string form of this same element 8064 of addFeatures1cdR45.
		double v = res.get(8064).getRectSumNorm(integral1, x, y, scale);
		System.out.println(v);
	}
	
	@Test 
	public void test2e() throws Throwable {
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);
		
		PrivateAccessor.invoke( g, "addFeatures2egR45", new Class[]{ArrayList.class}, new Object[]{res} );
		
		IntegralImage integral1 = new IntegralImage(new ImagePlus("images/test/testImage_2e.jpg"));
		int x = 0;
		int y = 0;
		float scale = 1;
		double v = res.get(2418).getRectSumNorm(integral1, x, y, scale);
		System.out.println(v);
	}
	
	@Test 
	public void test2g() throws Throwable {
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);
		
		// Uses the same method as test2e; only the image and the index 6328 differ.
		PrivateAccessor.invoke( g, "addFeatures2egR45", new Class[]{ArrayList.class}, new Object[]{res} );
		
		IntegralImage integral1 = new IntegralImage(new ImagePlus("images/test/testImage_2g.jpg"));
		int x = 0;
		int y = 0;
		float scale = 1;
		double v = res.get(6328).getRectSumNorm(integral1, x, y, scale);
		System.out.println(v);
	}
	
}
