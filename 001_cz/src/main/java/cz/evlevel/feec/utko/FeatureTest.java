/*
 * Checks the generator's private feature-building methods for a 24x24 window by invoking each
 * through PrivateAccessor on an empty list, then asserting the list size or the toString form of
 * chosen entries. The expected strings fix the order in which features are emitted and the values
 * of their rectangles, so a change in loop order or in Feature.toString fails these tests. Every
 * expected feature string shows -1.0 for the threshold and both leaves, and two rectangles
 * weighted 1.0 and -2.0.
 */
package cz.evlevel.feec.utko;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.HaarFeaturesGenerator;
import cz.evlevel.feec.utko.xkrali06.IRectangle;

import java.util.ArrayList;

import junit.framework.TestCase;

import junitx.util.PrivateAccessor;

import org.junit.Test;

public class FeatureTest extends TestCase
{

	@Test
	public void testFeatures3a() throws Throwable
	{
		// 10000 is only the initial capacity; the list grows past it, up to 86400 entries in
		// testFeatures1ab.
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		PrivateAccessor.invoke(g, "addFeatures3a",
				new Class[] { ArrayList.class }, new Object[] { res });

		assertEquals(8464, res.size());
	}

	@Test
	public void testFeatures1ab() throws Throwable
	{
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		int POCET_ZAKL_SCALE = 552;
		int POCET_SCALE_2 = 529;
		int ZACATEK_1B = 43201;
		int num = ZACATEK_1B;

		PrivateAccessor.invoke(g, "addFeatures1ab",
				new Class[] { ArrayList.class }, new Object[] { res });

		// 86400 is twice 43200, and entry 43200 starts the second rectangle layout asserted below.
		assertEquals(86400, res.size());

		// Indices 0, 1 and 23 show the second value stepping by one per entry, and index 24 shows
		// the first value stepping after 24 entries.
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,0,1,0,1.0)R(0,0,0,0,-2.0)}",
				res.get(0).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,1,1,0,1.0)R(0,1,0,0,-2.0)}",
				res.get(1).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,23,1,0,1.0)R(0,23,0,0,-2.0)}",
				res.get(23).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(1,0,1,0,1.0)R(1,0,0,0,-2.0)}",
				res.get(24).toString());
		// Entry 551 ends with first value 22 and second 23, so 23 times 24 = 552 placements come
		// before the third and fourth values change, which entry 552 shows.
		assertEquals(
				"{thr:-1.0,l:-1.0,r:-1.0,R(22,23,1,0,1.0)R(22,23,0,0,-2.0)}",
				res.get(551).toString());

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,0,1,1,1.0)R(0,0,0,1,-2.0)}",
				res.get(552).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,1,1,1,1.0)R(0,1,0,1,-2.0)}",
				res.get(553).toString());

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,0,0,1,1.0)R(0,0,0,0,-2.0)}",
				res.get(43200).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,1,0,1,1.0)R(0,1,0,0,-2.0)}",
				res.get(43201).toString());
	}
	
	/**
	 * Reads the private rects field by name; the unchecked cast makes a wrong element type fail
	 * only as a ClassCastException where the result is used.
	 */
	private IRectangle getRectangle(ArrayList<Feature> arr, int featureNum, int rectNum) throws NoSuchFieldException {
		Feature f = arr.get(featureNum);
		return ((ArrayList<IRectangle>)PrivateAccessor.getField(f, "rects")).get(rectNum);
	}
	
	@Test
	public void testFeatures2eg() throws Throwable
	{
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		PrivateAccessor.invoke(g, "addFeatures2egR45",
				new Class[] { ArrayList.class }, new Object[] { res });

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(3,1,1,3,1.0)R45(2,2,1,1,-2.0)}",
				res.get(0).toString());

		// testFeatures2eg shares this generator method with FeatureImageTest.test2e and test2g.
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(11,3,2,9,1.0)R45(8,6,2,3,-2.0)}",
				res.get(1628).toString());
		
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(1,1,3,1,1.0)R45(2,2,1,1,-2.0)}",
				res.get(4290).toString());
		// TODO skontrolovat ostatne
	}
	
	@Test
	public void testFeatures2fh() throws Throwable
	{
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		PrivateAccessor.invoke(g, "addFeatures2fhR45",
				new Class[] { ArrayList.class }, new Object[] { res });

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(4,1,1,4,1.0)R45(3,2,1,2,-2.0)}",
				res.get(0).toString());
		System.out.println(res.get(1212).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(14,3,2,12,1.0)R45(11,6,2,6,-2.0)}",
				res.get(1212).toString());
		// TODO skontrolovat ostatne
	}
	
	@Test
	public void testFeatures2ac() throws Throwable
	{
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		PrivateAccessor.invoke(g, "addFeatures2ac",
				new Class[] { ArrayList.class }, new Object[] { res });

		// Entry 527 has first value 21 and second 23, so 22 times 24 = 528 placements precede the
		// change seen at entry 528.
		assertEquals(55200, res.size());

		int num = 1055;
		
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,0,2,0,1.0)R(1,0,0,0,-2.0)}",
				res.get(0).toString());

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,1,2,0,1.0)R(1,1,0,0,-2.0)}",
				res.get(1).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(21,23,2,0,1.0)R(22,23,0,0,-2.0)}",
				res.get(527).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,0,2,1,1.0)R(1,0,0,1,-2.0)}",
				res.get(528).toString());
		// TODO skontrolovat ostatne
	}
	
	@Test
	public void testFeatures2bd() throws Throwable
	{
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		PrivateAccessor.invoke(g, "addFeatures2bd",
				new Class[] { ArrayList.class }, new Object[] { res });

		// Entries 23, 24 and 504 show 24 entries per first value and 21 times 24 = 504 before the
		// fourth value changes.
		assertEquals(39600, res.size());

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,0,3,0,1.0)R(1,0,1,0,-2.0)}",
				res.get(0).toString());

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,23,3,0,1.0)R(1,23,1,0,-2.0)}",
				res.get(23).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(1,0,3,0,1.0)R(2,0,1,0,-2.0)}",
				res.get(24).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R(0,0,3,1,1.0)R(1,0,1,1,-2.0)}",
				res.get(504).toString());
		
		// TODO skontrolovat ostatne
	}
	
	@Test
	public void testFeatures1cdR45() throws Throwable
	{
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		PrivateAccessor.invoke(g, "addFeatures1cdR45",
				new Class[] { ArrayList.class }, new Object[] { res });

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(1,1,2,1,1.0)R45(2,2,1,1,-2.0)}",
				res.get(0).toString());

		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(4,3,4,2,1.0)R45(6,5,2,2,-2.0)}",
				res.get(2730).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(2,1,1,2,1.0)R45(2,1,1,1,-2.0)}",
				res.get(8064).toString());
		assertEquals("{thr:-1.0,l:-1.0,r:-1.0,R45(6,3,2,4,1.0)R45(6,3,2,2,-2.0)}",
				res.get(10104).toString());
		// TODO skontrolovat ostatne
	}
	
	@Test
	public void testFeatures3b() throws Throwable
	{
		ArrayList<Feature> res = new ArrayList<Feature>(10000);
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);

		PrivateAccessor.invoke(g, "addFeatures3bR45",
				new Class[] { ArrayList.class }, new Object[] { res });

		assertEquals(1512, res.size());
	}
}
