package cz.evlevel.feec.utko.xkrali06.detector;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Detector scanning the image with windows of increasing scale and merging
 * the found windows into clusters.
 */
public class MultiScaleDetector extends ExactSizeDetector
{
	private static final long serialVersionUID = -5711355310565204290L;
	private int min_neighbors;
	private boolean doCannyPruning;
	private Dimension size;

	public MultiScaleDetector(int sizeX, int sizeY)
	{
		super(sizeX, sizeY);

		size = new Dimension(sizeX, sizeY);
	}

	/**
	 * The scale grows by multiplying with scale_inc, so scale_inc must be above 1 for the loop to
	 * end. The step is increment times the window side. With scale 1.5 and increment 0.1, step =
	 * (int) 3.6 = 3 and the window is 36 pixels.
	 */
	public PointsIOObject detectObjects(ImagePlus imagePlus, float baseScale, float scale_inc, float increment)
	{
		List<Rectangle> foundRectangles = new ArrayList<Rectangle>();
		BufferedImage image = imagePlus.getBufferedImage();

		int width = image.getWidth();
		int height = image.getHeight();
		// The largest scale at which the window fits both dimensions. For a 240x120 image and a
		// 24x24 window this is min(10, 5) = 5.
		float maxScale = Math.min((width + 0.0f) / size.width, (height + 0.0f) / size.height);

		IntegralImage integralImage = new IntegralImage(imagePlus);

		int count = 0;
		int[][] canny = null;
		for (float scale = baseScale; scale <= maxScale; scale *= scale_inc)
		{
			// The step is at least 1, or the x and y loops would never advance. The local size
			// hides the field of the same name.
			int step = Math.max(1, (int) (scale * this.size.width * increment));
			int size = (int) (scale * this.size.width);
			// Using <= keeps the window whose right or bottom edge lies on the image border.
			for (int x = 0; x <= width - size; x += step)
			{
				for (int y = 0; y <= height - size; y += step)
				{
					if (doCannyPruning)
					{
						int edges_density = canny[x + size][y + size] + canny[x][y] - canny[x][y + size] - canny[x + size][y];
						int d = edges_density / size / size;
						if (d < 20 || d > 100)
							continue;
					}

					count++;
					if (matchPattern(integralImage, x, y, scale))
					{
						foundRectangles.add(new Rectangle(x, y, size, size));
					}
				}
			}
		}

		System.out.println("number of subwindows " + count);
		// Clusters with fewer than min_neighbors members are dropped.
		foundRectangles = selectWithMinimalDistance(foundRectangles, min_neighbors);

		PointsIOObject res = new PointsIOObject(imagePlus.getWidth(), imagePlus.getHeight(), 0, 0);

		for (Rectangle r : foundRectangles)
			res.addPoint(r.x, r.y, r.width, r.height);

		return res;
	}

	/**
	 * Rectangles that equals() pairs share a cluster. If one matches several earlier clusters, the
	 * last match wins and the clusters are not merged. Empty input returns an empty list.
	 */
	public List<Rectangle> selectWithMinimalDistance(List<Rectangle> rects, int min_neighbors)
	{
		List<Rectangle> result = new LinkedList<Rectangle>();

		/*******************************************************************
		 * Clustering
		 *******************************************************************/

		// ret contains for each input rectangle the class (cluster) to which it
		// belongs.
		int[] ret = new int[rects.size()];

		int nb_classes = 0;

		// found decides whether the rectangle joined one of the previous
		// clusters in this iteration.
		for (int i = 0; i < rects.size(); i++)
		{
			boolean found = false;
			for (int j = 0; j < i; j++)
			{
				if (equals(rects.get(j), rects.get(i)))
				{
					found = true;
					ret[i] = ret[j];
				}
			}
			// If the rectangle did not fit to any of previous clusters, create a
			// new one.
			if (!found)
			{
				ret[i] = nb_classes;
				nb_classes++;
			}
		}

		// Both arrays are indexed by cluster id, 0 to nb_classes-1.
		int[] neighbors = new int[nb_classes];
		Rectangle[] rect = new Rectangle[nb_classes];

		for (int i = 0; i < nb_classes; i++)
		{
			neighbors[i] = 0;
			rect[i] = new Rectangle(0, 0, 0, 0);
		}

		// Keep the sum of all x-s, y-s, widths and heights in the cluster + its
		// count because the cluster's representation is its rectangle centroid.
		for (int i = 0; i < rects.size(); i++)
		{
			neighbors[ret[i]]++;

			rect[ret[i]].x += rects.get(i).x;
			rect[ret[i]].y += rects.get(i).y;
			rect[ret[i]].height += rects.get(i).height;
			rect[ret[i]].width += rects.get(i).width;
		}

		// Average each cluster with rounding, keeping only clusters with enough members.
		for (int i = 0; i < nb_classes; i++)
		{
			int n = neighbors[i];
			// A min_neighbors of 1 or less keeps every cluster.
			if (n >= min_neighbors)
			{
				Rectangle r = new Rectangle(0, 0, 0, 0);
				// For non-negative sums, (2*sum + n) / (2*n) rounds the mean half up. An x sum of
				// 10 over n=4 gives 24/8 = 3.
				r.x = (rect[i].x * 2 + n) / (2 * n);
				r.y = (rect[i].y * 2 + n) / (2 * n);
				r.width = (rect[i].width * 2 + n) / (2 * n);
				r.height = (rect[i].height * 2 + n) / (2 * n);
				result.add(r);
			}
		}

		return result;
	}
}
