package cz.evlevel.feec.utko.ef.gp.tree;

import cz.evlevel.feec.utko.ef.core.Random;
import cz.evlevel.feec.utko.ef.evolution.Chromozome;
import cz.evlevel.feec.utko.ef.evolution.DisplayType;
import cz.evlevel.feec.utko.ef.grammar.Grammar;
import cz.evlevel.feec.utko.ef.grammar.Rule;
import cz.evlevel.feec.utko.ef.individuals.Action;
import cz.evlevel.feec.utko.ef.individuals.CrossoverIsNotPossibleException;
import cz.evlevel.feec.utko.ef.individuals.MutationIsNotPossibleException;
import cz.evlevel.feec.utko.ef.individuals.SymbolEnum;
import cz.evlevel.feec.utko.ef.visualizer.VisualizerRegister;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.graphviz.GraphViz;

public class TreeChromozome extends Chromozome
{
	private static final long serialVersionUID = 8303272798234449463L;
	private transient Grammar grammar;
	private Node root = null;
	private String codeToVisualizer;
	private static transient Logger log = Logger.getLogger(TreeChromozome.class);
	private int idCounter = 0;
	/** The maximal allowed height of the tree. */
	private int maxTreeHeight;
	
	/** Creates a new instance of Chromozome */
	public TreeChromozome(Grammar g, int maxTreeHeight)
	{
		this.maxTreeHeight = maxTreeHeight;
		grammar = g;
		// A value of Integer.MAX_VALUE is treated as ROOT having no finite production, so no tree
		// could be built.
		if(g.getProductionLength("ROOT") > maxTreeHeight || g.getProductionLength("ROOT") == Integer.MAX_VALUE) throw new RuntimeException("Not possible to generate such a chromozome. "
				+"Minimal production length required for the ROOT token is "+g.getProductionLength("ROOT")+" max., requested tree hieght was "+maxTreeHeight);
		int currentDeep = 0;
		int maxProductionLength = maxTreeHeight-currentDeep;
		Rule rule = grammar.getRandomRule("ROOT", maxProductionLength);
		root = new Node(rule);
		root.setDeep(0);
		generateRestOfTheTree(root);
		this.validate();
	}
	
	private List<Node> addChildNodes(Node parent, int maxHeight)
	{
		LinkedList<Node> res = new LinkedList<Node>();
		for(int index = 0; index < parent.getChildren().length; index++)
		{
			// The chosen rule must fit in the height that remains from the child's depth, one below
			// the parent's.
			Rule childRule = grammar.getRandomRule(parent.getRule().getChildTokens()[index], maxHeight - parent.getDeep() - 1);
			Node newChild = new Node(parent, index, childRule);
			parent.setChild(newChild, index);
			// Children are prepended, so the list runs from the last child to the first.
			// generateRestOfTheTree pushes them in that order, so the first child ends on top of
			// the stack and is expanded first.
			res.addFirst(newChild);
			String dest = "";
			for(String n : childRule.getChildTokens())
			{
				dest += n;
			}
			log.debug("Adding node "+parent+" -> "+newChild);
			modifyHeightOfParents(newChild);
			
			// Every new node adds one to the weight of all its ancestors, which keeps each weight
			// equal to its subtree node count.
			modifyWeightsOfParents(newChild, 1);
		}
		return res;
	}
	/**
	 * return deep clone of this chromozome
	 */
	@Override
	public TreeChromozome cloneDeep()
	{	
		try
		{
			TreeChromozome ch;
			ch = (TreeChromozome)clone();
			// With no root there is nothing to copy beyond the shallow clone.
			if(root == null) return ch;
			ch.root = root.cloneDeep(null);
			assert ch.root != root;
			//go trought the tree and clone the nodes
			LinkedList<Node> stackOriginal = new LinkedList<Node>();
			stackOriginal.add(root);
			
			LinkedList<Node> stackCopy = new LinkedList<Node>();
			stackCopy.add(ch.root);

			// Both stacks are pushed in the same order, so each poll yields an original node and
			// its copy together. The copy's children are replaced by fresh clones whose parent is
			// the copy.
			while(!stackOriginal.isEmpty())
			{
				Node nodeOrig = stackOriginal.poll();
				Node nodeCopy = stackCopy.poll();
				for(int i = nodeOrig.getChildren().length-1; i >= 0; i--)
				{
					stackOriginal.addFirst(nodeOrig.getChildren()[i]);
					Node clonedNode = nodeOrig.getChildren()[i].cloneDeep(nodeCopy);
					assert clonedNode != nodeOrig.getChildren()[i];
					nodeCopy.getChildren()[i] = clonedNode;
					assert nodeCopy.getChildren()[i] != nodeOrig.getChildren()[i];
					stackCopy.addFirst(nodeCopy.getChildren()[i]);
				}
			}
			assert (stackCopy.isEmpty());
			return ch;
		} 
		catch (CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		// Returns null when cloning is refused.
		return null;
	}
	@Override
	public int compareTo(Chromozome o)
	{
		assert(o.getCachedFitness() != null);
		assert(getCachedFitness() != null);
		// Orders by cached fitness, and both values must already be computed. NaN ranks below
		// every number, so it never counts as best.
		if(getCachedFitness().isNaN() || o.getCachedFitness().isNaN()) return Boolean.compare(!getCachedFitness().isNaN(), !o.getCachedFitness().isNaN());
		return new Double(getCachedFitness()).compareTo(o.getCachedFitness());
	}
	/**
	 * 
	 * @param ch
	 * @throws CrossoverIsNotPossibleException
	 */
	@Override
	public void crossover(Chromozome ch) throws CrossoverIsNotPossibleException
	{
		Set<Node> nodeSet = getSetOfSymbols(SymbolEnum.ALL_SYMBOLS);
		// Every candidate is matched through its parent's rule, and the root has no parent, so the
		// root is never a crossover point.
		nodeSet.remove(root);
		while(true)
		{
			if(nodeSet.isEmpty())
			throw new CrossoverIsNotPossibleException();
			Node CN1 = removeRandomNode(nodeSet);
			//CL <- LENGTH(CN1.Parent)
			int CN1Length = CN1.getParent().getChildren().length;
			//CI <- POSITION(CN1)
			int CN1Position = CN1.getParentIndex();
			//RP <- All possible rules
			Vector<Rule> R = getAllPossibleRules(CN1, CN1Length);
			assert(CN1Length>=0);
			assert(CN1Position>=0);
			// Only rules whose other children match CN1's siblings are kept, so the symbol at
			// CN1's position is the only thing that may change.
			removePositionNotMatchingRules(R, CN1, CN1Length, CN1Position);
			//X <- symbols allowed by RP at the position of CN1
			Vector<String> X = selectMatchingSymbols(R, CN1Position);
			while(!X.isEmpty())
			{
				String CS = selectRandomSymbol(X);
				Vector<Node> PN;
				//PN   <- set of all nodes of ch
				if(CN1.isTerminal())
				{
					PN = getNodesFromSecondParent((TreeChromozome) ch, CS, SymbolEnum.TERMINALS);
				}
				else
				{
					PN = getNodesFromSecondParent((TreeChromozome) ch, CS, SymbolEnum.NON_TERMINALS);
				}
				while(!PN.isEmpty())
				{
					// A random node is drawn from a copy and then removed from PN itself, so it is
					// not tried again.
					Node CN2 = removeRandomNode(new HashSet<Node>(PN));
					PN.remove(CN2);
					// Both subtrees must still fit after the swap, since CN2 will hang at CN1's
					// depth and CN1 at CN2's depth. With maxTreeHeight 6, CN1 at depth 3 with
					// height 2 and CN2 at depth 4 with height 2 give 5 and 6, which is accepted.
					int P1 = CN1.getDeep()  + CN2.getHeight();
					int P2 = CN1.getHeight() + CN2.getDeep();
					if(P1 > maxTreeHeight || P2 > maxTreeHeight)
					{
						continue;
					}
					else
					{
						log.debug("*************************** Crossover: ");
						log.debug(CN1.nodeId+", hash = "+CN1.hashCode());
						log.debug(CN2.nodeId+", hash = "+CN2.hashCode());
						log.info("CROSSOVERED");
						
						swapNodes(CN1, CN2);

						resetCachedFitness();
						ch.resetCachedFitness();
						return;
					}
				}
				// X holds one entry per matching rule, so a symbol can appear several times, which
				// also makes symbols offered by more rules likelier to be drawn. All copies are
				// dropped once no node of the second parent fits.
				for(int i = 0; i < X.size(); i++)
				{
					if(X.get(i).toString().equals(CS))
					{
						X.remove(i);
						i--;
					}
				}
			}
		}
	}
	/**
	 * Two chromozomes are equal, if they have same fitness.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (!(obj instanceof TreeChromozome)) return false;
		TreeChromozome ch = (TreeChromozome) obj;
		// Two null fitness values also count as equal.
		if(Objects.equals(getCachedFitness(), ch.getCachedFitness())) return true;
		return false;
	}
	/**
	 * Check if the symbol can be produced within the height remaining below the node.
	 * @param node
	 * @param cS
	 * @return
	 */
	private boolean existRuleWithProductionLength(Node node, String cS)
	{
		// The allowed production length is the height remaining below the node's depth. With
		// maxTreeHeight 8 and depth 5, a symbol needing at most 3 levels fits.
		int ML = maxTreeHeight - node.getDeep();
		if(grammar.getProductionLength(cS) <= ML)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * Generate java code for this chromozome
	 * @return the java source code for this chromozome
	 */
	public String generateCode()
	{
		return generateCode(root);
	}
	public String getCodeToVisualizer()
	{
		return codeToVisualizer;
	}
	/**
	 * Generate code for node and his children. 
	 * @param node
	 * @return
	 */
	private String generateCode(Node node)
	{
		assert(node.getAction() != null);
		// Numbering is preorder, so a parent always gets a smaller id than its children. idCounter
		// is never reset, so ids keep growing across calls.
		node.nodeId = (idCounter++); //use the fact that we traverse down the tree and number the nodes 
		if(node.isTerminal())
		{
			//terminal have no childs
			String className = node.getAction().getClass().getSimpleName();
			return className+" n"+node.nodeId+" = new "+className+"();\n";
		}
		else
		{
			String className = node.getAction().getClass().getSimpleName();
			String s = className+" n"+node.nodeId+" = new "+className+"();\n";
			//first generate all children rules
			for(int i = 0; i < node.getChildren().length; i++)
			{
				s += generateCode(node.getChildren()[i]);
			}
			//the generate the result for node as a concatenation of all children
			String ids = "";
			for(int i = 0; i < node.getChildren().length; i++)
			{
				ids+= "n"+node.getChildren()[i].nodeId + ", ";
			}
			// This drops the trailing ", ", so children n3 and n4 give "n3, n4". A nonterminal is
			// assumed to have at least one child here.
			ids = ids.substring(0, ids.length()-2);
			s+="// "+node.getRule() + node.getAction().getSymbol()+"\n";
			s+="n"+node.nodeId+".getResult("+ids+");\n";
			return s;
		}
	}
	/**
	 * Generates the rest of the tree - non terminals (if necessary)
	 */
	private void generateRestOfTheTree(Node root)
	{
		//remember the nodes to be filled in with production
		LinkedList<Node> stack = new LinkedList<Node>();
		//add root node
		stack.add(root);
		while(!stack.isEmpty())
		{
			Node n = stack.poll();
			//expand the node
			for(Node node : addChildNodes(n, maxTreeHeight))
			{
				stack.addFirst(node);
			}
		}
	}
		

	/**
	 * Returns the vector of all rules in the grammar which are
	 * 1) allowed on the position of (MN.Parent)
	 * 2) the length reqeusted is in the searched rule
	 * 3) the action of the rule matches the action of (MN.Parent) 
	 * @param node
	 * @param lengthOfRule
	 * @return
	 */
	private Vector<Rule> getAllPossibleRules(Node node, int lengthOfRule)
	{
		// Rules are looked up by the parent's nonterminal. They must have the parent's arity and
		// action symbol, so the parent stays valid whichever of them the new child is taken from.
		Vector<Rule> R = new Vector<Rule>(Arrays.asList(grammar.getSuccessor(node.getParent().getNonterminalName())));
		//filter _R_ with length of PN
		for(int i = 0; i < R.size(); i++)
		{
			if(R.get(i).getChildTokens().length != lengthOfRule)
			{
				R.remove(i);
				// After a removal the next rule has shifted into slot i, so i steps back to test
				// it.
				i--;
			}
		}
		//filter _R_ with action of (CN.Parent)
		for(int i = 0; i < R.size(); i++)
		{
			if(!R.get(i).getAction().getSymbol().equals(node.getParent().getAction().getSymbol()))
			{
				R.remove(i);
				i--;
			}
		}
		log.debug("************************************");
		if(log.isDebugEnabled()) 
		{
			for(Rule rule : R)
			{
				log.debug(rule +" action: "+rule.getAction().getSymbol());
			}
		}
		return R;
	}
	/**
	 * Return the maximal tree height.
	 * @return
	 */
	public int getMaxTreeHeight()
	{
		return maxTreeHeight;
	}
	private String getNodeDescription(Node n, String name, String imagePath, DisplayType displayType, Integer id)
	{
		String idMarker;
		if(id == null) idMarker = ""; else  idMarker = id.toString()+"_";
		String param;
		if(imagePath == null) 
		{
			if(!n.isTerminal())
			{
				param = "shape=ellipse";
			}
			else if(n.isInputParameter())
			{
				param = "shape=\"doubleoctagon\",style=filled,color=grey,fontcolor=black";
			}
			else
			{
				param = "shape=\"doubleoctagon\"";
			}
		}
		else
		{
			param = "image=\""+imagePath+"\"";
		}
		if(DisplayType.WITH_HASHCODE.equals(displayType))
		{
			return "["+param+",label=\""+name+", id = "+n.hashCode()+"\" ] \n";
		}
		else if(DisplayType.WITH_IMAGES.equals(displayType))
		{
			VisualizerRegister.visualize("vizualize/tmp/"+idMarker+n.hashCode()+".gif", n);
			return "[shape=box,"+"label=\""+name+"\" color=blue, fontcolor=red,labelloc=\"b\" ,URL=\"vizualize/tmp/"+idMarker+n.hashCode()+".gif\",image=\"vizualize/tmp/"+idMarker+n.hashCode()+".gif\"" +" ] \n";
		}
		else if(DisplayType.DETAIL.equals(displayType))
		{
			String sh ="";
			for(int i = 0; i < n.getChildren().length; i++)
			{
				sh +=n.getSubTreeHeight(i)+",";
			}
			return "["+param+",label=\""+name+", id = "+n.hashCode()+"\\n D:"+n.getDeep()+" W:"+n.getWeight()+",H:"+n.getHeight()+"("+sh+") INDEX:"+n.getParentIndex()+" \" ] \n";
		}
		else return "["+param+",label=\""+name+"\" ] \n";
	}
	/**
	 * Input-parameter nodes are keyed by their action's hash, so all nodes that use the same input
	 * action are drawn as one shared graph vertex.
	 */
	private String getNodeId(Node n)
	{
		if(n.isInputParameter())
		{
			return n.getAction().hashCode()+"";
		}
		else
		{
			return n.hashCode()+"";
		}
	}
	/**
	 * Returns the vector of nodes which 
	 * 1) come from the chromosome given as the parameter
	 * 2) are of the given symbol type and their name equals given string
	 * @param ch
	 * @param cs
	 * @param terminals
	 * @return
	 */
	private Vector<Node> getNodesFromSecondParent(TreeChromozome ch, String cs, SymbolEnum terminals)
	{
		Vector<Node> PN = new Vector<Node>(ch.getSetOfSymbols(terminals));
		for(int i = 0; i < PN.size(); i++)
		{
			if(!PN.get(i).getNonterminalName().equals(cs))
			{
				PN.remove(i);
				i--;
			}
		}
		log.debug("************************************");
		if(log.isDebugEnabled()) 
		{
			for(Node node : PN)
			{
				log.debug(node.getNonterminalName()+", ");
			}
		}
		
		return PN;
	}
	/**
	 * Get the number of program inputs
	 * @return
	 */
	public int getNumberOfProgramInputParameters()
	{
		return grammar.getNumberOfProgramInputParameters();
	}
	/**
	 * Returns the vector of production rules, where production rules begins in 
	 * on the selected symbol.
	 * @param cS - parsing symbol
	 * @return
	 */
	private Vector<Rule> getPossibleRules(String cS)
	{
		Vector<Rule> result = new Vector<Rule>(Arrays.asList(grammar.getSuccessor(cS)));
		
		log.debug("************************************");
		if(log.isDebugEnabled()) 
		{
			for(Rule rule : result)
			{
				log.debug(rule +" action: "+rule.getAction().getSymbol());
			}
		}
		return result;
	}
	/**
	 * Get the program input parameter.
	 * @param index index of the parameter
	 * @return index-th parameter
	 */
	public Action getProgramInputParameter(int index)
	{
		return grammar.getProgramInputParameters(index);
	}
	/**
	 * Get result computer by this chromozome.
	 */
	@Override
	public Object getResult()
	{
		return root.getResult();
	}

	/**
	 * Get the root node of this chromozome. Do not make any changes to this node!
	 * This method is only for visualization purposes.
	 * 
	 * @return
	 */
	public Node getRoot() 
	{
		return root;
	}
	/**
	 * Returns the set of chromozome symbols 
	 * @param typeOfSymbol
	 * @return
	 */
	private Set<Node> getSetOfSymbols(SymbolEnum typeOfSymbol)
	{
		Set<Node> result = new HashSet<Node>();
		//remember the nodes to be filled in with production
		LinkedList<Node> stack = new LinkedList<Node>();
		//add root node
		stack.add(root);
		while(true)
		{
			if(stack.isEmpty())return result; 
			Node n = stack.poll();
			//expand the node
			for(int i = n.getChildren().length-1; i >= 0; i--)
			{
				stack.addFirst(n.getChildren()[i]);
			}
			switch (typeOfSymbol)
			{
				case NON_TERMINALS:
					if(!n.isTerminal()) result.add(n);
					break;
				case TERMINALS:
					if(n.isTerminal()) result.add(n);
					break;
				case ALL_SYMBOLS:
					result.add(n);
					break;
			}
		}
	}
	/**
	 * Go up the tree from the node and modify the cached height of subtrees.
	 * @param node
	 */
	private void modifyHeightOfParents(Node node)
	{
		// This walks up to the root, copying each node's height into its parent's slot for that
		// child, so every ancestor's cached subtree heights stay in step.
		Node tmp = node;
		while(tmp.getParent() != null)
		{
			int height = tmp.getHeight();
			int index = tmp.getParentIndex();
			tmp.getParent().setSubTreeHeight(index, height);
			tmp = tmp.getParent();
		}
	}
	/**
	 * Go up the tree from the node and modify the cached weight.
	 * @param node Last added node after which you want to go up the tree and modify 
	 * 		weight of parents.
	 * @param value Value to add/remove from the weight of parents
	 */
	private void modifyWeightsOfParents(Node node, int value)
	{
		// It starts at the parent, so the node's own weight is not changed here.
		Node tmp = node.getParent();
		while(tmp != null)
		{
			tmp.setWeight(tmp.getWeight() + value);
			tmp = tmp.getParent();
		}
	}
	/**
	 * Replaces the subtree of a randomly selected node with a newly generated one.
	 * @throws MutationIsNotPossibleException 
	 */
	@Override
	public void mutate() throws MutationIsNotPossibleException
	{
		// The tree is checked before any change, so a broken tree fails here and not partway
		// through the mutation.
		this.validate();
		Set<Node> NT = getSetOfSymbols(SymbolEnum.ALL_SYMBOLS);
		// The root is excluded because the rules for MN are chosen through its parent.
		NT.remove(root);
		while(true)
		{
			if(NT.isEmpty())
				throw new MutationIsNotPossibleException();
			Node MN = removeRandomNode(NT);
			//ML <- LENGTH(MN.Parent)
			int MNLength = MN.getParent().getChildren().length;
			//MI <- POSITION(MN)
			int MNPosition = MN.getParentIndex();
			//RP <- All possible rules
			Vector<Rule> R = getAllPossibleRules(MN, MNLength);
			removePositionNotMatchingRules(R, MN, MNLength, MNPosition);
			//X <- symbols allowed by RP at the position of MN
			Vector<String> X = selectMatchingSymbols(R, MNPosition);
			
			while(!X.isEmpty())
			{
				String CS = selectRandomSymbol(X);
				//PP <- all possible rules for CS
				Vector<Rule> PP = getPossibleRules(CS);
				// Only the first occurrence of CS leaves X, and other copies can still be drawn.
				if(PP.isEmpty())X.remove(CS);
				else
				{
					if(MN.isTerminal())
					{
						// A terminal is replaced only by a rule with the same production length as
						// its current rule.
						for(int i = 0; i < PP.size(); i++)
						{
							if(PP.get(i).getProductionLength() != MN.getRule().getProductionLength())
							{
								PP.remove(i);
								i--;
							}
						}
					}
					if(PP.isEmpty() || !existRuleWithProductionLength(MN, CS))
					{
						X.remove(CS);
					}
					else
					{
						// A new subtree must fit in the height left below MN's depth.
						Rule rule = MN.isTerminal() ? selectRandomRule(PP) : grammar.getRandomRule(CS, maxTreeHeight - MN.getDeep());
						
						log.debug("Random rule = "+rule);
						log.debug(this);
						replaceWithRandomSubtree(MN, rule);
						return;
					}
				}
			}
		}
	}
	/**
	 * @param R
	 * @param node
	 * @param ruleLength
	 * @param nodePosition
	 */
	private void removePositionNotMatchingRules(Vector<Rule> R, Node node, int ruleLength, int nodePosition)
	{
		for(int i = 0; i < R.size(); i++)
		{
			for(int j = 0; j < ruleLength; j++)
			{
				if(nodePosition!=j)
				{
					if(!node.getParent().getChildren()[j].getNonterminalName().equals(R.get(i).getChildTokens()[j]))
					{
						R.remove(i);
						i--;
						break;
					}
				}
			}
		}
	}
	/**
	 * @param s
	 * @return
	 */
	private Node removeRandomNode(Set<Node> s)
	{
		// Picks a node uniformly from the set and removes it, so repeated calls never return the
		// same node. Callers check for an empty set first.
		Random rnd = new Random();
		Node n = (Node) s.toArray()[rnd.nextInt(s.size())];
		s.remove(n);
		return n;
	}
	private void replaceText(String from, String to)
	{
		//rewrites the image paths in generated dot output
		try
		{
			BufferedReader input = new BufferedReader(new FileReader(from));
			BufferedWriter output = new BufferedWriter(new FileWriter(to));
			String str;
			String result;
			while((str=input.readLine())!=null)
			{ 
				//replace directory with relative path
				result = str.replaceAll("vizualize/tmp", "../tmp");
				output.write(result);
				output.newLine();
			}
			input.close();
			output.close();
		}
		catch (IOException ioe)
		{
			System.err.println("I/O Error - " + ioe);
		}    
	}
	private void replaceWithRandomSubtree(Node currentSubtree, Rule rule)
	{
		//create new subtree
		int oldWeight = currentSubtree.getWeight();
		// The new node already points to the old parent, so the weight and height walks reach the
		// ancestors. The parent's child slot keeps the old subtree until setChild at the end.
		Node newSubtree  = new Node(currentSubtree.getParent(), currentSubtree.getParentIndex(), rule);
		// Weight is the node count of a subtree, including the node itself, as validate checks.
		// Here the ancestors drop the old subtree's count, and each node that
		// generateRestOfTheTree adds later puts one back.
		int weightDiff = newSubtree.getWeight() - oldWeight;
		modifyWeightsOfParents(currentSubtree, weightDiff);
		modifyHeightOfParents(newSubtree);
		
		assert(newSubtree.getDeep()==currentSubtree.getDeep()) : "toMutation has deep: "+newSubtree.getDeep()+" but should have deep"+currentSubtree.getDeep();
		generateRestOfTheTree(newSubtree);
		if(log.isDebugEnabled())
		{
			visualize(newSubtree, "Mutation.png", DisplayType.BRIEF, null);
		}
		currentSubtree.getParent().setChild(newSubtree, currentSubtree.getParentIndex());
		log.info("MUTATED");
		log.debug("-------------------------- toMutation hash = "+newSubtree.hashCode());
		log.debug(this);
		resetCachedFitness();
	}
	/**
	 * @param R
	 * @param MNPosition
	 * @return
	 */
	private Vector<String> selectMatchingSymbols(Vector<Rule> R, int MNPosition)
	{
		Vector<String> X = new Vector<String>();
		for(Rule rule : R)
		{
			if(MNPosition < rule.getChildTokens().length && MNPosition >= 0)
			{
				X.add(rule.getChildTokens()[MNPosition]);
			}
		}
		log.debug("************************************");
		if(log.isDebugEnabled()) 
		{
			for(String string : X)
			{
				log.debug(string);
			}
		}
		return X;
	}
	/**
	 * @param setOfProductionRulesP
	 * @return
	 */
	private Rule selectRandomRule(Vector<Rule> setOfProductionRulesP)
	{
		return setOfProductionRulesP.get(new Random().nextInt(setOfProductionRulesP.size()));
	}
	/**
	 * Select random symbol from the vector x.
	 * @param x Vector of symbols to be selected from.
	 * @return
	 */
	private String selectRandomSymbol(Vector<String> x)
	{
		return x.get(new Random().nextInt(x.size()));
	}
	/**
	 * Swap two nodes in this chromosome.
	 * 
	 * @param n1
	 * @param n2
	 */
	private void swapNodes(Node n1, Node n2)
	{
		// Used by crossover, so n1 and n2 may sit in two different chromozomes. Both nodes are
		// relinked first, and depths, weights and heights are fixed afterwards, because each of
		// those updates walks the new parent links.
		int n1ParentIndex = n1.getParentIndex();
		int n2ParentIndex = n2.getParentIndex();
		int n1Weight = n1.getWeight();
		int n2Weight = n2.getWeight();
		Node n1Parent = n1.getParent();
		Node n2Parent = n2.getParent();
		
		n1.setParent(n2Parent);
		n2Parent.setChild(n1, n2ParentIndex);//set new parent
		n1.setParentIndex(n2ParentIndex);//set new index
		
		n2.setParent(n1Parent);
		n1Parent.setChild(n2, n1ParentIndex);//set new parent
		n2.setParentIndex(n1ParentIndex); //set new index
		
		updateDeepOfChildren(n1);
		updateDeepOfChildren(n2);
		
		//adapt weights
		modifyWeightsOfParents(n1, (n1Weight - n2Weight));
		// n1 now sits where n2 was, so the ancestors there gain n1Weight - n2Weight, and n2's new
		// ancestors get the reverse. With weights 5 and 2 that is +3 on one side and -3 on the
		// other.
		modifyWeightsOfParents(n2, (n2Weight - n1Weight));
		
		//adapt heights
		modifyHeightOfParents(n1);
		modifyHeightOfParents(n2);
		
	}
	
	/**
	 * Prints the chromozome structure to the string.
	 * @return The string with chromosome structure.
	 */
	@Override
	public String toString()
	{
		String s = "";
		//remember the nodes to be filled in with production
		LinkedList<Node> stack = new LinkedList<Node>();
		//add root node
		stack.add(root);
		while(!stack.isEmpty())
		{
			Node n = stack.poll();
			// Indented by depth and listed in preorder, so each child line follows its parent.
			for(int i = 0; i < n.getDeep(); i++)
			{
				s+=" ";
			}
			s+=" +-"+n+"\n";
			//expand the node
			for(int i = n.getChildren().length-1; i >= 0; i-- )
			{
				stack.addFirst(n.getChildren()[i]);
			}
		}
		return s;
	}
	/**
	 * This walks breadth-first from the moved node, so every parent has its new depth before its
	 * children read it. The node itself takes its depth from its new parent.
	 */
	private void updateDeepOfChildren(Node node)
	{
		LinkedList<Node> stack = new LinkedList<Node>();
		stack.add(node);
		while(!stack.isEmpty())
		{
			Node tmp = stack.poll();
			for(Node n : tmp.getChildren())
			{
				stack.addLast( n);
			}
			tmp.setDeep(tmp.getParent().getDeep()+1);
		}
	}
	/**
	 * Verify that the tree is valid and every node in it is on place.
	 */
	@Override
	public void validate()
	{
		if(root.getDeep() != 0)throw new RuntimeException("Root has not deep 0");
		if(root.getParent() != null) throw new RuntimeException("Root has parent ");
		LinkedList<Node> queue = new LinkedList<Node>();
		queue.addFirst(root);
		while(!queue.isEmpty())
		{
			Node n = queue.getLast();
			queue.removeLast();
			for(Node node : n.getChildren())
			{
				queue.addFirst(node);
			}
			if(n != root)
			{
				if(n.getDeep() != n.getParent().getDeep()+1)
				{
					// Before throwing, the tree is drawn to debug.png so it can be inspected.
					this.visualize("debug.png", DisplayType.DETAIL);
					System.err.println("Chromozome visualized to 'debug.png'");
					throw new RuntimeException("The node ("+n.hashCode()+") has wrong deep: "+n.getDeep()+" should be: "+(n.getParent().getDeep()+1));
				}
			}
			// Depth 0 is the root position, which must not hold a terminal.
			if(n.isTerminal() && n.getDeep() == 0)throw new RuntimeException("Terminal is at root position and may not be.");
			for(int i = 0; i < n.getChildren().length; i++)
			{
				if(n.getChildren()[i].getParentIndex() != i) 
				{
					this.visualize("debug.png", DisplayType.DETAIL);
					System.err.println("Chromozome visualized to 'debug.png'");
					
					throw new RuntimeException("Node ("+n.hashCode()+") has incorect parent index: "+n.getChildren()[i].getParentIndex()+
						", should be "+i);
				}
				if(n != n.getChildren()[i].getParent()) 
				{
					this.visualize("debug.png", DisplayType.DETAIL);
					System.err.println("Chromozome visualized to 'debug.png'");
					
					throw new RuntimeException("Node ("+n.hashCode()+") has incorect parent-child linking: Parent:"+n.hashCode()+
						", Child: "+n.getChildren()[i].hashCode()+ " but it is "+n.getChildren()[i].getParent().hashCode());
				}
			}
		}
		//verify weight ... brute force
		{
			// Weight must equal the number of nodes in the subtree, including the node itself. It
			// is counted afresh for every node, which is quadratic in tree size.
			LinkedList<Node> stack = new LinkedList<Node>();
			stack.addFirst(root);
			while(!stack.isEmpty())
			{
				Node n = stack.getLast();
				stack.removeLast();
				for(Node node : n.getChildren())
				{
					stack.addLast(node);
				}
				LinkedList<Node> innerStack = new LinkedList<Node>();
				innerStack.add(n);
				int counter = 0;
				while(!innerStack.isEmpty())
				{
					Node n2 = innerStack.getLast();
					innerStack.removeLast();
					for(Node node : n2.getChildren())
					{
						innerStack.addLast(node);
					}
					counter++;
				}
				if(counter != n.getWeight())
				{
					this.visualize("debug.png", DisplayType.DETAIL);
					System.err.println("Chromozome visualized to 'debug.png'");
					
					throw new RuntimeException("Weight ("+n.hashCode()+") is "+n.getWeight()+" but should be "+counter+ " TERMINAL:"+n.isTerminal());
				}
			}
		}
		/**
		 * Verify heights of terminals
		 */
		{
			LinkedList<Node> stack3 = new LinkedList<Node>();
			stack3.addFirst(root);
			while(!stack3.isEmpty())
			{
				Node n = stack3.getLast();
				stack3.removeLast();
				for(Node node : n.getChildren())
				{
					stack3.addLast(node);
				}
				if(n.isTerminal() && n.getHeight() != 1) throw new RuntimeException("Terminal has different height than 1 :"+n.getHeight());
			}
		}
		
		/**
		 * Verify that the tree uses only nonterminals which it is allowed to use. (Important when changing grammar)
		 */
		validateGrammar();

		/**
		 * Verify recursively heights of subtrees.
		 */
		{
			LinkedList<Node> stack4 = new LinkedList<Node>();
			stack4.addFirst(root);
			while(!stack4.isEmpty())
			{
				Node n = stack4.getLast();
				stack4.removeLast();
				for(Node node : n.getChildren())
				{
					stack4.addLast(node);
				}
				if(n.isTerminal() && n.getHeight() != 1)
				{
					this.visualize("debug.png", DisplayType.DETAIL);
					System.err.println("Chromozome visualized to 'debug.png'");
					
					throw new RuntimeException("Terminal ("+n.hashCode()+") have height "+n.getHeight()+" but should have 1.");
				}
				if(!n.isTerminal() && n.getHeight() <= 0)
				{
					this.visualize("debug.png", DisplayType.DETAIL);
					System.err.println("Chromozome visualized to 'debug.png'");
					
					throw new RuntimeException("Nonterminal ("+n.hashCode()+") have height "+n.getHeight()+" but should have greater or equal 1.");
				}
				if(n != root)
				{
					// Each parent caches the heights of its children, and the cached value must
					// match the child's own height as kept by modifyHeightOfParents.
					int h = n.getParent().getSubTreeHeight(n.getParentIndex());
					if(h != n.getHeight())
					{
						this.visualize("debug.png", DisplayType.DETAIL);
						System.err.println("Chromozome visualized to 'debug.png'");
						
						throw new RuntimeException("Wrong height detected ("+n.hashCode()+")- parent reports: "+ h + " but current node reports "+n.getHeight()); 
					}
				}
			}
		}
	}
	
	/**
	 * Verify, that the structure of the tree is OK with the selected grammar.
	 */
	private void validateGrammar()
	{
		//verify that the tree is made from only rules allowed in the grammar
		{
			LinkedList<Node> stack3 = new LinkedList<Node>();
			stack3.addFirst(root);
			while(!stack3.isEmpty())
			{
				Node n = stack3.getLast();
				stack3.removeLast();
				for(Node node : n.getChildren())
				{
					stack3.addLast(node);
				}
				if(!n.isTerminal())
				{
					// Rules are looked up by the node's own from-token, and the node passes if its
					// children match any of them in count and order.
					Rule[] possibleRules = grammar.getSuccessor(n.getRule().getFromToken());
					boolean res = false;
					for(int j = 0; j < possibleRules.length; j++)
					{
						res = res || validateRule(n, possibleRules[j]);
					}
					if (!res)
					{
						String skutecnost = n.getNonterminalName() + " -> ";
						for (Node node : n.getChildren())
						{
							skutecnost += node.getNonterminalName() + ",";
						}
						String moznosti = "";
						for(Rule rule : possibleRules)
						{
							moznosti += rule+"\n";
						}
						throw new RuntimeException("The node ("+n.hashCode()+") has invalid successors. It has structure: \n"
								+ skutecnost + "\n\nBut allowed alternatives are: \n\n" + moznosti);
					}
				}
			}
		}
	}
	/**
	 * Verify if the symbols in children nodes matches the rule.
	 * 
	 * @param n Node with children nodes.
	 * @param rule Rule selected for the children nodes.
	 * 
	 * @return true, if the rule matches, false otherwise
	 */
	private boolean validateRule(Node n, Rule rule)
	{
		if (n.getChildren().length != rule.getChildTokens().length) return false;
		
		for(int i = 0; i < rule.getChildTokens().length; i++)
		{
			if (!rule.getChildTokens()[i].equals(n.getChildren()[i].getNonterminalName())) return false;
		}
		return true;
	}
	public void visualize(Node node, String filename, DisplayType displayType, Integer id)
	{

		String s = "";
		//remember the nodes to be filled in with production
		LinkedList<Node> stack = new LinkedList<Node>();
		//add root node
		stack.add(node);
		while(!stack.isEmpty())
		{
			Node n = stack.poll();
			// Only a node without a parent is labelled ROOT, so a subtree drawn from an inner node
			// is labelled by its action symbol.
			if(n.getParent() == null)
			{
				
				s+=getNodeId(n)+getNodeDescription(n, "ROOT", null, displayType, id);
			}
			else
			{
				s+=getNodeId(n)+getNodeDescription(n, n.getAction().getSymbol(), n.getAction().getSymbolImage(), displayType, id);
			}
			//expand the node
			for(int i = 0; i < n.getChildren().length; i++ )
			{
				stack.addFirst(n.getChildren()[i]);
				if(displayType.equals(DisplayType.DETAIL))
				{
					s+=getNodeId(n)+" ->"+getNodeId(n.getChildren()[i])+"[ label=\""+n.getChildren()[i].getParentIndex()+"\" arrowtail=\"none\" arrowhead=\"none\"];"+"\n";	
				}
				else
				{
					s+=getNodeId(n)+" ->"+getNodeId(n.getChildren()[i])+"[ arrowtail=\"none\" arrowhead=\"none\"];"+"\n";
				}
			}
		}
		// A separate FITNESS vertex shows the cached fitness in the graph.
		s+="FITNESS[label=\"FITNESS:"+getCachedFitness()+"\"]";
		final GraphViz gv = new GraphViz();
		gv.addln(gv.start_graph());
		gv.add(s);
		gv.addln(gv.end_graph());
		codeToVisualizer = formatOutput(s);
		
		
		// The graph is written to a .tmp file first. replaceText then copies it to filename with
		// the image paths rewritten, and the temporary file is deleted.
		final File out = new File(filename+".tmp");
		gv.writeGraphToFile( gv.getGraph( gv.getDotSource() ), out );
		replaceText(filename+".tmp", filename);
		out.delete();
	}
	
	/**
	 * Formats the graphviz source for the visualizer by removing the nodes with empty labels.
	 * @param input
	 * @return
	 */
	public String formatOutput(String input)
	{
		String[] temp = input.split("\n");
		ArrayList<String> lines = new ArrayList<String>();
		ArrayList<String> toDeleteID = new ArrayList<String>();
		ArrayList<String> linkTo = new ArrayList<String>();
		for (String line : temp)
		{
			lines.add(line);
		}
		Iterator<String> it = lines.iterator();
		while (it.hasNext())
		{
			String line = it.next();
			Pattern vzor = Pattern.compile("label=\"\"");
			Matcher shoda = vzor.matcher(line);
			if (shoda.find())
			{
				vzor = Pattern.compile("[0-9]+");
				shoda = vzor.matcher(line);
				// The first run of digits in a node line is its id, as written by getNodeId.
				shoda.find();
				toDeleteID.add(shoda.group());
				it.remove();
			}
		}
		for (String id : toDeleteID)
		{
			for (int i = 0; i < lines.size(); i++)
			{
				String line = lines.get(i);
				// An edge that leaves a removed node is rewritten to start at its target instead.
				Pattern vzor = Pattern.compile("(" + id + " ->)([0-9]+)(.*)");
				Matcher shoda = vzor.matcher(line);
				if (shoda.find())
				{
					linkTo.add(shoda.group(2));
					lines.set(i, shoda.group(2) + shoda.group(3));
				}
			}
		}
		// linkTo.get(k) pairs the k-th removed id with the k-th edge target found, which lines up
		// only when each removed node has exactly one outgoing edge.
		int k = 0;
		for (String id : toDeleteID)
		{
			for (int i = 0; i < lines.size(); i++)
			{
				Pattern vzor = Pattern.compile("(.*)(" + id + ")(.*)");
				Matcher shoda = vzor.matcher(lines.get(i));
				if (shoda.find())
				{
					lines.set(i, shoda.group(1) + linkTo.get(k)
							+ shoda.group(3));
				}
			}
			k++;
		}
		StringBuilder sb = new StringBuilder();
		for (String line : lines)
		{
			sb.append(line);
			sb.append("\n");
		}
		return sb.toString();
	}


	@Override
	public void visualize(String filename)
	{
		visualize(root, filename, DisplayType.BRIEF, null);
	}
	@Override
	public void visualize(String filename, DisplayType type)
	{
		visualize(filename, type, null);
	}
	public void visualize(String filename, DisplayType type, Integer id)
	{
		visualize(root, filename, type, id);
	}
}
