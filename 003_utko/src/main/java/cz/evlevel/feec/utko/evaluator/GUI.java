/*
 * Runs the evaluator either as a command-line batch or as a window. With exactly two arguments, a
 * pattern root folder and a submission root folder, main scores them with ScorerPixelErrorMulti
 * and prints its report; otherwise it builds the window on the event thread. The window holds a
 * pattern tree on the left and a mask tree on the right, and each DynamicTree reports loading
 * status back through setInfoLabel. Evaluate pairs series by folder name and collects their
 * accuracies, while Show difference paints a color comparison of the two selected items.
 */
package cz.evlevel.feec.utko.evaluator;

import ij.ImagePlus;
import ij.ImageStack;
import ij.WindowManager;
import ij.process.ColorProcessor;
import ij.process.ImageProcessor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

public class GUI
{

	public enum Type
	{
		PATTERN,
		MASK
	}

	public static void main(String[] args)
	{
		// Any other number of arguments, including none, opens the window.
		if (args.length == 2)
		{
			File patternsFodler = new File(args[0]);
			File submissionFolder = new File(args[1]);

			ScorerPixelErrorMulti eval = new ScorerPixelErrorMulti(patternsFodler, submissionFolder);
			eval.calculate();

			System.out.println(eval.getTextResult());
			return;
		}

		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				try
				{
					final GUI window = new GUI();
					window.frmEvaluator.setVisible(true);
				}
				catch (final Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	private JFrame frmEvaluator;
	private DynamicTree treePatterns;
	private DynamicTree treeMasks;
	private JTextPane textPane;
	private JButton btnShowDifference;
	private JLabel label;

	private JPanel panel_1;
	private JPanel labelPanel;

	public GUI()
	{
		initialize();
	}

	/**
	 * Builds an RGB image from a pixel-by-pixel comparison. Equal values give black below 128 and
	 * green from 128 up, a higher pattern value gives orange, and a higher mask value gives red.
	 * E.g. 255 against 0 is orange, 0 against 255 is red, and 100 against 101 is red although both
	 * are below 128. The size comes from left, so right must be at least as wide and as high.
	 */
	private ImageProcessor combine(ImagePlus left, ImagePlus right)
	{
		final ColorProcessor cp = new ColorProcessor(left.getWidth(), left.getHeight());
		final ImageProcessor iPattern = left.getProcessor();
		final ImageProcessor iMask = right.getProcessor();
		int mask = 0;
		int pattern = 0;
		Color color = Color.BLACK;

		// iterate over all pixels
		for (int x = 0; x < left.getWidth(); x++)
		{
			for (int y = 0; y < left.getHeight(); y++)
			{
				pattern = iPattern.get(x, y);
				mask = iMask.get(x, y);

				if (pattern == mask)
				{
					if (pattern < 128)
					{
						color = Color.BLACK;
					}
					else
					{
						color = Color.GREEN;
					}
				}
				else if (pattern > mask)
				{
					color = Color.ORANGE;
				}
				else
				{
					color = Color.RED;
				}

				cp.setColor(color);
				cp.drawDot(x, y);
			}
		}

		// done, return combined image
		return cp;
	}

	private ImagePlus createColorStack(ImagesSerie left, ImagesSerie right)
	{
		// This 1x1 processor only supplies the RGB color model for the stack.
		final ColorProcessor temp = new ColorProcessor(1, 1);
		final ImageStack toShow = new ImageStack(left.getWidth(), left.getHeight(), temp.getColorModel());

		// Slice i of left is paired with slice i of right for as many slices as left has, so right
		// needs at least that many.
		for (int i = 0; i < left.getDepth(); i++)
		{
			toShow.addSlice("", combine(left.getImage(i), right.getImage(i)));
		}

		return new ImagePlus(left.getFolderName(), toShow);
	}

	private void initialize()
	{
		frmEvaluator = new JFrame();
		frmEvaluator.setTitle("Evaluator");
		frmEvaluator.setName("Evaluator");
		frmEvaluator.setBounds(100, 100, 800, 600);
		frmEvaluator.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmEvaluator.getContentPane().setLayout(new BorderLayout(0, 0));

		final JPanel panel = new JPanel();
		frmEvaluator.getContentPane().add(panel, BorderLayout.SOUTH);
		panel.setLayout(new BorderLayout(0, 0));

		panel_1 = new JPanel();
		panel.add(panel_1, BorderLayout.NORTH);

		final JButton calcButton = new JButton("Evaluate");
		calcButton.setToolTipText("Calculates difference between coresponding folders.");
		panel_1.add(calcButton);
		calcButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event)
			{
				// Scoring is queued to run later on the event thread, after this handler returns,
				// so the status text can show first.
				setInfoLabel("Calculating, pleas wait.");
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run()
					{
						textPane.setText("");
						// A new instance per press, so the mean covers only this evaluation.
						final ScorerPixelErrorMulti spem = new ScorerPixelErrorMulti();
						StringBuilder sb = new StringBuilder();
						// E.g. with mask folders a and b and pattern folders A and c: a is scored
						// against A, while b and c each add 0.0, so the mean covers three results.
						for (final ImagesSerie ism : treeMasks.getImagesSeries())
						{

							// Finds the pattern series by the mask folder's name, ignoring case.
							// With no match the series scores 0.0, as in ScorerPixelErrorMulti.
							final ImagesSerie isp = treePatterns.getImageSerie(ism.getFolderName());
							if (isp == null)
							{
								sb.append("No pattern folder named \"" + ism.getFolderName() + "\"\n\n");
								spem.addResult(0.0);
								continue;
							}
							final ScorerPixelError pe = new ScorerPixelError(isp, ism);
							sb.append(pe.getName() + "   " + isp.getFolderName() + "\n");

							pe.calculate();
							spem.addResult(pe.getAccuracy());

							sb.append(pe.getTextResult());
							sb.append("\n");

						}
						// A pattern series without a mask folder scores 0.0 as well.
						for (final ImagesSerie isp : treePatterns.getImagesSeries())
						{
							if (treeMasks.getImageSerie(isp.getFolderName()) == null)
							{
								sb.append("No mask folder named \"" + isp.getFolderName() + "\"\n\n");
								spem.addResult(0.0);
							}
						}
						setInfoLabel("");
						sb.append("\n");
						// The overall summary from spem follows the per-folder reports.
						sb.append(spem.getTextResult());
						textPane.setText(sb.toString());
					}
				});
			}
		});

		btnShowDifference = new JButton("Show difference");
		btnShowDifference.setToolTipText("Shows difference between to images/folders which are selected in the trees.");
		panel_1.add(btnShowDifference);
		btnShowDifference.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event)
			{
				showDifference();
			}
		});

		labelPanel = new JPanel();
		labelPanel.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		// The fixed 25-pixel height keeps the status strip in place while the label is empty.
		labelPanel.setPreferredSize(new Dimension(10, 25));
		panel.add(labelPanel, BorderLayout.SOUTH);

		label = new JLabel("");
		labelPanel.add(label);
		label.setFont(new Font("Tahoma", Font.BOLD, 11));
		label.setForeground(Color.red);

		// Both trees get this GUI so that their loading can post status text.
		treePatterns = new DynamicTree("Patterns", this);
		treePatterns.setToolTipText("Shows selected image/stack.");

		frmEvaluator.getContentPane().add(treePatterns, BorderLayout.WEST);

		treeMasks = new DynamicTree("Masks", this);
		frmEvaluator.getContentPane().add(treeMasks, BorderLayout.EAST);

		textPane = new JTextPane();
		textPane.setEditable(false);
		textPane.setFont(new Font("Courier New", Font.PLAIN, 11));
		final JScrollPane jspt = new JScrollPane(textPane);
		frmEvaluator.getContentPane().add(jspt, BorderLayout.CENTER);
	}

	private void showDifference()
	{
		System.gc();
		// Every open ImageJ window is closed before a new comparison is shown.
		WindowManager.closeAllWindows();
		final Object left = treePatterns.getSelectedItem();
		final Object right = treeMasks.getSelectedItem();

		if (left == null || right == null)
		{
			JOptionPane.showMessageDialog(frmEvaluator,
					"No selected nodes. Please choose one folder/file from left and one from rigth tree.");
			return;
		}

		// Both selections must be the same kind, two images or two series; a folder on one side
		// and a file on the other stops here.
		if (left.getClass() != right.getClass())
		{
			JOptionPane.showMessageDialog(frmEvaluator, "Node type mismatch.");
			return;
		}

		ImagePlus result;
		if (left instanceof ImagePlus)
		{
			// The result is titled with the pattern image's short title.
			result = new ImagePlus(((ImagePlus) left).getShortTitle(), combine((ImagePlus) left, (ImagePlus) right));
			result.show();
		}
		else
		{
			if (left instanceof ImagesSerie)
			{
				result = createColorStack((ImagesSerie) left, (ImagesSerie) right);
				result.show();
			}
			else
			{
				JOptionPane.showMessageDialog(frmEvaluator, "Hmm, this error should not happend.");
			}
		}
	}

	public JLabel getInfoLabel()
	{
		return label;
	}

	public void setInfoLabel(String text)
	{
		// Both the label and its panel are revalidated and repainted so the new text gets laid out
		// and painted.
		label.setText(text);
		label.revalidate();
		label.repaint();
		labelPanel.revalidate();
		labelPanel.repaint();
	}
}
