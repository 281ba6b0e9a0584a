/*
 * Compares a pattern series with a mask series pixel by pixel, thresholds each value at 128 and
 * counts the four agreement cases. calculate() must run before the counts and the accuracy mean
 * anything.
 */
package cz.evlevel.feec.utko.evaluator;

import java.util.Formatter;

public class ScorerPixelError implements Scorer
{
	Formatter bigInt = new Formatter();

	private int tp = 0;
	private int tn = 0;
	private int fp = 0;
	private int fn = 0;

	private ImagesSerie pattern;
	private ImagesSerie mask;

	public ScorerPixelError(ImagesSerie pattern, ImagesSerie mask)
	{
		this.pattern = pattern;
		this.mask = mask;
	}

	@Override
	public void calculate()
	{
		tp = 0;
		tn = 0;
		fp = 0;
		fn = 0;

		// Sizes come from the pattern, so the mask needs as many slices and at least this size. z
		// stays outermost because getVoxel reopens a slice file whenever z changes, so each file
		// is read once.
		final int width = pattern.getWidth();
		final int height = pattern.getHeight();

		// calculate score
		for (int z = 0; z < pattern.getDepth(); z++)
		{
			for (int x = 0; x < width; x++)
			{
				for (int y = 0; y < height; y++)
				{
					if (pattern.getVoxel(x, y, z) < 128)
					{
						if (mask.getVoxel(x, y, z) < 128)
						{
							tn++;
						}
						else
						{
							fn++;
						}
					}
					else
					{
						if (mask.getVoxel(x, y, z) >= 128)
						{
							tp++;
						}
						else
						{
							fp++;
						}
					}
				}
			}
		}
	}

	public double getAccuracy()
	{
		// E.g. tp 30, tn 60, fp 6 and fn 4 give 90 * 100 / 100 = 90.0; with no pixels counted it
		// is 0/0, which is NaN.
		return ((tp + tn) * 100. / (tp + tn + fp + fn));
	}

	public int getFn()
	{
		return fn;
	}

	public int getFp()
	{
		return fp;
	}

	@Override
	public String getName()
	{
		return "Pixel error";
	}

	public String getTextResult()
	{
		return "Accuracy: "
				+ getAccuracy()
				+ "%\n"
				+ "                true      false       "
				+ "\n"
				+ "positive  "
				+ String.format("%10d", tp) + " "
				+ String.format("%10d", fp)
				+ "\n"
				+ "negative  "
				+ String.format("%10d", tn) + " "
				+ String.format("%10d", fn)
				+ "\n";
	}

	public int getTn()
	{
		return tn;
	}

	public int getTp()
	{
		return tp;
	}

}
