package cz.evlevel.feec.utko.evaluator;

import ij.ImagePlus;
import ij.io.Opener;

import java.io.File;
import java.util.Arrays;

/**
 * Series of images in one folder. Only the folder and one image are held;
 * any other requested image is loaded from disk on demand.
 */
public class ImagesSerie
{
	private File folder;
	/**
	 * Single cached slice. getImage returns it only at actImageIndex, and getVoxel moves the cache
	 * to the requested slice.
	 */
	ImagePlus actImage;
	int actImageIndex;
	private int width, height, depth;
	private File[] masksFiles;
	private Opener opener;

	public ImagesSerie(File folder)
	{
		this.folder = folder;
		masksFiles = folder.listFiles(new FileImageFilter());
		// Slices are paired across series by index, so they are taken in name order.
		Arrays.sort(masksFiles);

		// A folder without any image file is rejected.
		if (masksFiles.length < 1)
		{
			throw new RuntimeException("");
		}

		opener = new Opener();

		actImageIndex = 0;
		actImage = opener.openImage(masksFiles[actImageIndex].getAbsolutePath());
		// The cached slice may be shown; closing its window must not flush it.
		actImage.setIgnoreFlush(true);
		// Width and height come from the first file only. Slice z is masksFiles[z] in name order.
		width = actImage.getWidth();
		height = actImage.getHeight();
		depth = masksFiles.length;
	}

	public int getDepth()
	{
		return depth;
	}

	public String getFolderName()
	{
		return folder.getName();
	}

	public int getHeight()
	{
		return height;
	}

	public ImagePlus getImage(int index)
	{
		if (index == actImageIndex)
		{
			return actImage;
		}

		return opener.openImage(masksFiles[index].getAbsolutePath());
	}

	public ImagePlus[] getImages()
	{
		final ImagePlus[] res = new ImagePlus[depth];
		for (int i = 0; i < depth; i++)
		{
			res[i] = getImage(i);
		}

		return res;
	}

	/**
	 * Reading slice by slice opens each file once. Alternating z between calls reopens a file
	 * every time.
	 */
	public int getVoxel(int x, int y, int z)
	{
		if (z != actImageIndex)
		{
			actImageIndex = z;
			actImage = opener.openImage(masksFiles[actImageIndex].getAbsolutePath());
			actImage.setIgnoreFlush(true);
		}
		return actImage.getProcessor().get(x, y);
	}

	public int getWidth()
	{
		return width;
	}
}
