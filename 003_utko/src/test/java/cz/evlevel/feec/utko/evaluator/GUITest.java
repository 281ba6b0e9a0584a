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
	static Object field(GUI gui, String name) throws Exception
	{
		final Field f = GUI.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(gui);
	}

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
		for (final File folder : new File(root).listFiles())
		{
			tree.addImageSerie(new ImagesSerie(folder));
		}
		tree.repaintTree();
	}

	@Test
	public void evaluateTwiceGivesTheSameMean() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		final GUI gui = new GUI();
		load((DynamicTree) field(gui, "treePatterns"), "data/label");
		load((DynamicTree) field(gui, "treeMasks"), "data/submittion_2");
		final JButton evaluate = button(((JFrame) field(gui, "frmEvaluator")).getContentPane(), "Evaluate");
		final JTextPane text = (JTextPane) field(gui, "textPane");
		for (int i = 0; i < 2; i++)
		{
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
			assertEquals("No pattern folder named \"3_ax_mask\"", text.getText().split("\n")[0]);
			assertEquals("Accuracy: 47.0703125 +/- 47.0703125", text.getText().trim().replaceAll("(?s).*\n", ""));
		}
	}
}
