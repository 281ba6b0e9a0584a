/*
 * Drives the GUI through its private fields. It loads the label folders as patterns and each
 * submission as masks, clicks Evaluate on the event thread and compares the first and last lines
 * of the text pane. The test is skipped where no display is available.
 */
package cz.evlevel.feec.utko.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class GUITest
{
	/**
	 * Reads a private GUI field by name; an unknown name throws NoSuchFieldException.
	 */
	static Object field(GUI gui, String name) throws Exception
	{
		final Field f = GUI.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(gui);
	}

	/**
	 * Searches the component tree depth-first for the first JButton whose text matches exactly and
	 * returns null when there is none.
	 */
	static JButton button(Container c, String text)
	{
		for (final Component child : c.getComponents())
		{
			if (child instanceof JButton && text.equals(((JButton) child).getText()))
			{
				return (JButton) child;
			}
			if (child instanceof Container && button((Container) child, text) != null)
			{
				return button((Container) child, text);
			}
		}
		return null;
	}

	static void load(DynamicTree tree, String root)
	{
		// Adds one ImagesSerie for each entry of the folder, then repaints once after all are
		// added.
		for (final File folder : new File(root).listFiles())
		{
			tree.addImageSerie(new ImagesSerie(folder));
		}
		tree.repaintTree();
	}

	@Test
	public void eachEvaluateGivesTheMeanOfItsFolders() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		final GUI gui = new GUI();
		load((DynamicTree) field(gui, "treePatterns"), "data/label");
		final DynamicTree masks = (DynamicTree) field(gui, "treeMasks");
		final JButton evaluate = button(((JFrame) field(gui, "frmEvaluator")).getContentPane(), "Evaluate");
		final JTextPane text = (JTextPane) field(gui, "textPane");
		// Masks, first line, mean. 1_sag_mask has no mask in submittion_2 and 2_cor_mask none in
		// submittion_1; both score 0.0.
		final String[] s2 = { "data/submittion_2", "No pattern folder named \"3_ax_mask\"",
				"Accuracy: 31.380208333333332 +/- 44.37831621509322" };
		final String[] s1 = { "data/submittion_1", "Pixel error   1_sag_mask", "Accuracy: 47.65625 +/- 47.65625" };
		// submittion_2 runs twice, so a second click must print the same first and last lines as
		// the first.
		for (final String[] run : new String[][] { s2, s2, s1 })
		{
			// Earlier masks are cleared, so each click scores only the current submission.
			masks.getImagesSeries().clear();
			load(masks, run[0]);
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run()
				{
					evaluate.doClick();
				}
			});
			// The scoring itself is queued behind the click.
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run()
				{}
			});
			// The first line of the pane text is compared.
			assertEquals(run[1], text.getText().split("\n")[0]);
			// The greedy (?s).*\n strips everything up to the last newline, leaving only the last
			// line.
			assertEquals(run[2], text.getText().trim().replaceAll("(?s).*\n", ""));
		}
	}
}
