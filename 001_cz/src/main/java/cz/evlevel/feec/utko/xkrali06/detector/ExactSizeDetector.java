package cz.evlevel.feec.utko.xkrali06.detector;

import cz.evlevel.feec.utko.xkrali06.Stage;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import ij.ImagePlus;

import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detector judging one window of the size sizeX x sizeY. The window passes when
 * every stage passes, in the order the stages were added.
 */
public class ExactSizeDetector implements Serializable
{
	private static final long serialVersionUID = 6892536310882938885L;

	private int sizeX;
	private int sizeY;

	// Stages of the cascade.
	private List<Stage> stages = new ArrayList<Stage>();

	public ExactSizeDetector(int sizeX, int sizeY)
	{
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}

	public int getSizeX()
	{
		return sizeX;
	}

	public int getSizeY()
	{
		return sizeY;
	}

	/**
	 * Adds a stage to the end of the cascade.
	 */
	public void addStage(Stage stage)
	{
		stages.add(stage);
	}

	/**
	 * Judges the window in the left upper corner of the image (8-bit), scale 1.
	 */
	public boolean matchPattern(ImagePlus imagePlus)
	{
		return matchPattern(new IntegralImage(imagePlus), 0, 0, 1.0f);
	}

	/**
	 * Judges the window with left upper corner on (x, y) and passed scale. The
	 * first stage that fails stops the evaluation.
	 */
	public boolean matchPattern(IntegralImage integralImage, int x, int y, float scale)
	{
		for (Stage s : stages)
		{
			if (!s.pass(integralImage, x, y, scale))
				return false;
		}
		return true;
	}

	/**
	 * Not Object.equals and not symmetric: true when r1's left upper corner lies
	 * within r2 widened by 10% of its size on each side.
	 */
	public boolean equals(Rectangle r1, Rectangle r2)
	{
		double delta = 0.2;
		double weight = 0.5;

		boolean condX = r1.x > (r2.x - weight * delta * r2.width);
		boolean condX2 = r1.x < (r2.x + (r2.width + weight * delta * r2.width));

		boolean condY = r1.y > (r2.y - weight * delta * r2.height);
		boolean condY2 = r1.y < (r2.y + (r2.height + weight * delta * r2.height));

		return condX && condX2 && condY && condY2;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("Detector " + sizeX + "x" + sizeY + ", stages: " + stages.size());
		for (int i = 0; i < stages.size(); i++)
		{
			sb.append(System.getProperty("line.separator")).append("Stage ").append(i + 1).append(": ").append(stages.get(i));
		}
		return sb.toString();
	}
}
