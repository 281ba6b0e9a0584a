package com.solrevex.operator.preprocessing.transformation;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.Rect;
import cz.evlevel.feec.utko.xkrali06.detector.MultiScaleDetector;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The non-transient fields below are the serialized state. Renaming or retyping them affects
 * reading stored instances written with this serialVersionUID.
 */
public class Detector extends ImageObjectDetector implements Serializable {

	private static final long serialVersionUID = 6892536310882938885L;
	private List<Stage> stages;
	private Dimension size;
	/**
	 * Protected so that subclasses can reach the rectangle list directly.
	 */
	protected List<Rectangle> foundRectangles;
	private float baseScale;
	private float scale_inc;
	private float increment;
	private int min_neighbors;
	private boolean doCannyPruning;
	private boolean isNeighbors;

	/**
	 * scale_inc must be above 1, or the scan never ends; the step is at least one pixel. isNeighbors
	 * also tests the 5x5 grid of positions up to two steps around each position.
	 */
	public Detector(float baseScale, float scale_inc, float increment,
			int min_neighbors, boolean doCannyPruning, boolean isNeighbors) {
		this();
		this.baseScale = baseScale;
		this.scale_inc = scale_inc;
		this.increment = increment;
		this.min_neighbors = min_neighbors;
		this.doCannyPruning = doCannyPruning;
		this.isNeighbors = isNeighbors;
	}

	/**
	 * Empty cascade; the scan settings stay at zero, so only the whole-image subclasses use it.
	 */
	public Detector() {
		stages = new ArrayList<Stage>();
		foundRectangles = new ArrayList<Rectangle>();
		size = new Dimension(0, 0);
	}

	public void addStage(Stage stage) {
		stages.add(stage);
	}

	public void setCascade(List<Stage> st) {
		stages = st;
	}

	public List<Stage> getCascade() {
		return stages;
	}

	/**
	 * Window size of a cascade that is not read by init.
	 */
	public void setSize(Dimension size) {
		this.size = size;
	}

	/**
	 * Replaces the cascade and window size from an OpenCV cascade XML file (the format with
	 * width, height, stages of weakClassifiers and a list of features). If parsing fails, the
	 * stack trace is printed and the detector keeps an empty cascade.
	 */
	public void init(String filename) {
		stages = new ArrayList<Stage>();
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(filename));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		size = new Dimension(Integer.parseInt(text(doc.getDocumentElement(), "width")),
				Integer.parseInt(text(doc.getDocumentElement(), "height")));

		// The features are referenced by their position in the list of features.
		List<Element> features = children((Element) doc.getElementsByTagName("features").item(0));

		for (Element st : children((Element) doc.getElementsByTagName("stages").item(0))) {
			StageSum stage = new StageSum(Float.parseFloat(text(st, "stageThreshold")));
			for (Element wc : children((Element) st.getElementsByTagName("weakClassifiers").item(0))) {
				// Stump: left child, right child, feature index, threshold
				String[] inodes = text(wc, "internalNodes").split("\\s+");
				// Leaf below the threshold, leaf at or above it
				String[] leaves = text(wc, "leafValues").split("\\s+");

				Feature feat = new Feature(Float.parseFloat(inodes[3]), Float.parseFloat(leaves[0]),
						Float.parseFloat(leaves[1]), size);
				Element rects = (Element) features.get(Integer.parseInt(inodes[2])).getElementsByTagName("rects").item(0);
				for (Element r : children(rects)) {
					feat.add(Rect.fromString(r.getTextContent().trim()));
				}
				stage.add(feat);
			}
			stages.add(stage);
		}
	}

	/**
	 * Trimmed text of the first descendant element with the given name.
	 */
	private static String text(Element e, String name) {
		return e.getElementsByTagName(name).item(0).getTextContent().trim();
	}

	/**
	 * Child elements in document order, without the text between them.
	 */
	private static List<Element> children(Element e) {
		List<Element> res = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				res.add((Element) n);
		}
		return res;
	}

	/**
	 * Scans the image with windows growing from baseScale by scale_inc while they fit, moving by
	 * increment times the window side, and groups the hits by min_neighbors. The integral image
	 * must be made from the same 8-bit image.
	 */
	@Override
	public PointsIOObject detectObjects(ImagePlus imagePlus, IntegralImage integralImage) {
		foundRectangles = new ArrayList<Rectangle>();
		int width = imagePlus.getWidth();
		int height = imagePlus.getHeight();
		// Positions around each tested one that are tested too.
		int around = isNeighbors ? 2 : 0;

		for (float scale = baseScale; size.width * scale <= width && size.height * scale <= height; scale *= scale_inc) {
			int w = (int) (scale * size.width);
			int h = (int) (scale * size.height);
			int step = Math.max(1, (int) (scale * size.width * increment));
			for (int x = 0; x <= width - w; x += step) {
				for (int y = 0; y <= height - h; y += step) {
					for (int n = -around; n <= around; n++) {
						for (int m = -around; m <= around; m++) {
							int rx = x + n * step;
							int ry = y + m * step;
							if (rx >= 0 && ry >= 0 && rx + w <= width && ry + h <= height
									&& matchPattern(integralImage, rx, ry, scale))
								foundRectangles.add(new Rectangle(rx, ry, w, h));
						}
					}
				}
			}
		}

		foundRectangles = selectWithMinimalDistance(foundRectangles, min_neighbors);

		PointsIOObject res = new PointsIOObject(width, height, 0, 0);
		for (Rectangle r : foundRectangles)
			res.addPoint(r.x, r.y, r.width, r.height);
		return res;
	}

	/**
	 * True when every stage passes, in cascade order; an empty cascade matches everything.
	 */
	public boolean matchPattern(IntegralImage integralImage, int x, int y,
			float scale) {
		for (Stage stage : stages) {
			if (!stage.pass(integralImage, x, y, scale))
				return false;
		}
		return true;
	}

	/**
	 * Edge detection is not implemented: no edge map is produced and doCannyPruning has no effect.
	 */
	public int[][] getCannyGS(int[][] grayImage) {
		return null;
	}

	/**
	 * The clustering of MultiScaleDetector: rectangles that equals() pairs share a cluster, each
	 * cluster with at least min_neighbors members gives its mean rectangle.
	 */
	public List<Rectangle> selectWithMinimalDistance(List<Rectangle> rects,
			int min_neighbors) {
		return new MultiScaleDetector(size.width, size.height).selectWithMinimalDistance(rects, min_neighbors);
	}

	/**
	 * This overloads equals with two Rectangle arguments and does not override Object.equals.
	 * Collections and equals(Object) never call it. Same rule as MultiScaleDetector's.
	 */
	public boolean equals(Rectangle r1, Rectangle r2) {
		return new MultiScaleDetector(size.width, size.height).equals(r1, r2);
	}
}
