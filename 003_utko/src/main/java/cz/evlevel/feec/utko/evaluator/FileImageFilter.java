/*
 * Accepts a file when its lowercased name ends with jpg, png, gif or tiff; series folders are
 * scanned with it for slice files.
 */
package cz.evlevel.feec.utko.evaluator;

import java.io.File;
import java.io.FileFilter;

public class FileImageFilter implements FileFilter
{
	private final String[] okFileExtensions = new String[] { "jpg", "png", "gif", "tiff" };

	@Override
	public boolean accept(File file)
	{
		for (String extension : okFileExtensions)
		{
			if (file.getName().toLowerCase().endsWith(extension))
			{
				return true;
			}
		}
		return false;
	}
}
