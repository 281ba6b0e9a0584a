package cz.evlevel.feec.utko.ef.individuals;

import cz.evlevel.feec.utko.ef.core.Random;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.graphviz.GraphViz;

/**
 * Chromozome is representing particular genotype in evolution
 * process. Each chromozome generates its parse tree
 * using {@link Rule} connected with rules
 */
public class Chromozome implements Cloneable, Serializable,
		Comparable<Chromozome> {

	/**
	 * Serial version
	 */
	private static final long serialVersionUID = 8303272798234449463L;

	/**
	 * Grammar defining evolution this chromozome is participating in
	 */
	private transient Grammar grammar;

	/**
	 * Root node of generated parse tree
	 */
	private Node root;

	/**
	 * Logger
	 */
	private static transient Logger log = Logger.getLogger(Chromozome.class);

	/**
	 * Set by printPreOrder to the last visited node whose hashCode equals the searched value.
	 */
	private Node act;

	/**
	 * Cached value of chromozome's fitness
	 */
	private Double cahcedFitness;

	/**
	 * Incremented once per node by generateCode and never reset in this class, so ids keep growing
	 * across repeated calls.
	 */
	private int idCounter = 0;

	private int maxTreeHeight;

	/**
	 * Constructor creating chromozome from grammar rules
	 * 
	 * @param g
	 *            grammar defining evolution
	 * @throws RuntimeException
	 *             if no tree can be generated within the maxTreeHeight
	 */
	public Chromozome(Grammar g, int maxTreeHeight) {
		this.maxTreeHeight = maxTreeHeight;
		this.root = null;
		this.act = null;
		grammar = g;

		// test if maxTreeHeight is sufficient for creation a valid individual
		if (g.getProductionLength("ROOT") > maxTreeHeight
				|| g.getProductionLength("ROOT") == Constants.INFINITE) {
			throw new RuntimeException(
					"Not possible to generate such a chromozome."
							+ " Minimal production length required for the ROOT token is "
							+ g.getProductionLength("ROOT")
							+ " max., requested tree hieght was " + maxTreeHeight);

		}

		int currentDeep = 0;
		int maxProductionLength = maxTreeHeight - currentDeep;
		// ROOT sits at depth 0, so the whole height budget is available to it.
		Rule rule = grammar.getRandomRule("ROOT", maxProductionLength);
		root = new Node(rule);
		root.setDeep(0);
		currentDeep++;
		LinkedList<Node> stack = new LinkedList<Node>();
		stack.add(root);
		// Depth-first build: children go to the front of the stack, so each subtree is finished
		// before its next sibling. The remaining height passed to getRandomRule bounds the tree.
		while (!stack.isEmpty()) {
			Node n = stack.poll();
			List<Node> nodes = addChildNodes(n, maxTreeHeight);

			for (Node node : nodes) {
				stack.addFirst(node);
			}
		}

	}

	/**
	 * Method adds a new succesor nodes for a given parent node
	 * 
	 * @param parent
	 *            node for which a new childen should be randomely generated
	 * @return list of new child nodes
	 */
	private List<Node> addChildNodes(Node parent, int maxHeight) {

		LinkedList<Node> res = new LinkedList<Node>();

		// One child per slot of the parent's children array. The budget is the height left from
		// the child's depth, e.g. maxHeight 5 and parent depth 2 give 2.
		for (int index = 0; index < parent.getChildren().length; index++) {
			Rule childRule = grammar.getRandomRule(parent.getRule()
					.getChildTokens()[index], maxHeight - parent.getDeep() - 1);

			Node newChild = new Node(parent, index, childRule);
			parent.setChild(newChild, index);
			// Prepended, so the list comes back in reverse index order. The caller's addFirst then
			// puts index 0 first on its stack.
			res.addFirst(newChild);
			String dest = "";
			for (String n : childRule.getChildTokens()) {
				dest += n;
			}

			log.debug("Adding node " + parent + " -> " + (newChild));

			// Update height and weight
			incrementHeightOfParents(newChild);
			incrementWeightOfParents(newChild);
		}

		return res;
	}

	/**
	 * Creates deep copy of this object. The method progress through all the
	 * tree only once, but its more difficult for understanding.
	 */
	public Chromozome cloneDeep() {

		try {
			// Shallow clone. It still shares root with this chromozome until root is replaced
			// below.
			Chromozome newChromozome = (Chromozome) this.clone();

			if (root == null) {
				return newChromozome;
			}

			// The copied root gets no parent.
			newChromozome.root = root.cloneDeep(null);
			assert (newChromozome.root != root);

			LinkedList<Node> stackOriginal = new LinkedList<Node>();
			stackOriginal.add(root);

			LinkedList<Node> stackCopy = new LinkedList<Node>();
			stackCopy.add(newChromozome.root);

			// Both stacks are pushed and popped in lock step, so their front nodes always
			// correspond.
			while (!stackOriginal.isEmpty()) {

				Node nodeOrig = stackOriginal.pollFirst();
				Node nodeCopy = stackCopy.pollFirst();

				for (int i = nodeOrig.getChildren().length - 1; i >= 0; i--) {

					stackOriginal.addFirst(nodeOrig.getChildren()[i]);
					// Each child copy is attached to the copied parent, never to the original one.
					Node clonedNode = nodeOrig.getChildren()[i].cloneDeep(nodeCopy);
							
					assert(clonedNode != nodeOrig.getChildren()[i]);
					nodeCopy.getChildren()[i] = clonedNode;

					assert (nodeCopy.getChildren()[i] != nodeOrig
							.getChildren()[i]);

					stackCopy.addFirst(nodeCopy.getChildren()[i]);
				}
			}

			assert stackCopy.isEmpty();

			return newChromozome;

		} catch (CloneNotSupportedException e) {

			// Returns null on failure. Object.clone does not throw here because this class
			// implements Cloneable.
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Compares two chromozomes by cached fitness.
	 * 
	 * @see Comparable#compareTo
	 * @see Double#compareTo
	 */
	public int compareTo(Chromozome o) {

		// Both fitness values must have been set through setCachedFitness. A null value makes the
		// unboxing below throw NullPointerException.
		assert o.cahcedFitness != null;
		assert this.cahcedFitness != null;

		return (new Double(this.cahcedFitness.doubleValue()))
				.compareTo(o.cahcedFitness);
	}

	/**
	 * Crossover between this chromozome and provided chromozome. A subtree
	 * of the provided chromozome is attached into this chromozome.
	 * 
	 * @param ch
	 *            chromozome this chromozome should be crossed with
	 * @return this chromozome
	 * @throws CrossoverIsNotPossibleException
	 *             exception thrown if no crossover was possible
	 */
	public Chromozome crossover(Chromozome ch)
			throws CrossoverIsNotPossibleException {
		boolean condition1 = true;
		Set<Node> CN1Container = getSetOfNonterminals();
		Node CN1p = null;
		// The root is excluded because it has no parent to attach a replacement to.
		CN1Container.remove(root);
		Vector<Node> PN = null;
		while (condition1) {
			Node CN1 = null;
			log.debug(" s1 = " + CN1Container.size());
			if (!CN1Container.isEmpty()) {
				CN1 = removeRandomNode(CN1Container);
			} else {
				throw new CrossoverIsNotPossibleException();
			}
			log.debug(" s2 = " + CN1Container.size());

			CN1p = CN1.getParent();
			Vector<Rule> R = new Vector<Rule>(Arrays.asList(grammar
					.getSuccessor(CN1p.getNonterminalName())));

			log.debug("************************************");
			for (Rule rule : R) {
				log.debug(rule + " action: " + rule.getAction().getSymbol());
			}

			// Rules for the parent are filtered in three passes: same arity, same action symbol,
			// and same tokens in every slot except CN1's. The survivors give the nonterminals
			// allowed in CN1's slot.
			int CN1Length = CN1p.getChildren().length;
			int CN1Position = CN1.getParentIndex();

			for (int i = 0; i < R.size(); i++) {
				if (R.get(i).getChildTokens().length != CN1Length) {
					// Steps back after removal so the element shifted into index i is not skipped.
					R.remove(i);
					i--;
				}
			}

			log.debug("************************************");
			for (Rule rule : R) {
				log.debug(rule + " action: " + rule.getAction().getSymbol());
			}

			// children of the selected rule must be of the same semantic
			for (int i = 0; i < R.size(); i++) {
				if (!R.get(i).getAction().getSymbol()
						.equals(CN1p.getAction().getSymbol())) {
					R.remove(i);
					i--;
				}
			}

			log.debug("************************************");
			for (Rule rule : R) {
				log.debug(rule + " action: " + rule.getAction().getSymbol());
			}

			// rules symbols in and out of CN1 position should be the same
			for (int i = 0; i < R.size(); i++) {
				for (int j = 0; j < CN1Length; j++) {
					if (CN1Position != j
							&& !CN1p.getChildren()[j].getNonterminalName()
									.equals(R.get(i).getChildTokens()[j])) {
						R.remove(i);
						i--;
						break;
					}
				}
			}

			log.debug("************************************");
			for (Rule rule : R) {
				log.debug(rule + " action: " + rule.getAction().getSymbol());
			}

			Vector<String> X = new Vector<String>();
			for (Rule rule : R) {
				if (CN1Position < rule.getChildTokens().length
						&& CN1Position >= 0) {

					X.add(rule.getChildTokens()[CN1Position]);
				}
			}
			log.debug("************************************");
			for (String string : X) {
				log.debug(string);
			}

			boolean condition2 = true;

			// Clearing condition1 ends the outer loop after this attempt. If every token in X runs
			// out, the method returns this unchanged without throwing.
			crossoverPartners: while (condition2 && !X.isEmpty()) {
				condition1 = false;
				/**
				 * Crossover partners
				 */
				String CS = (String) X.toArray()[new Random().nextInt(X.size())];

				// Partners are nonterminal nodes of ch whose name equals the chosen token CS.
				PN = new Vector<Node>(ch.getSetOfNonterminals());

				log.debug("************************************");
				for (Node node : PN) {
					log.debug(node.getNonterminalName() + ", ");
				}

				for (int i = 0; i < PN.size(); i++) {
					if (!PN.get(i).getNonterminalName().equals(CS)) {
						PN.remove(i);
						i--;
					}
				}

				log.debug("************************************");
				for (Node node : PN) {
					log.debug(node.getNonterminalName() + ", ");
				}
				boolean condition3 = true;
				Node CN2;
				int P1;
				int P2;

				// pick partner nodes until one fits into the maximal tree height
				do {
					if (!condition3) {
						continue crossoverPartners;
					}
					// No partner is left for this token, so every copy of it is dropped from X and
					// another token is drawn.
					if (PN.isEmpty()) {
						for (int i = 0; i < X.size(); i++) {
							if (X.get(i).toString().equals(CS)) {
								X.remove(i);
								i--;
							}
						}
						continue crossoverPartners;
					}
					condition2 = false;
					log.debug(" s1 = " + PN.size());
					// removeRandomNode empties the set it is given, so a copy is passed and CN2 is
					// removed from PN separately.
					CN2 = removeRandomNode(new HashSet<Node>(PN));
					PN.remove(CN2);
					log.debug(" s2 = " + PN.size());
					log.debug("************************************ CN2");
					log.debug(CN2);
					// The swap must fit both ways: CN2 placed at CN1's depth, and CN1 placed at
					// CN2's depth. E.g. CN1 depth 3 and CN2 height 4 give P1 = 7, which must not
					// exceed maxTreeHeight.
					P1 = CN1.getDeep() + CN2.getHeight();
					P2 = CN1.getHeight() + CN2.getDeep();
				} while (P1 > maxTreeHeight || P2 > maxTreeHeight);

				log.debug("************************************ Crossover: ");
				log.debug(CN1.nodeId
						+ ", hashCode = " + CN1.hashCode());
				log.debug(CN2.nodeId
						+ ", hashCode = " + CN2.hashCode());
				// CN2 is attached by reference, so this tree and ch share that subtree afterwards.
				CN2.setParent(CN1.getParent());
				CN1p.setChild(CN2, CN1Position);
			}
		}

		return this;
	}

	/**
	 * Pomocná metoda pro výpis uzlů stromu
	 * 
	 * @param node
	 * @param value
	 */
	public void printPreOrder(Node node, int value) {

		// Visits only the first two children of each nonterminal.
		if (node != null) {
			log.debug(" - " + node.hashCode());
			if (node.hashCode() == value) {
				log.debug(" --- " + node.nodeId);
				act = node;
			}
			if (!node.isTerminal()) {
				if (node.getChildren().length > 0) {

					printPreOrder(node.getChildren()[0], value);
				}

				if (node.getChildren().length > 1) {

					printPreOrder(node.getChildren()[1], value);
				}
			}
		}

	}

	@Override
	public boolean equals(Object obj) {

		if (!(obj instanceof Chromozome))
			return false;
		Chromozome ch = (Chromozome) obj;
		// Equality depends only on the cached fitness; the tree itself is not compared.
		if (Objects.equals(this.cahcedFitness, ch.cahcedFitness))
			return true;
		return false;
	}

	/**
	 * Generates source code equivalent to the program represented by this
	 * chromozome
	 * 
	 * @return source code as string in JAVA language
	 */
	public String generateCode() {
		return generateCode(root);
	}

	/**
	 * Recursively generates source code for the program representend by the
	 * parse tree
	 * 
	 * @param node
	 *            parse tree node
	 * @return string code of program represented by subtree specified by the
	 *         provided node of parse tree
	 */
	private String generateCode(Node node) {
		assert node.getAction() != null;
		// Ids are assigned in pre-order, so a parent's id is lower than its children's.
		node.nodeId = idCounter++;
		if (node.isTerminal()) {
			String className = node.getAction().getClass().getSimpleName();
			return className + " n" + node.nodeId + " = " + "new " + className
					+ "();\n";
		}

		String className = node.getAction().getClass().getSimpleName();
		String s = className + " n" + node.nodeId + " = " + "new " + className
				+ "();\n";
		for (int i = 0; i < node.getChildren().length; i++) {
			s += generateCode(node.getChildren()[i]);
		}

		String ids = "";
		for (int i = 0; i < node.getChildren().length; i++) {
			ids += "n" + node.getChildren()[i].nodeId + ", ";
		}
		// Removes the trailing ", ". A nonterminal needs at least one child here; with none,
		// substring(0, -2) throws. Example output: children 1 and 2 give "n0.getResult(n1, n2);".
		ids = ids.substring(0, ids.length() - 2);

		s += "// " + node.getRule() + (node.getAction().getSymbol()) + "\n";
		s += "n" + node.nodeId + ".getResult(" + ids + ");\n";

		return s;

	}

	public Double getCachedFitness() {
		return cahcedFitness;
	}

	private String getNodeDescription(Node n, String name, String imagePath) {
		String param = "";
		if (imagePath != null) {
			param = "image=\"" + imagePath + "\"";

		} else {
			if (n.isTerminal() == false) {
				param = "shape=circle";

			} else {
				if (n.isInputParameter()) {
					param = "shape=\"doublecircle\",style=filled,color=grey,fontcolor=black";
				} else {
					param = "shape=\"doublecircle\"";
				}
			}
		}

		return "[" + param + ",label=\"" + name + ", id = " + n.hashCode()
				+ "\" ] \n";
	}

	/**
	 * Input-parameter nodes are keyed by their action's hash. Nodes sharing one action object
	 * therefore become a single vertex in the graph.
	 */
	private String getNodeId(Node n) {
		if (n.isInputParameter())
			return "" + n.getAction().hashCode();
		else
			return "" + n.hashCode();

	}

	/**
	 * Computes value of the tree.
	 * 
	 * @return the value computed
	 */
	public Object getResult() {
		return root.getResult();
	}

	/**
	 * Finds the set of nonterminals in a tree
	 * 
	 * @return set of nonterminals
	 */
	private Set<Node> getSetOfNonterminals() {

		// Visit order does not matter because results go into a HashSet.
		Set<Node> result = new HashSet<Node>();

		LinkedList<Node> stack = new LinkedList<Node>();
		stack.add(root);
		while (!stack.isEmpty()) {
			Node n = stack.poll();

			for (int i = n.getChildren().length - 1; i >= 0; i--) {
				stack.addFirst(n.getChildren()[i]);
			}

			if (!n.isTerminal()) {
				result.add(n);
			}
		}

		return result;
	}

	/**
	 * Walks up from the new node, recording heights 1, 2, 3, ... for the child slot it came
	 * through. It stops at the first ancestor whose previous height was already at least that
	 * value.
	 */
	private void incrementHeightOfParents(Node node) {

		int index = node.getParentIndex();
		Node tmp = node.getParent();
		int height = 1;

		while (tmp != null) {
			int oldHeight = tmp.getHeight();
			tmp.setSubTreeHeight(index, height);

			if (oldHeight >= height)
				break;

			height++;

			index = tmp.getParentIndex();
			tmp = tmp.getParent();

		}
	}

	/**
	 * Every ancestor up to the root gains one in weight for each attached node.
	 */
	private void incrementWeightOfParents(Node node) {

		Node tmp = node.getParent();

		while (tmp != null) {
			tmp.setWeight(tmp.getWeight() + 1);
			tmp = tmp.getParent();
		}

	}

	/**
	 * Randomly mutates this chromozome (its tree). This chromozome will be
	 * mutated
	 * 
	 * @return always true
	 * @throws MutationIsNotPossibleException
	 *             thrown when no nonterminal node is left to be mutated.
	 */
	@SuppressWarnings("unchecked")
	public boolean mutate() throws MutationIsNotPossibleException {
		boolean condition1 = true;
		Set<Node> NT = getSetOfNonterminals();
		while (condition1) {

			// Mutation node
			Node MN = null;
			if (!NT.isEmpty()) {
				MN = removeRandomNode(NT);
			} else {
				throw new MutationIsNotPossibleException();
			}

			// ROOT is never replaced. Picking it just consumes it from NT, and another node is
			// tried.
			if (!"ROOT".equals(MN.getNonterminalName())) {
				log.debug("-------------------------- MN hash = "
						+ MN.hashCode());
				Node MNp = MN.getParent();

				Vector<Rule> R = new Vector<Rule>(Arrays.asList(grammar
						.getSuccessor(MNp.getNonterminalName())));

				log.debug("************************************");
				for (Rule rule : R) {
					log.debug(rule + " action: " + rule.getAction().getSymbol());
				}

				int CN1Length = MNp.getChildren().length;
				int CN1Position = MN.getParentIndex();

				for (int i = 0; i < R.size(); i++) {
					if (R.get(i).getChildTokens().length != CN1Length) {
						R.remove(i);
						i--;
					}
				}

				log.debug("************************************");
				for (Rule rule : R) {
					log.debug(rule + " action: " + rule.getAction().getSymbol());
				}

				// children of the selected rule must be of the same semantic
				for (int i = 0; i < R.size(); i++) {
					if (!R.get(i).getAction().getSymbol()
							.equals(MNp.getAction().getSymbol())) {
						R.remove(i);
						i--;
					}
				}

				log.debug("************************************");
				for (Rule rule : R) {
					log.debug(rule + " action: " + rule.getAction().getSymbol());
				}

				// rules symbols in and out of CN1 position should be the same
				for (int i = 0; i < R.size(); i++) {
					for (int j = 0; j < CN1Length; j++) {
						if (CN1Position != j
								&& !MNp.getChildren()[j]
										.getNonterminalName().equals(
												R.get(i).getChildTokens()[j])) {
							R.remove(i);
							i--;
							break;
						}
					}
				}

				log.debug("************************************");
				for (Rule rule : R) {
					log.debug(rule + " action: " + rule.getAction().getSymbol());
				}

				Vector<String> X = new Vector<String>();
				for (Rule rule : R) {
					if (CN1Position < rule.getChildTokens().length
							&& CN1Position >= 0) {

						X.add(rule.getChildTokens()[CN1Position]);
					}
				}
				log.debug("************************************");
				for (String string : X) {
					log.debug(string);
				}

				boolean condition2 = true;

				while (condition2 && !X.isEmpty()) {
					condition1 = false;

					String CS = (String) X.toArray()[new Random().nextInt(X
							.size())];

					// Height left below MN, e.g. maxTreeHeight 8 and depth 3 leave 5.
					int ML = this.maxTreeHeight - MN.getDeep();

					log.debug("Delka mutace (ML) " + ML + " = (maxTreeHeight) "
							+ this.maxTreeHeight + " - (MN.getDeep) "
							+ MN.getDeep());

					int CD = 0;

					Vector<Rule> PP = new Vector<Rule>(Arrays.asList(grammar
							.getSuccessor(CS)));

					log.debug("************************************");
					for (Rule rule : PP) {
						log.debug(rule + " action: " + rule.getAction().getSymbol());
					}

					if (!PP.isEmpty()) {
						// The token is used only if its shortest derivation fits in ML; otherwise
						// it is dropped from X.
						if (CD + grammar.getProductionLength(CS) <= ML) {

							// Vyber nahodne pravidlo z mnoziny PP, ktere se vejde do ML
							Rule rule = grammar.getRandomRule(CS, ML);

							log.debug("Random rule = " + rule);

							Node toMutation = new Node(rule);
							LinkedList<Node> stack = new LinkedList<Node>();
							stack.add(toMutation);
							while (!stack.isEmpty()) {
								Node n = stack.poll();
								// ML bounds the new subtree, measured by addChildNodes from each
								// node's depth.
								List<Node> nodes = addChildNodes(n, ML);

								for (Node node : nodes) {
									stack.addFirst(node);
								}
							}


							// Writes every mutation subtree to the same file name, overwriting the
							// previous image.
							visualize(toMutation, "Mutation.png");

							// A terminal replacement is not attached. condition2 stays true and
							// another token is drawn from X.
							if (!toMutation.isTerminal()) {
								toMutation.setParent(MN.getParent());
								MNp.setChild(toMutation, CN1Position);
								log.debug("-------------------------- toMutation hash = "
										+ toMutation.hashCode());
								condition2 = false;
							}

						} else {
							X.remove(CS);
						}
					} else {
						X.remove(CS);
					}

				}
			}
		}

		return true;
	}

	/**
	 * Removes the chosen node from the given set. Callers check that it is not empty first.
	 */
	private Node removeRandomNode(Set<Node> CN1Container) {
		Random rnd = new Random();
		Node n = (Node) CN1Container.toArray()[rnd.nextInt(CN1Container.size())];
		CN1Container.remove(n);
		return n;
	}

	public void setCachedFitness(double computeFitnessValue) {
		this.cahcedFitness = computeFitnessValue;

	}

	/**
	 * Prints the tree nodes
	 */
	@Override
	public String toString() {
		String s = "";
		LinkedList<Node> stack = new LinkedList<Node>();
		stack.add(root);
		while (!stack.isEmpty()) {
			Node n = stack.poll();

			// Indents each line by the node's depth.
			for (int i = 0; i < n.getDeep(); i++) {
				s += " ";
			}
			s += " +-" + n + "\n";
			for (int i = n.getChildren().length - 1; i >= 0; i--) {
				stack.addFirst(n.getChildren()[i]);
			}
		}
		return s;
	}

	/**
	 * Writes content of current tree to an image file using GraphViz
	 * 
	 * @param filename
	 *            path of image file
	 */
	public void visualize(String filename) {
		visualize(root, filename);
	}

	/**
	 * Writes the subtree of the given node to an image file using GraphViz
	 * 
	 * @param filename
	 *            path of image file
	 */
	public void visualize(Node node, String filename) {
		String s = "";
		LinkedList<Node> stack = new LinkedList<Node>();
		stack.add(node);
		while (!stack.isEmpty()) {
			Node n = stack.poll();

			// Any parentless node is labeled ROOT, including a freshly generated mutation subtree.
			if (n.getParent() == null) {
				s += getNodeId(n) + getNodeDescription(n, "ROOT", null);
			} else {
				s += getNodeId(n)
						+ getNodeDescription(n, n.getAction().getSymbol(), n
								.getAction().getSymbolImage());

			}

			// Children are pushed in index order with addFirst, so they are visited last to first.
			for (int i = 0; i < n.getChildren().length; i++) {
				stack.addFirst(n.getChildren()[i]);

				s += getNodeId(n) + " ->" + getNodeId(n.getChildren()[i]) + "[ "
						+ "arrowtail=\"none\" arrowhead=\"none\"];" + "\n";
			}
		}

		GraphViz gv = new GraphViz();
		gv.addln(gv.start_graph());
		gv.add(s);
		gv.addln(gv.end_graph());
		log.debug(gv.getDotSource());
		File out = new File(filename);
		gv.writeGraphToFile(gv.getGraph(gv.getDotSource()), out);

	}

	public int getMaxTreeHeight() {
		return maxTreeHeight;
	}
}
