package temp;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.solrevex.operator.preprocessing.transformation.Stage;
import com.solrevex.operator.preprocessing.transformation.StageSum;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.Rect;
import cz.evlevel.feec.utko.xkrali06.detector.ExactSizeDetector;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import unnamed.Ehog;
import unnamed.IOObject;
import unnamed.ImageObjectDetector;
import unnamed.IntegralSerializator;
import unnamed.ResultObjectAdapter;

/**
 * Cascade detector: a window matches only if every stage accepts it, in list order.
 */
public class ViolaJonesDetector extends ResultObjectAdapter implements Serializable, ImageObjectDetector {

	private static final long serialVersionUID = 6892536310882938885L;
	private List<Stage> stages;
	private Dimension size;
	private int positionX, positionY;
	private float baseScale, scale;
	private float scale_inc;
	private float increment;
	private int min_neighbors;
	private boolean doCannyPruning;
	private boolean isNeighbors;
	protected List<Rectangle> foundRectangles;

	public ViolaJonesDetector(float baseScale, float scale_inc, float increment, int min_neighbors,
			boolean doCannyPruning, boolean isNeighbors, int kernelSizeX, int kernelSizeY) {
		super();
		stages = new ArrayList<Stage>();
		this.baseScale = baseScale;
		this.scale_inc = scale_inc;
		this.increment = increment;
		this.min_neighbors = min_neighbors;
		this.doCannyPruning = doCannyPruning;
		this.isNeighbors = isNeighbors;
		size = new Dimension(kernelSizeX, kernelSizeY);
	}
	/**
	 * Scans from scale 1, growing by 1.1, with a step of a tenth of the window; the neighbour
	 * settings stay at zero or false with this constructor.
	 */
	public ViolaJonesDetector(int kernelSizeX, int kernelSizeY) {
		this(1.0f, 1.1f, 0.1f, 0, false, false, kernelSizeX, kernelSizeY);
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
	 * Replaces the cascade and window size from the XML file. If parsing fails, the stack trace is
	 * printed and the detector keeps an empty cascade and a 0x0 window.
	 */
	public void init(String filename) {
		stages = new ArrayList<Stage>();
		size = new Dimension(0, 0);
		Document doc = null;
		File fXmlFile = new File(filename);
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder;
		try {
			// Rejecting DOCTYPE declarations and not expanding entities keeps the parser from
			// pulling in external entity content.
			dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			dbFactory.setExpandEntityReferences(false);
			dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(fXmlFile);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		doc.getDocumentElement().normalize();

		int width = Integer.parseInt(doc.getElementsByTagName("width").item(0).getFirstChild().getNodeValue().trim());
		int height = Integer.parseInt(doc.getElementsByTagName("height").item(0).getFirstChild().getNodeValue().trim());
		size = new Dimension(width, height);

		Element stages = (Element) doc.getElementsByTagName("stages").item(0);
		// Stages are the children named "_" of stages; other child nodes, such as whitespace text,
		// are skipped by the name check below.
		NodeList nlStages = stages.getChildNodes();

		for (int i = 0; i < nlStages.getLength(); i++) {
			String s = nlStages.item(i).getNodeName();

			if (s.equals("_")) {
				float stage_threshold = Float.parseFloat(((Element) nlStages.item(i)).getElementsByTagName(
						"stageThreshold").item(0).getFirstChild().getNodeValue());
				NodeList nlWeakClassifiers = ((Element) nlStages.item(i)).getElementsByTagName("weakClassifiers");
				NodeList nlWcNodes = ((Element) nlWeakClassifiers.item(0)).getElementsByTagName("_");
				StageSum stage = new StageSum(stage_threshold);
				for (int j = 0; j < nlWcNodes.getLength(); j++) {
					String wcString = ((Element) nlWcNodes.item(j)).getElementsByTagName("internalNodes").item(0)
							.getFirstChild().getNodeValue();
					// Tokens are [0] left child, [1] right child, [2] feature index, [3] threshold;
					// only stumps (no child above 0) are expected.
					String[] inodes = wcString.trim().split("\\s+");

					int inode_leftChild = Integer.parseInt(inodes[0]);
					int inode_rightChild = Integer.parseInt(inodes[1]);

					if (inode_leftChild > 0 || inode_rightChild > 0)
						System.out.println("Warning: leftChild or rightChild not 0");

					int inode_featureIndex = Integer.parseInt(inodes[2]);

					String leavesStr = ((Element) nlWcNodes.item(j)).getElementsByTagName("leafValues").item(0)
							.getFirstChild().getNodeValue();
					// The first value is the left leaf (below the threshold), the second the right.
					String[] leaves = leavesStr.trim().split("\\s+");

					float leaf_threshold = Float.parseFloat(inodes[3]);
					float leaf_left = Float.parseFloat(leaves[0]);
					float leaf_right = Float.parseFloat(leaves[1]);

					// The feature index counts the features in document order; each has one rects.
					Element features = (Element) doc.getElementsByTagName("features").item(0);
					NodeList nlFeatures = features.getElementsByTagName("rects");
					Element feature_i = (Element) nlFeatures.item(inode_featureIndex).getParentNode();

					NodeList rects = feature_i.getElementsByTagName("rects");
					NodeList nlRects = rects.item(0).getChildNodes();

					Feature feat = new Feature(size);
					for (int k = 0; k < nlRects.getLength(); k++) {
						if (nlRects.item(k).getNodeName().equals("_")) {
							// Each rect is "x y width height weight".
							String[] s2 = nlRects.item(k).getFirstChild().getNodeValue().trim().split("\\s+");
							feat.addRect(new Rect(Integer.parseInt(s2[0]), Integer.parseInt(s2[1]), Integer
									.parseInt(s2[2]), Integer.parseInt(s2[3])), Float.parseFloat(s2[4]));
						}
					}
					stage.addWeakClassifier(feat, leaf_threshold, leaf_left, leaf_right);
				}
				this.stages.add(stage);
			}
		}
	}

	public PointsIOObject getDetectedObjectPositions(Ehog ehog) {
		return getDetectedObjectPositions(ehog.getUnderlyingIntegralImage());
	}

	public PointsIOObject getDetectedObjectPositions(IntegralImage integralImage) {
		this.scale = baseScale;
		foundRectangles = new ArrayList<Rectangle>();

		// Grows the scale by scale_inc until the window no longer fits in both dimensions, so
		// scale_inc must exceed 1 to end; e.g. 24 px window, base 1, increment 1.25: 24, 30, 37.5.
		while (size.width * scale < integralImage.getWidth() && size.height * scale < integralImage.getHeight()) {
			int[][] canny = null;
			if (doCannyPruning) {
				canny = getCannyGS(integralImage.toGrayScale());
			}
			// Step grows with the scale; e.g. scale 2, height 24, increment 0.1 gives step 4. It is
			// at least 1, or the loops would never advance.
			int step = Math.max(1, (int) (scale * size.height * increment));
			// The scan stops half a window from the right and bottom edges; positions where the
			// window does not fit are rejected below.
			for (int i = 0; i < integralImage.getWidth() - 0.5 * size.width * scale; i += step) {
				for (int j = 0; j < integralImage.getHeight() - 0.5 * size.height * scale; j += step) {
					if (doCannyPruning) {
						int rx = (int) (i + 0.5 * size.width * scale);
						int ry = (int) (j + 0.5 * size.height * scale);
						int rwidth = (int) (size.width * scale);
						int rheight = (int) (size.height * scale);
						// Window sum from four corner lookups in a cumulative table; windows with
						// fewer than 3 edge pixels, or within 30 of being all edges, are skipped.
						int edgeCnt = canny[rx + rwidth - 1][ry + rheight - 1] - canny[rx + rwidth - 1][ry - 1]
								- canny[rx - 1][ry + rheight - 1] + canny[rx - 1][ry - 1];
						if (edgeCnt < 3 || edgeCnt > (rwidth * rheight - 30)) {
							continue;
						}
						// prerobit pomocou integral image
					}
					if (isNeighbors) {
					// Also tests the 5x5 grid up to two steps away in each direction, so one start
					// can add up to 25 rectangles and neighbouring starts retest shared positions.
					for (int n = -2; n <= 2; n++)
						for (int m = -2; m <= 2; m++) {
								if (integralImage.isRectInImage((int) (scale * size.width), (int) (scale * size.height), i + n * step, j + m * step)) {
								boolean isPattern = matchPattern(integralImage, i + n * step, j + m * step, scale);
								
								if (isPattern)
									foundRectangles.add(new Rectangle(i + n * step, j + m * step, (int) (scale
											* size.width), (int) (scale * size.height)));
							}
						}
					} else {
						if (integralImage.isRectInImage((int) (scale * size.width), (int) (scale * size.height), i, j)) {
							boolean isPattern = matchPattern(integralImage, i, j, scale);
							if (isPattern)
								foundRectangles.add(new Rectangle(i, j, (int) (scale * size.width),
										(int) (scale * size.height)));
						}
					}
				}
			}
			scale *= scale_inc;
		}
		// A value of 0 disables grouping.
		if (min_neighbors != 0)
			foundRectangles = selectWithMinimalDistance(foundRectangles, min_neighbors);

		PointsIOObject res = new PointsIOObject(integralImage.getWidth(), integralImage.getHeight(), 0, 0);
		for (Rectangle r : foundRectangles)
			res.addPoint(r.x, r.y, r.width, r.height);
		return res;
	}

	private void printStatistics() {
		int total = 0;
		int failed = 0;
		for (Stage stage : stages) {
			total += stage.total;
			failed += stage.failed;
		}
		float wholeFailedRatio = ((float) failed) / ((float) total);
		System.out.println(wholeFailedRatio + ": Total Features: " + total + ", failed  " + failed);
	}

	/**
	 * Stops at the first rejecting stage, so later stages run only on surviving windows; an empty
	 * cascade matches everything.
	 */
	public boolean matchPattern(IntegralImage integralImage, int x, int y, float scale) {
		for (Stage stage : stages) {
			if (!stage.match(integralImage, x, y, scale))
				return false;
		}
		return true;
	}

	// edge detection is not implemented, no edge map is produced
	public int[][] getCannyGS(int[][] grayImage) {
		return null;
	}
        
        /**
        *Peakvisossion
        *
        *This method seeks for rectangles witch under minimal distance (measured in number of rectangles)
        *for every rectangle decides wheter he has got enough neighbours (min_neighbors).
        *if so CPU does not waste power with other computations ind routine continues with the second neighbour
        *and so on.
        *
        *EXAMPLE:
        * If Peak("O") has enough neighbours then the peak is marked as a good(true) peak (the one window).
        * If Peak("o") does not have enough neighbours the peak is marked as a bad(false) peak.
        *
        *OOOOO
        *XoOOO
        *XXXoo
        *
        *@param rects rectangles for checking
        *@param min_neighbors number of neighbours which needs to be present for the rectangle to be categorized as good
        *@return returns list of rectangles marked as good
        */
	public List<Rectangle> selectWithMinimalDistance(List<Rectangle> rects, int min_neighbors) {
		/*TODO this seeks rectangles that can be placed one inside another
                 *rename variables 
                 */
            List<Rectangle> finalRects = new ArrayList<Rectangle>();
		for (int i = 0; i < rects.size(); i++) {
			int cnt = 0;
			// Comparison starts at 1+i/10 rather than i+1, so for larger i the rectangle itself
			// and earlier ones are counted; e.g. i=20 starts at 3.
			for (int n = 1+i/10; n < rects.size(); n++) {
				if (equals(rects.get(i), rects.get(n)))
					cnt++;
				// A rectangle is added at most once; scanning stops as soon as the count is
				// reached.
				if (cnt >= min_neighbors) {
					finalRects.add(rects.get(i));
					break;
				}
			}
		}
            return finalRects;
	}

	/**
	 * Not Object.equals and not symmetric: true when r1's top-left lies within r2 widened by 10%
	 * of its size on each side; e.g. r2 x=100, width 50 gives 95 < r1.x < 155. Same rule as
	 * ExactSizeDetector's.
	 */
	public boolean equals(Rectangle r1, Rectangle r2) {
		return new ExactSizeDetector(size.width, size.height).equals(r1, r2);
	}

	/**
	 * Whole-image prediction checks only the window at (0,0) at scale 1.
	 */
	public boolean getPrediction(String fileName) {
		IntegralImage integralImage = IntegralSerializator.createIntegralImage(fileName, IOObject.IMAGE_GRAYSCALE);
		return matchPattern(integralImage, 0, 0, 1);
	}

	public boolean getPrediction(IntegralImage integralImage) {
		return matchPattern(integralImage, 0, 0, 1);
	}

	public boolean getPrediction(Ehog ehog) {
		return matchPattern(ehog.getUnderlyingIntegralImage(), 0, 0, 1);
	}

	public void setPositionX(int x) {
		this.positionX = x;
	}

	public void setPositionY(int y) {
		this.positionY = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public int getWindowSizeX() {
		return size.width;
	}

	public int getWindowSizeY() {
		return size.height;
	}
}
