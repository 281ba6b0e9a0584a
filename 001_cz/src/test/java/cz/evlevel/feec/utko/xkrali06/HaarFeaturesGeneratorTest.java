package cz.evlevel.feec.utko.xkrali06;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HaarFeaturesGeneratorTest
{
	/**
	 * Every position of every feature kind in a 24x24 window, the last column and row included
	 * (the indices of the feature lists used elsewhere rely on the full set).
	 */
	@Test
	public void generatesFullFeatureSetFor24x24()
	{
		HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);
		assertEquals(220212, g.generateAll().size());
		assertEquals(189664, g.generateAll(false).size());
	}
}
