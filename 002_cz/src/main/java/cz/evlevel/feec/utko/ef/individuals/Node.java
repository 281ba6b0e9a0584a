package cz.evlevel.feec.utko.ef.individuals;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A node of a derivation tree. Children start as null and are filled through setChild. Callers set
 * subTreeHeights and weight through the protected setters.
 */
public class Node implements Cloneable, Serializable {
	private static final long serialVersionUID = -5329774349827941100L;
	/** Parent node. */
	private Node parent;
	/** Index of child in the parent node. */
	private int parentIndex;
	/** Chains of childs. */
	private Node[] children;
	/** Height of subtrees. */
	private int[] subTreeHeights;
	/** Number of nodes in subtree. */
	private int weight = 1;
	/** Deep of this node from the root. */
	private int deep;
	/** Current action of the node. */		
	private Action action;
	/** Name of terminal or non-terminal. */
	private String tokenName;
	/** Rule from grammar, the action is from this rule. It can be a constant, but not mutable. */
	private Rule rule;

	/** ID of the node, mainly for debug. */
	public int nodeId;
	
	/**
	 * parentIndex is -1 for the root. The rule action is cloned so that each node holds its own
	 * state. Input parameters are the exception and are shared by all nodes.
	 */
	protected Node(Node parent, int parentIndex, Rule rule) {		
		// Set index to parent
		this.parentIndex = parentIndex;
		
		// Create a field for childs
		int length = rule.getChildTokens().length;
		children = new Node[length];
		subTreeHeights = new int[length];

		// Set transition or sequence action
		if (rule.getAction() != null) {
			try {
				if (!rule.getAction().isInputParameter()) {
					// The action is not input parameter then clone the rule action into the node
					action = (Action)rule.getAction().clone();
					
					// isTerminal reads the children array, so that array must be created before
					// this point.
					if (isTerminal()) {
						// initialize the terminal
						action.initialize();
					}
				} else {
					// It is input parameters no need to clone them
					action = rule.getAction();
				}
			} catch (CloneNotSupportedException e) {
				// On a clone failure the action stays null, and the check below then throws unless
				// the rule has exactly one child.
				e.printStackTrace();
			}
		}
		
		this.parent = parent;
		if (parent != null) {
			this.deep = parent.getDeep()+1;
		} else {
			this.deep = 0;
		}
		
		// Save the token name
		this.tokenName = rule.getFromToken();
		this.rule = rule;

		// A rule with one child and no action acts as a pass-through.
		if (action == null) {
			if (getChildren().length == 1) {
				// One child -> sequence or transition
				action = new TransitionAction();
			}
		}
		
		if (action == null) {
			throw new RuntimeException("Rule "+rule+" has not defined action but it requires to have.");
		}
	}
	

	/** Create a new instance of node */
	protected Node(Rule rule) {
		// Create a root node
		this(null, -1, rule);
	}

	/** Clones this node; the children are left empty. */
	protected Node cloneDeep(Node parent) {
		// Clone all data
		Node res = null;
		// clone() copies fields shallowly, so parent, rule and tokenName stay shared and the
		// arrays are replaced below.
		try {
			res = (Node)this.clone();
			assert (this != res);
			
			// clone all important arrays
			res.subTreeHeights = subTreeHeights.clone();
			// A new array is needed here. Clearing the copied reference would also clear this
			// node's children.
			res.children = new Node[children.length];
			

			if (action != null && !action.isInputParameter()) {
				// Clone action only when is not null!!! Input parameters stay shared, as in the constructor.
				res.action = (Action)action.clone();
			}

		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		// Set parent
		res.parent = parent;
		// Clear children - they have to be cloned manualy
		for (int i = 0; i < res.children.length; ++i) {
			res.children[i] = null;
		}

		return res;

	}
	
	public Action getAction() {
		return action;
	}
	
	public int getDeep() {
		return deep;
	}

	/**
	 * Returns node height.
	 * 
	 * @return height of subtree
	 */
	public int getHeight() {
		// A terminal has no subtrees and reports 0.
		int max = 0;
		for (int v : subTreeHeights) {
			if (max < v) {
				max = v;
			}
		}
		
		return max;
	}
	
	/** 
	 * Return all sons for this node. 
	 * 
	 * @return
	 */	
	public Node[] getChildren() {
		return children;
	}
	
	/**
	 * Returns name of node token.
	 * 
	 * @return
	 */
	public String getNonterminalName() {
		return tokenName;		
	}
	
	/**
	 * Returns parent if exist.
	 * 
	 * @return
	 */
	public Node getParent() {
		return parent;
	}
	
	public void setParent(Node node) {
		this.parent = node;
	}
	
	/** 
	 * Return the index of this node in the parent. Look to top of parent if necessary.
	 * 
	 * @return 
	 */
	public int getParentIndex() {
		return parentIndex;
	}
	
	/** 
	 * Return result of this node. The calculation is made by all childs. The leafs are sources informations for 
	 * the whole tree.
	 * 
	 * @return
	 */
	public Object getResult() {
		// Evaluates the tree recursively from the leaves up. Every child must be set before this
		// is called.
		if (isTerminal()) {
			return getAction().getValue();
		} else {
			Object[] operands = new Object[children.length];
			for (int i = 0; i<children.length; ++i) {
				operands[i] = children[i].getResult();
			}
			
			return getAction().getValue(operands);
		}
	}
	
	public Rule getRule() {
		return rule;
	}
	
	/**
	 * Returns a value of the subtree height.
	 * 
	 * @param index
	 */
	public int getSubTreeHeight(int index) {
		assert(index < subTreeHeights.length) : "In the node "+this+" is not subtree with index "+index;
		return subTreeHeights[index];
	}

	/** Returns number of nodes in subtree (including this node). */
	public int getWeight() {
		return weight;
	}
	
	/** 
	 * returns true when the node is a parameters slot 
	 * 
	 * @return true when the node define a facility for a parameter 
	 */
	public boolean isInputParameter() {
		// The constructor never leaves action null, so this call always has a target.
		return action.isInputParameter();
	}
	
	public boolean isRoot() {
		if (parent == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true if this object is a terminal.
	 * 
	 * @return true is leaef
	 */
	public boolean isTerminal() {
		if (children.length == 0) {
			return true;
		}
		return false;
	}
	
	public void setDeep(int deep) {
		this.deep = deep;
	}
	
	/** 
	 * Set a new son
	 * 
	 * @param newNode
	 * @param index
	 */
	public void setChild(Node newNode, int index) {
		children[index] = newNode;
	}

	/**
	 * Sets a value of the subtree height.
	 */
	protected void setSubTreeHeight(int index, int value) {
		subTreeHeights[index] = value;
	}
	
	protected void setWeight(int weight) {
		this.weight = weight;
	}
	
	/** Print the current node. */
	@Override
	public String toString() {
		return "["+tokenName+"-DEEP:"+deep+",HEIGHT:"+Arrays.toString(subTreeHeights)+", WEIGHT:"+weight+", "+rule+"]";
	}
}
