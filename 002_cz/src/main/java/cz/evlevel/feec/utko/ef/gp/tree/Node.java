package cz.evlevel.feec.utko.ef.gp.tree;

import cz.evlevel.feec.utko.ef.grammar.Rule;
import cz.evlevel.feec.utko.ef.individuals.ActionTree;
import cz.evlevel.feec.utko.ef.individuals.DummyAction;

import java.io.Serializable;
import java.util.Arrays;

/**
 * It represents a node of an action tree (for a plan). Each node is defined as a non-terminal symbol
 * and the node action. It is not necessary for all nodes to have their action
 * and their parents. In case the node is a root, it must not have forefathers;
 * while the terminal nodes must have actions. 
 *
 */
public class Node implements Cloneable, Serializable {
	private static final long serialVersionUID = -5329774349827941100L;

	/**Deep of the node. It is defined by its parent. In case the node 
	 * is a root, the deep is 0; otherwise defined as a parent deep+1.*/
	private int deep;
	
	/**Node parent.*/
	private Node parent;
	
	/**Node index of a parent.*/
	private int parentIndex;
	
	/**Height of subtree defined by child at indexes.*/
	private int[] subTreeHeights;
	
	/**Rule action of the node.*/
	private ActionTree action;
	/**Each node has its children which includes the subtree.*/
	private Node[] children;
	/**The terminal (non-terminal) symbol.*/
	private String tokenName;
	/**Subtree weight.*/
	
	private int weight = 1;
	

	public int nodeId;

	/**Creates a new subtree from the given rule and with parent.*/
	protected Node(Node parent, int parentIndex, Rule rule) {
		this.parentIndex = parentIndex;
		// One slot per child token of the rule. Slots start null and must be filled through
		// setChild before getResult is called.
		children = new Node[rule.getChildTokens().length];
		subTreeHeights = new int[children.length];
		if (rule.getAction() != null) {
			try {
				// Ordinary actions are cloned so each node owns its own action state. Input
				// parameters keep the rule's single shared instance instead.
				if (!rule.getAction().isInputParameter()) {
					action = (ActionTree) rule.getAction().clone();
					// Only terminal nodes initialize their own copy, so two terminals built from
					// one rule are initialized separately.
					if (isTerminal()) {
						action.initialize();
					}
				} else {					
					action = rule.getAction();
				}
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		this.parent = parent;
		if (parent != null) {
			deep = parent.getDeep() + 1;
		} else {
			deep = 0;
		}
		tokenName = rule.getFromToken();
		
		// A one-child rule without an action becomes a pass-through DummyAction. Any other rule
		// without an action is rejected just below.
		if (action == null && getChildren().length == 1) {
			action = new DummyAction();
		}
		if (action == null) throw new RuntimeException("Rule "+rule+" has not defined action but it requires to have.");
	}

	protected Node(Rule rule) {
		this(null, -1, rule);
	}

	/**
	 * The copy keeps deep, parentIndex, weight and tokenName, but gets a fresh heights array and a
	 * cloned action; an input parameter stays the grammar's shared instance, as in the constructor.
	 * All its children are null, so the caller must attach them.
	 */
	protected Node cloneDeep(Node parent) {
		Node res = null;
		
		try {
			res = (Node) clone();
			assert this != res;
			res.subTreeHeights = subTreeHeights.clone();
			res.children = new Node[children.length];
			if (this.action != null && !action.isInputParameter()) {
				res.action = (ActionTree) action.clone();
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		res.parent = parent;
		for (int i = 0; i < res.children.length; i++) {
			res.children[i] = null;
		}
		return res;
	}

	/**Returns the node action.*/
	public ActionTree getAction() {
		return action;
	}

	/**Returns the node deep.*/
	public int getDeep() {
		return deep;
	}

	/**Returns the node height.*/
	public int getHeight() {
		// Example: subTreeHeights {2, 0, 3} gives 4. A terminal has an empty array and gives 1.
		int max = 0;
		for (int v : subTreeHeights) {
			if (max < v) {
				max = v;
			}
		}
		return max + 1;
	}

	/**Returns the node children.*/
	public Node[] getChildren() {
		return children;
	}

	/**Returns the node non-terminal symbol.*/
	public String getNonterminalName() {
		return tokenName;
	}

	/**Returns the node parent.*/
	public Node getParent() {
		return parent;
	}
	
	/**Returns the node index defined by its parent (for parent.getChildren()[index])
	 * otherwise returns -1.*/
	public int getParentIndex() {
		return parentIndex;
	}

	/**Evaluates this node and returns the subtree result.*/
	public Object getResult() {
		// Evaluation recurses through every child, so a child slot left null fails here.
		if (isTerminal()) {
			return getAction().getValue();
		}
		Object[] operands = new Object[children.length];

		for (int i = 0; i < children.length; i++) {
			operands[i] = children[i].getResult();
		}
		return getAction().getValue(operands);
	}

	/**Returns the rule used to generate this node.*/
	public Rule getRule() {
		return action.getRule();
	}
	
	/**Returns the height of subtree defined by a child with a given index. 
	 * @param index is an index of a node child
	 * */
	public int getSubTreeHeight(int index) {
		assert index < subTreeHeights.length: "In the node "+this+" is not subtree with index "+index;
		return subTreeHeights[index];
	}
	
	/**Returns subtree weight.*/
	public int getWeight() {
		return weight;
	}
	
	public boolean isInputParameter() {
		return action.isInputParameter();
	}
	
	/**Returns TRUE if this node represents a root of an AST*/
	public boolean isRoot() {
		if (parent == null) return true;
		return false;
	}
	
	/**Returns TRUE if this node represents terminal symbol*/
	public boolean isTerminal() {
		if (children.length == 0) return true;
		return false;
	}
	
	/**Sets the new deep of this node.*/
	public void setDeep(int deep) {
		this.deep = deep;
	}
	
	/**Sets the new child of this node.*/
	public void setChild(Node newNode, int index) {
		children[index] = newNode;
	}
	
	/**Sets the new parent of this node.*/
	public void setParent(Node node) {
		parent = node;
	}
	
	/**Sets the new index of a parent.*/
	public void setParentIndex(int parentIndex) {
		this.parentIndex = parentIndex;
	}
	
	/**Sets subtree height.
	 * @param index is index for the child which represents a subtree
	 * @param value is subtree height*/
	protected void setSubTreeHeight(int index, int value) {
		subTreeHeights[index] = value;
	}
	
	/**Sets subtree weight. 
	 * @param weight is weight of subtree defined by this node*/
	protected void setWeight(int weight) {
		this.weight = weight;
	}
	
	@Override
	public String toString() {
		return "["+tokenName+"-DEEP:"+deep+",HEIGHT:"+Arrays.toString(subTreeHeights)+", WEIGHT:"+weight+", "+action.getRule()+"]";
	}
}
