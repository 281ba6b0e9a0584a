/*
 * Rect45 is one Haar rectangle rotated by 45 degrees. Its value comes from four points of the
 * rotated integral image integral45, which is indexed [y][x], unlike the [x][y] order in Rect. The
 * weight here is an integer.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 * A rectangle with 45 degrees rotation in the Haar wavelet features.
 */
@SuppressWarnings("static-access")
public class Rect45 extends IRectangle
{

	public Rect45(int x1, int y1, int width, int height, int weight)
	{
		super(x1, y1, width, height, weight);
	}

	/**
	 * The weight field is parsed as an integer, so a value such as "1.5" throws
	 * NumberFormatException.
	 */
	public static Rect45 fromString(String text)
	{
		String[] tab = text.split(" ");
		int x = Integer.parseInt(tab[0]);
		int y = Integer.parseInt(tab[1]);
		int width = Integer.parseInt(tab[2]);
		int height = Integer.parseInt(tab[3]);
		int f = Integer.parseInt(tab[4]);

		return new Rect45(x, y, width, height, f);
	}

	@Override
	public float getValue(IntegralImage integralImage, int x, int y, int w, int h, float scale, double inv_area)
	{
		// Corner points of the rotated rectangle in the 45-degree integral image.
		int rx_1 = 0;
		int rx_2 = 0;
		int rx_3 = 0;
		int rx_p = 0;
		int ry_1 = 0;
		int ry_2 = 0;
		int ry_3 = 0;
		int ry_p = 0;
		int vysledek = 0;

		// With x=y=0, scale 1, getX()=5, getY()=0, width 3 and height 2, the points are (2,1),
		// (4,-1), (7,2) and (5,4). The second point is skipped for its negative y, giving
		// I[1][2]+I[2][7]-I[4][5]; the last term is used only when 4 <= h.
		int rx_start = x + (int) (scale * this.getX());
		int ry_start = y + (int) (scale * this.getY());
		rx_1 = rx_start - (int) (scale * (this.height + 1));
		ry_1 = ry_start + (int) (scale * (this.height - 1));

		if (ry_1 >= 0 && rx_1 >= 0)
		{
			vysledek = integralImage.integral45[ry_1][rx_1];
		}

		rx_2 = rx_start - 1;
		ry_2 = ry_start - 1;

		if (ry_2 >= 0 && rx_2 >= 0)
		{
			vysledek -= integralImage.integral45[ry_2][rx_2];
		}

		rx_p = rx_start + (int) (scale * (this.width - 1));
		ry_p = ry_start + (int) (scale * (this.width - 1));
		vysledek += integralImage.integral45[ry_p][rx_p];

		rx_3 = rx_start + (int) (scale * (this.width - this.height - 1));
		ry_3 = ry_start + (int) (scale * (this.width + this.height - 1));

		if (ry_3 <= h)
		{
			vysledek -= integralImage.integral45[ry_3][rx_3];
		}

		return vysledek * weight;
	}

	@Override
	public String toString()
	{
		return "R45(" + x + "," + y + "," + width + "," + height + "," + weight + ")";
	}
}
