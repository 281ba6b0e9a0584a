/*
 * Checks the segmentation evaluator. The example run and the command-line run are judged by their
 * captured console text. ScorerPixelError is checked on tiny one-row PNG slices in temporary
 * folders. ImagesSerie is checked for slice order, a cache that outlives a flushed image and the
 * refusal of a folder without images.
 */
package cz.evlevel.feec.utko.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import ij.ImagePlus;
import ij.io.FileSaver;
import ij.process.ByteProcessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EvaluatorTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Points System.out at a byte buffer while run executes; the finally block restores the old
	 * stream even if run throws.
	 */
	static String output(Runnable run)
	{
		final PrintStream out = System.out;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try
		{
			run.run();
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString();
	}

	/**
	 * Writes an 8-bit image one pixel high with one column per value and asserts that the PNG save
	 * succeeded.
	 */
	static void png(File folder, String name, int... values)
	{
		final ByteProcessor bp = new ByteProcessor(values.length, 1);
		for (int i = 0; i < values.length; i++)
		{
			bp.set(i, 0, values[i]);
		}
		assertTrue(new FileSaver(new ImagePlus(name, bp)).saveAsPng(new File(folder, name).getPath()));
	}

	@Test
	public void exampleScoresTheShiftedSubmission()
	{
		// Squares of side 16, 12 and 8 shifted by 2 pixels in 32x32 slices.
		final String text = output(new Runnable() {
			@Override
			public void run()
			{
				Example.main(new String[0]);
			}
		});
		// The whole output is the failure message, so a mismatch shows what was printed.
		assertTrue(text, text.contains("Accuracy: 95.3125\n"));
		// 392 + 2536 + 72 + 72 = 3072 pixels, and (392 + 2536) / 3072 = 0.953125 gives the 95.3125
		// above.
		assertTrue(text.contains("True Positives: 392\nTrue Negatives: 2536\nFalse Positives: 72\nFalse Negatives: 72"));
	}

	@Test
	public void commandLineScoresMissingFoldersAsZero()
	{
		// 2_cor_mask scores 94.140625; 3_ax_mask has no pattern and 1_sag_mask no submission, both
		// score 0.0.
		final String text = output(new Runnable() {
			@Override
			public void run()
			{
				GUI.main(new String[] { "data/label", "data/submittion_2" });
			}
		});
		// The mean of 94.140625, 0 and 0 is 31.380208...; the deviations 62.76, -31.38 and -31.38
		// give a population standard deviation of about 44.378.
		assertEquals("Accuracy: 31.380208333333332 +/- 44.37831621509322", text.trim());
	}

	@Test
	public void thresholdAt128DecidesForeground() throws Exception
	{
		final File p = tmp.newFolder("p");
		final File m = tmp.newFolder("m");
		// The column pairs (127,200), (128,255), (128,127) and (0,127) each fall into a different
		// case with 128 as foreground and 127 as background, so every count is 1 and accuracy is 2
		// of 4, or 50%.
		png(p, "s.png", 127, 128, 128, 0);
		png(m, "s.png", 200, 255, 127, 127);
		final ScorerPixelError eval = new ScorerPixelError(new ImagesSerie(p), new ImagesSerie(m));
		eval.calculate();
		assertEquals(1, eval.getFn());
		assertEquals(1, eval.getTp());
		assertEquals(1, eval.getFp());
		assertEquals(1, eval.getTn());
		assertEquals(50.0, eval.getAccuracy(), 0);
	}

	@Test
	public void slicesAreTakenInNameOrder() throws Exception
	{
		final File f = tmp.newFolder("s");
		// Files are written in reverse with values 200 down to 0; single-digit names make name
		// order and number order agree.
		for (int i = 5; i >= 0; i--)
		{
			png(f, "mask_" + i + ".png", i * 40);
		}
		final ImagesSerie serie = new ImagesSerie(f);
		for (int i = 0; i < 6; i++)
		{
			assertEquals(i * 40, serie.getVoxel(0, 0, i));
		}
	}

	@Test
	public void cachedSliceSurvivesClosedWindow()
	{
		final ImagesSerie serie = new ImagesSerie(new File("data/label/1_sag_mask"));
		// Closing an ImageJ window flushes its image.
		serie.getImage(0).flush();
		// The voxel still reads 255 after the flush.
		assertEquals(255, serie.getVoxel(8, 8, 0));
	}

	@Test(expected = RuntimeException.class)
	public void folderWithoutImagesIsRefused() throws Exception
	{
		tmp.newFile("notes.txt");
		// A folder holding only a text file must throw a RuntimeException.
		new ImagesSerie(tmp.getRoot());
	}
}
