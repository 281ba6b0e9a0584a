package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.HaarFeaturesGenerator;
import cz.evlevel.feec.utko.xmasek10.Classifier;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ClassListTest {

	/**
	 * Every method builds its list from the full generator without an IndexOutOfBoundsException,
	 * and each of its classifiers holds a feature of its own.
	 */
	@Test
	public void everyMethodReturnsItsClassifiers() {
		assertClassifiers(10, ClassList.getCList());
		assertClassifiers(16, ClassList.getCListOn400());
		assertClassifiers(20, ClassList.getCListOn400w());
		assertClassifiers(24, ClassList.getCListOn600());
		assertClassifiers(20, ClassList.getCListOn200Artery());
		assertClassifiers(14, ClassList.getClassListModified());
		assertClassifiers(20, ClassList.getClassListModifiedon600());
		assertClassifiers(20, ClassList.getClassListNormialized600());
	}

	/**
	 * Each removal shifts the later features down, so the third index of getCListOn400, 168857,
	 * reaches position 168859 of the generated list.
	 */
	@Test
	public void removedFeaturesShiftLaterIndices() {
		List<Feature> features = new HaarFeaturesGenerator(24, 24).generateAll();
		List<Classifier> cl = ClassList.getCListOn400();
		assertEquals(features.get(129360).toString(), cl.get(0).f.toString());
		assertEquals(features.get(59675).toString(), cl.get(1).f.toString());
		assertEquals(features.get(168859).toString(), cl.get(2).f.toString());
	}

	private static void assertClassifiers(int count, List<Classifier> cl) {
		assertEquals(count, cl.size());
		Set<Feature> features = Collections.newSetFromMap(new IdentityHashMap<Feature, Boolean>());
		for (Classifier c : cl) {
			assertNotNull(c.f);
			features.add(c.f);
		}
		assertEquals(count, features.size());
	}
}
