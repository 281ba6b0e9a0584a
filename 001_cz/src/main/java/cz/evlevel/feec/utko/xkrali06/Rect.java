/*
 * Rect is one upright, weighted rectangle of a Haar feature. getValue scales the rectangle into a
 * window and reads its pixel sum from the integral image with four corner lookups, then multiplies
 * by the weight. getVNorm uses both the plain and the squared integral image to get a window's
 * standard deviation, with getInvArea supplying the 1/(w*h) factor it expects.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * A rectangle in the Haar wavelet feature.
 */
public class Rect extends IRectangle
{

	public Rect(int x1, int y1, int width, int height, float weight)
	{
		super(x1, y1, width, height, weight);
	}

	/**
	 * Weight 1 until the feature it is added to sets it.
	 */
	public Rect(int x1, int y1, int width, int height)
	{
		this(x1, y1, width, height, 1);
	}

	/**
	 * Parses five space-separated fields in the order x y width height weight; for example "2 3 4
	 * 5 -1" gives a 4x5 rectangle at (2,3) with weight -1. Fewer fields throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Rect fromString(String text)
	{
		String[] tab = text.split(" ");
		int x = Integer.parseInt(tab[0]);
		int y = Integer.parseInt(tab[1]);
		int width = Integer.parseInt(tab[2]);
		int height = Integer.parseInt(tab[3]);
		float f = Float.parseFloat(tab[4]);

		return new Rect(x, y, width, height, f);
	}
	
	@Override
	public float getValue(IntegralImage integralImage, int x, int y, int w, int h, float scale, double inv_area)
	{
		// Corners are inclusive pixel indices, so the far edge subtracts 1 after scaling. With
		// x=10, getX()=2, width=4 and scale 1.5, rx1=13 and rx2=10+(int)8.0=18.
		int rx1 = x + (int) (scale * getX());
		int rx2 = x + (int) (scale * (getX() + width) - 1);
		int ry1 = y + (int) (scale * getY());
		int ry2 = y + (int) (scale * (getY() + height) - 1);

		// Sum over [rx1..rx2]x[ry1..ry2] is I(rx2,ry2)-I(rx1-1,ry2)-I(rx2,ry1-1)+I(rx1-1,ry1-1); a
		// term is skipped when its index would be -1 because the rectangle touches column or row
		// 0.
		int result = integralImage.integral[rx2][ry2];
		if (rx1 >= 1)
			result -= integralImage.integral[rx1 - 1][ry2];
		if (ry1 >= 1)
			result -= integralImage.integral[rx2][ry1 - 1];
		if (rx1 >= 1 && ry1 >= 1)
			result += integralImage.integral[rx1 - 1][ry1 - 1];

		return result * weight;
	}

	/**
	 * Returns sqrt(mean of squares minus squared mean) for the window. Pixels 0 and 4 give sum 4,
	 * squares 16, and mean 2 with inv_area 0.5, so variance 8-4=4 and the result is 2. A variance
	 * of 1 or less returns 1.
	 */
	public static double getVNorm(IntegralImage integralImage, int x, int y, int w, int h, double inv_area)
	{
		int total_x = integralImage.integral[x + w - 1][y + h - 1];
		if(x >= 1) total_x -= integralImage.integral[x - 1][y + h - 1];
		if(y >= 1) total_x -= integralImage.integral[x + w - 1][y - 1];
		if(x >= 1 && y >= 1) total_x += integralImage.integral[x - 1][y - 1];

		long total_x2 = integralImage.integralSqr[x + w - 1][y + h - 1];
		if(x >= 1) total_x2 -= integralImage.integralSqr[x - 1][y + h - 1];
		if(y >= 1) total_x2 -= integralImage.integralSqr[x + w - 1][y - 1];
		if(x >= 1 && y >= 1) total_x2 += integralImage.integralSqr[x - 1][y - 1];

		double valuePerPixel = total_x * inv_area;
		double vnorm = total_x2 * inv_area - valuePerPixel * valuePerPixel;

		return vnorm = vnorm > 1 ? Math.sqrt(vnorm) : 1;
	}

	/**
	 * The product is an int, so w or h of 0 makes this 1.0/0.0, which is Infinity.
	 */
	public static double getInvArea(int w, int h)
	{
		return 1. / (w * h);
	}
	
	@Override
	public String toString()
	{
		return "R(" + x + "," + y + "," + width + "," + height + "," + weight + ")";
	}
}
