package com.solrevex.operator.preprocessing.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.InterrestArea;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.Feature;

import ij.ImagePlus;

import java.awt.Dimension;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.HostExample;
import unnamed.IOObject;
import unnamed.OperatorDescription;

/**
 * The model is trained once on the shipped 24x24 sets (tens of seconds).
 */
public class DetectorOperatorTest
{
	private static AdaBoostIOObject model;

	@BeforeClass
	public static void train()
	{
		model = new AdaBoostIOObject();
	}

	/** Runs the operator as the host does: model and image on the input ports, key=value parameters. */
	private static PointsIOObject detect(String file, String... parameters) throws Exception
	{
		DetectorOperator op = new DetectorOperator(new OperatorDescription());
		for (String p : parameters) {
			String[] keyValue = p.split("=", 2);
			op.setParameter(keyValue[0], keyValue[1]);
		}
		List<IOObject> data = new ArrayList<IOObject>();
		data.add(model);
		data.add(new ImagePlusGSIOObject(file, new ImagePlus(file)));
		HostExample.runOn(op, data);
		return (PointsIOObject) data.get(0);
	}

	@Test
	public void exactSizeAcceptsFaceAndRejectsNonFace() throws Exception
	{
		PointsIOObject face = detect("dataset/test/positive_24/face_1.png", "scale types=exact size");
		assertEquals(1, face.size());
		InterrestArea a = face.getPoint(0);
		assertEquals(0, a.x);
		assertEquals(0, a.y);
		assertEquals(24, a.width);
		assertEquals(24, a.height);
		assertEquals(0, detect("dataset/test/negative_24/nonface_1.png", "scale types=exact size").size());
	}

	@Test
	public void multiScaleFindsARectangleOnTheFace() throws Exception
	{
		PointsIOObject res = detect("images/test_gs.jpg", "scale types=multi scale", "base_scale=2",
				"increment=0.05", "use_min_neigbors=true", "min_neighbors=10");
		assertTrue(res.size() > 0);
		// The face spans about x 85-150, y 20-95; one of the rectangles holds its centre.
		boolean onFace = false;
		for (InterrestArea a : res)
			onFace |= a.x < 111 && a.x + a.width > 111 && a.y < 56 && a.y + a.height > 56;
		assertTrue(res.toString(), onFace);
	}

	@Test
	public void createCascadeAddsFeaturesPerStageInModelOrder() throws Exception
	{
		// Five weak classifiers with votes 1..5 on the left leaf, one per stage, as the model gives them.
		List<Stage> weak = new ArrayList<Stage>();
		for (int i = 1; i <= 5; i++) {
			StageSum s = new StageSum(i / 2f);
			s.add(new Feature(0, i, 0, new Dimension(24, 24)));
			weak.add(s);
		}
		Method m = DetectorOperator.class.getDeclaredMethod("createCascade", int.class, int.class, List.class);
		m.setAccessible(true);
		@SuppressWarnings("unchecked")
		List<Stage> cascade = (List<Stage>) m.invoke(new DetectorOperator(new OperatorDescription()), 2, 4, weak);

		assertEquals(4, cascade.size());
		int[] sizes = { 2, 4, 5, 5 };
		for (int k = 0; k < 4; k++) {
			List<Feature> features = cascade.get(k).getFeatures();
			assertEquals(sizes[k], features.size());
			float votes = 0;
			for (int i = 0; i < features.size(); i++) {
				assertEquals(i + 1, features.get(i).getLeft(), 0);
				votes += features.get(i).getLeft();
			}
			// A stage passes when the classifiers voting for a face hold half of its votes.
			assertEquals(votes / 2, cascade.get(k).getStageThreshold(), 1e-6);
		}
	}
}
