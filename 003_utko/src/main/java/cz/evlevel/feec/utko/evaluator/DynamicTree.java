/*
 * Shows image series as a three-level tree: a root, one node per series folder and one leaf per
 * image file. open() lets the user pick a root folder, loads each subfolder that holds image files
 * into the imageSerie vector, and repaintTree() rebuilds the nodes from that vector. The i-th
 * folder node under the root stands for imageSerie.get(i). The Show button and getSelectedItem()
 * rely on that match to turn a selected node back into an ImagesSerie or an ImagePlus. The owning
 * GUI gets status text while loading and looks up series by name or index.
 */
package cz.evlevel.feec.utko.evaluator;

import ij.ImagePlus;
import ij.ImageStack;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

class DynamicTree extends JPanel
{
	/**
	 * Prints the user object of the first changed child after an edit; the other model events do
	 * nothing.
	 */
	class MyTreeModelListener implements TreeModelListener
	{
		@Override
		public void treeNodesChanged(final TreeModelEvent e)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getTreePath().getLastPathComponent();

			/*
			 * If the event lists children, then the changed node is the child of
			 * the node we've already gotten. Otherwise, the changed node and
			 * the specified node are the same.
			 */

			final int index = e.getChildIndices()[0];
			node = (DefaultMutableTreeNode) node.getChildAt(index);

			System.out.println("The user has finished editing the node.");
			System.out.println("New value: " + node.getUserObject());
		}

		@Override
		public void treeNodesInserted(final TreeModelEvent e)
		{}

		@Override
		public void treeNodesRemoved(final TreeModelEvent e)
		{}

		@Override
		public void treeStructureChanged(final TreeModelEvent e)
		{}
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Its children are the folder nodes, whose order must match the order of imageSerie.
	 */
	protected DefaultMutableTreeNode rootNode;
	protected DefaultTreeModel treeModel;
	protected JTree tree;

	private Toolkit toolkit = Toolkit.getDefaultToolkit();
	private JScrollPane scrollPane;

	/**
	 * Holds the series loaded from the chosen folder, in the same order as their folder nodes
	 * under the root; open() replaces the whole vector.
	 */
	private Vector<ImagesSerie> imageSerie = new Vector<ImagesSerie>();

	private GUI parent;

	/**
	 * One chooser is shared by every DynamicTree instance and is created on the first open().
	 */
	private static JFileChooser chooser;

	public DynamicTree(final String rootNodeName, GUI parentPanel)
	{
		this.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));

		// Create a tree that allows one selection at a time.
		parent = parentPanel;
		rootNode = new DefaultMutableTreeNode(rootNodeName);
		treeModel = new DefaultTreeModel(rootNode);

		tree = new JTree(treeModel);
		// Editing a label changes only the node's user object, not its series, and getImageSerie
		// still matches by the series' folder name.
		tree.setEditable(true);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		setLayout(new BorderLayout(0, 0));

		tree.setShowsRootHandles(true);

		scrollPane = new JScrollPane(tree);

		add(scrollPane);

		JPanel panel = new JPanel();
		add(panel, BorderLayout.SOUTH);

		final JButton btnAdd = new JButton("Select Folder");
		btnAdd.setToolTipText("Select root folder with masks directories.");
		btnAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event)
			{
				open();
			}
		});
		panel.add(btnAdd);

		final JButton btnNewButton = new JButton("Show");
		btnNewButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event)
			{
				// get actual selection
				final TreePath currentSelection = tree.getSelectionPath();
				if (currentSelection != null)
				{
					final DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent();
					final int level = currentNode.getLevel();

					int index;

					// level 0 is the root, 1 a folder, 2 an image
					switch (level) {
						case 0:
						{
							toolkit.beep();
							break;
						}

						case 1:
						{
							// The folder's position among the root's children is its index in
							// imageSerie, e.g. the third folder node shows imageSerie.get(2).
							index = currentNode.getParent().getIndex(currentNode);
							final ImagesSerie ims = imageSerie.get(index);
							// The stack takes its size from the series and its color model from
							// slice 0. Each slice goes in under its short title and is opened from
							// disk unless it is the cached one, so the result is one window that
							// steps through the folder.
							final ImageStack toShow = new ImageStack(ims.getWidth(), ims.getHeight(), ims.getImage(0)
									.getProcessor().getColorModel());
							for (int i = 0; i < ims.getDepth(); i++)
							{
								toShow.addSlice(ims.getImage(i).getShortTitle(), ims.getImage(i).getProcessor());
							}
							final ImagePlus result = new ImagePlus(ims.getFolderName(), toShow);
							result.show();
							break;
						}

						case 2:
						{
							// The series index is the folder's position under the root, and the
							// slice index is the leaf's position in the folder. getImages() opens
							// every slice of that series, though only one is shown.
							final int parentIndex = currentNode.getParent().getParent().getIndex(currentNode.getParent());
							index = currentNode.getParent().getIndex(currentNode);

							imageSerie.get(parentIndex).getImages()[index].show();
							break;
						}
					}
				}
			}
		});
		panel.add(btnNewButton);

	}

	public DefaultMutableTreeNode addFile(final String name, final DefaultMutableTreeNode folder)
	{
		// Appends a leaf for one image under the given folder node, without scrolling to it.
		return addObject(folder, name, false);
	}

	public DefaultMutableTreeNode addFolder(final String name)
	{
		// Folder nodes always go under the root and are scrolled into view.
		return addObject(rootNode, name, true);
	}

	public void addImageSerie(final ImagesSerie images)
	{
		// This changes only the vector; the tree shows the series after the next repaintTree().
		imageSerie.add(images);
	}

	/** Add child to the given parent node. */
	public DefaultMutableTreeNode addObject(final DefaultMutableTreeNode parent, final Object child)
	{
		return addObject(parent, child, false);
	}

	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, final Object child,
			final boolean shouldBeVisible)
	{
		final DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);

		// A null parent means the root.
		if (parent == null)
		{
			parent = rootNode;
		}

		// Inserting through the model fires the event the JTree needs to show the child, and the
		// index puts it after the existing children.
		treeModel.insertNodeInto(childNode, parent, parent.getChildCount());

		// Make sure the user can see the new node.
		if (shouldBeVisible)
		{
			// Any collapsed ancestors of the new node are expanded as well.
			tree.scrollPathToVisible(new TreePath(childNode.getPath()));
		}

		this.revalidate();
		this.repaint();

		return childNode;
	}

	/** Add child to the currently selected node. */
	public DefaultMutableTreeNode addObject(final Object child)
	{
		DefaultMutableTreeNode parentNode = null;
		final TreePath parentPath = tree.getSelectionPath();

		// With nothing selected the child goes under the root; either way it is scrolled into
		// view.
		if (parentPath == null)
		{
			parentNode = rootNode;
		}
		else
		{
			parentNode = (DefaultMutableTreeNode) (parentPath.getLastPathComponent());
		}

		return addObject(parentNode, child, true);
	}

	public void clear()
	{
		// Removing children on the node itself fires no model event, so reload() is what makes the
		// JTree drop the old nodes. imageSerie is left as it is.
		rootNode.removeAllChildren();
		treeModel.reload();
	}

	public ImagesSerie getImagesSerie(int i)
	{
		return imageSerie.get(i);
	}

	public Vector<ImagesSerie> getImagesSeries()
	{
		// Returns the live vector, not a copy.
		return imageSerie;
	}

	/**
	 * Maps the selection the same way as the Show button. A folder node gives its ImagesSerie, and
	 * a leaf gives one ImagePlus from getImage, opened from disk unless it is the series' cached
	 * slice. Selecting the root beeps and gives null, and no selection also gives null.
	 */
	public Object getSelectedItem()
	{
		// get actual selection
		final TreePath currentSelection = tree.getSelectionPath();
		if (currentSelection != null)
		{
			final DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent();
			final int level = currentNode.getLevel();
			int index;

			// level 0 is the root, 1 a folder, 2 an image
			switch (level) {
				case 0:
				{
					toolkit.beep();
					return null;
				}

				case 1:
				{
					index = currentNode.getParent().getIndex(currentNode);
					return imageSerie.get(index);
				}

				case 2:
				{
					final int parentIndex = currentNode.getParent().getParent().getIndex(currentNode.getParent());
					index = currentNode.getParent().getIndex(currentNode);

					return imageSerie.get(parentIndex).getImage(index);
				}
			}

		}
		return null;
	}

	/** Open a root folder with folder series */
	private void open()
	{
		// chooser
		if (chooser == null)
		{

			// Created once and limited to choosing directories.
			chooser = new JFileChooser();
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}

		// Any result but Approve, such as Cancel or closing the dialog, leaves the current tree
		// and series untouched.
		final int result = chooser.showOpenDialog(getParent());

		if (result != JFileChooser.APPROVE_OPTION)
		{
			return;
		}

		// chooser result is Ok, so drop the old series

		clear();
		// The old vector is released before the new one is made, so its images can be collected
		// before loading starts.
		imageSerie = null;
		System.gc();
		imageSerie = new Vector<ImagesSerie>();

		// The load below is queued to run later on the event thread, after this handler returns,
		// which gives the status label a chance to be painted first.
		parent.setInfoLabel("Loading, please wait");
		// load the selected folder
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				// all files in root folder; a name that is no readable folder lists nothing
				final File[] folders = chooser.getSelectedFile().listFiles();
				for (final File folder : folders == null ? new File[0] : folders)
				{
					// Only subfolders count, and one named .svn is skipped.
					if (!folder.isDirectory())
					{
						continue;
					}
					if (folder.getName().compareTo(".svn") == 0)
					{
						continue;
					}
					// A folder with no image file is left out, because ImagesSerie throws on an
					// empty folder; masksFiles is null when the folder can't be listed.
					final File[] masksFiles = folder.listFiles(new FileImageFilter());
					if (masksFiles != null && masksFiles.length >= 1)
					{
						imageSerie.add(new ImagesSerie(folder));
					}
				}
				System.gc();
				// Rebuilding from the new vector keeps the folder nodes in the same order as the
				// series.
				repaintTree();
				parent.setInfoLabel("");
			}
		});

	}

	public void removeCurrentNode()
	{
		final TreePath currentSelection = tree.getSelectionPath();
		if (currentSelection != null)
		{
			final DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent();
			final MutableTreeNode parent = (MutableTreeNode) (currentNode.getParent());
			// The root has no parent, so selecting it ends in a beep, the same as selecting
			// nothing.
			if (parent != null)
			{
				treeModel.removeNodeFromParent(currentNode);
				return;
			}
		}

		toolkit.beep();
	}

	public void repaintTree()
	{
		DefaultMutableTreeNode folder = null;
		// Starts from an empty root and adds the series in vector order, which keeps the i-th
		// folder node matched to imageSerie.get(i). getImages() reads every slice from disk to get
		// its title, except each series' cached one.
		clear();
		for (final ImagesSerie imagesSerie : imageSerie)
		{
			folder = addFolder(imagesSerie.getFolderName());
			for (final ImagePlus imagePlus : imagesSerie.getImages())
			{
				addFile(imagePlus.getTitle(), folder);
			}
		}
	}

	public ImagesSerie getImageSerie(String folderName)
	{
		for (final ImagesSerie ims : imageSerie)
		{
			// Returns the first series whose folder name matches without regard to case, e.g.
			// "Case1" finds "case1", and null when none matches. GUI uses this to pair pattern and
			// mask series.
			if (ims.getFolderName().compareToIgnoreCase(folderName) == 0)
			{
				return ims;
			}
		}
		return null;
	}
}
