/*
 * Tests grammar compilation and the chromosome trees grown from it. A helper compiles a fixed
 * six-rule grammar, asserts its production lengths and builds a chromosome of a requested height.
 * The other tests read that chromosome's private root through PrivateAccessor to check node
 * depths, heights, weights and parent links, that a deep clone copies nodes and actions while
 * sharing rule objects, and that too small a height is rejected. The last test checks production
 * lengths in a grammar whose E rules recurse.
 */
package cz.evlevel.feec.utko.ef;

import cz.evlevel.feec.utko.ef.examples.sum.MinusAction;
import cz.evlevel.feec.utko.ef.examples.sum.PlusAction;
import cz.evlevel.feec.utko.ef.individuals.Action;
import cz.evlevel.feec.utko.ef.individuals.Chromozome;
import cz.evlevel.feec.utko.ef.individuals.Grammar;
import cz.evlevel.feec.utko.ef.individuals.Node;
import cz.evlevel.feec.utko.ef.individuals.Rule;
import cz.evlevel.feec.utko.ef.individuals.RuleSetFromToken;
import cz.evlevel.feec.utko.ef.terminals.IntegerTerminal;

import java.util.HashMap;
import java.util.Map;

import junitx.util.PrivateAccessor;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests of grammar structures
 */
public class GrammarTest extends Assert {

    /**
     * The grammar has no recursion, so every run yields the same shape: ROOT holds action a over B
     * and C, B becomes D, D picks E or F, and C, E and F end in a; only the leaf chosen under D
     * can vary.
     */
    private Chromozome getCreateGrammarAndGetChromozome(int height) {
          Grammar g = new Grammar();
          
          // Placeholder action returning null; this single instance backs every action rule in the
          // grammar.
          Action a = new Action() {
              @Override
              public Object getValue(Object... operands) {
                  return null;
              }

              @Override
              public String getSymbol() {
                  return "Action";
              }

			@Override
			public void initialize() {
			}
          };
          
          g.addRule("ROOT", new Rule(a, "B", "C"));
          g.addRule("B", new Rule("D"));
          g.addRule("C", new Rule(a));
          g.addRule("D", new Rule("E"), new Rule("F"));
          g.addRule("E", new Rule(a));
          g.addRule("F", new Rule(a));
          
          g.compile();
          
          // The asserted lengths fit one plus the largest successor length per rule and the
          // smallest over alternatives: E = 1, D = 1 + 1 = 2, B = 1 + 2 = 3, ROOT = 1 + max(3, 1)
          // = 4.
          assertEquals(4, g.getProductionLength("ROOT"));
          assertEquals(3, g.getProductionLength("B"));
          assertEquals(1, g.getProductionLength("C"));
          assertEquals(2, g.getProductionLength("D"));
          assertEquals(1, g.getProductionLength("E"));
          
          return new Chromozome(g, height);
    }
  
    /**
     * Walks the B-D-leaf path and then C, checking that the clone has new chromosome and node
     * objects, new actions where a node has one, the same rule objects, equal measurements, and
     * parent links that stay inside its own tree.
     */
    @Test
    public void testClone() throws CloneNotSupportedException, NoSuchFieldException {
    	
    	Chromozome ch1 = getCreateGrammarAndGetChromozome(10);
    	Chromozome ch2 = ch1.cloneDeep();

    	assertTrue(ch1 != ch2);

    	Node r1 = (Node) PrivateAccessor.getField(ch1, "root");
    	Node r2 = (Node) PrivateAccessor.getField(ch2, "root");
    	
    	assertTrue(r1 != r2);
    	assertTrue(r1.getChildren()[0] != r2.getChildren()[0]);
    	assertTrue(r1.getChildren()[1] != r2.getChildren()[1]);

        assertEquals(r1.getNonterminalName(), r2.getNonterminalName());
        assertTrue(r1.getAction() != r2.getAction());
        assertEquals(r1.getChildren().length, r2.getChildren().length);
        assertEquals(r1.getDeep(), r2.getDeep());
        assertEquals(r1.getHeight(), r2.getHeight());
        // The cloned root has no parent, and its children's parent links must point to the cloned
        // root rather than the original.
        assertNull(r2.getParent());
        assertTrue(r1.getRule() == r2.getRule());
        assertEquals(r1.getSubTreeHeight(0), r2.getSubTreeHeight(0));
        assertEquals(r1.getSubTreeHeight(1), r2.getSubTreeHeight(1));
        assertEquals(r1.getWeight(), r2.getWeight());

        Node b1 = r1.getChildren()[0];
        Node b2 = r2.getChildren()[0];
        
        assertEquals(b1.getNonterminalName(), b2.getNonterminalName());
        assertTrue(b1 != b2);
        // B's and D's rules carry no action, so both sides being null is accepted; otherwise the
        // two actions must be distinct instances.
        assertTrue(b1.getAction() == null && b2.getAction() == null || b1.getAction() != b2.getAction());
        assertEquals(b1.getChildren().length, b2.getChildren().length);
        assertEquals(b1.getDeep(), b2.getDeep());
        assertEquals(b1.getHeight(), b2.getHeight());
        assertNotNull(b2.getParent());
        assertTrue(r2 == b2.getParent());
        assertTrue(b1.getRule() == b2.getRule());
        assertEquals(b1.getSubTreeHeight(0), b2.getSubTreeHeight(0));
        assertEquals(b1.getWeight(), b2.getWeight());
        assertEquals(b1.getParentIndex(), b2.getParentIndex());

        // Prints the original chromosome's string form; nothing is asserted on it.
        System.out.println(ch1);
        
        Node d1 = b1.getChildren()[0];
        Node d2 = b2.getChildren()[0];
        
        assertTrue(d1.getAction() == null && d2.getAction() == null || d1.getAction() != d2.getAction());
        assertEquals(d1.getNonterminalName(), d2.getNonterminalName());
        assertTrue(d1 != d2);
        assertEquals(d1.getChildren().length, d2.getChildren().length);
        assertEquals(d1.getDeep(), d2.getDeep());
        assertEquals(d1.getHeight(), d2.getHeight());
        assertNotNull(d2.getParent());
        assertTrue(b1 == d1.getParent());
        assertTrue(b2 == d2.getParent());
        assertTrue(d1.getRule() == d2.getRule());
        assertEquals(d1.getSubTreeHeight(0), d2.getSubTreeHeight(0));
        assertEquals(d1.getWeight(), d2.getWeight());
        assertEquals(d1.getParentIndex(), d2.getParentIndex());
        
        Node e1 = d1.getChildren()[0];
        Node e2 = d2.getChildren()[0];
        
        assertEquals(e1.getNonterminalName(), e2.getNonterminalName());
        assertTrue(e1 != e2);
        assertTrue(e1.getAction() == null && e2.getAction() == null || e1.getAction() != e2.getAction());
        assertEquals(e1.getChildren().length, e2.getChildren().length);
        assertEquals(e1.getDeep(), e2.getDeep());
        assertEquals(e1.getHeight(), e2.getHeight());
        assertNotNull(e2.getParent());
        assertTrue(d1 == e1.getParent());
        assertTrue(d2 == e2.getParent());
        assertTrue(e1.getRule() == e2.getRule());
        assertEquals(e1.getWeight(), e2.getWeight());
        assertEquals(e1.getParentIndex(), e2.getParentIndex());       

        Node c1 = r1.getChildren()[1];
        Node c2 = r2.getChildren()[1];
        
        assertEquals(c1.getNonterminalName(), c2.getNonterminalName());
        assertTrue(c1 != c2);
        assertTrue(c1.getAction() == null && c2.getAction() == null || c1.getAction() != c2.getAction());
        assertEquals(c1.getChildren().length, c2.getChildren().length);
        assertEquals(c1.getDeep(), c2.getDeep());
        assertEquals(c1.getHeight(), c2.getHeight());
        assertNotNull(c2.getParent());
        assertTrue(r1 == c1.getParent());
        assertTrue(r2 == c2.getParent());
        assertTrue(c1.getRule() == c2.getRule());
        assertEquals(c1.getWeight(), c2.getWeight());
        assertEquals(c1.getParentIndex(), c2.getParentIndex());
    }
    
    /**
     * Uses height 4, one above the 3 that testMaxTreeHeight expects to be rejected; the values
     * below follow from the fixed tree ROOT-B-D-leaf plus C.
     */
    @Test
    public void testChromozomeInitialization() throws NoSuchFieldException, CloneNotSupportedException {
    	Chromozome ch = getCreateGrammarAndGetChromozome(4);
    	
    	Node r = (Node) PrivateAccessor.getField(ch, "root");

        // Weight counts nodes in the subtree (ROOT, B, D, leaf, C = 5); height counts edges to the
        // deepest leaf (ROOT to B to D to leaf = 3); deep counts edges from the root.
        assertEquals(2, r.getChildren().length);
        assertEquals("ROOT", r.getNonterminalName());
        assertEquals(0, r.getDeep());
        assertEquals(5, r.getWeight());
        assertEquals(3, r.getHeight());
        // Subtree height of child i equals that child's height plus one: B gives 2 + 1 = 3, C
        // gives 0 + 1 = 1.
        assertEquals(3, r.getSubTreeHeight(0));
        assertEquals(1, r.getSubTreeHeight(1));
        assertNull(r.getParent());

        Node b = r.getChildren()[0];
        assertEquals("B", b.getNonterminalName());
        assertEquals(1, b.getDeep());
        assertEquals(3, b.getWeight());
        assertEquals(2, b.getHeight());
        assertEquals(2, b.getSubTreeHeight(0));
        // The parent link and parent index must match the child's position in the root's children
        // array.
        assertEquals(r, b.getParent());
        assertEquals(0, b.getParentIndex());
        
        Node d = b.getChildren()[0];
        assertEquals("D", d.getNonterminalName());
        assertEquals(2, d.getDeep());
        assertEquals(2, d.getWeight());
        assertEquals(1, d.getHeight());
        assertEquals(1, d.getSubTreeHeight(0));
        assertEquals(b, d.getParent());
        assertEquals(0, d.getParentIndex());
        
        // C is a leaf: height 0, weight 1, at index 1 under the root.
        Node c = r.getChildren()[1];
        assertEquals("C", c.getNonterminalName());
        assertEquals(1, c.getDeep());
        assertEquals(1, c.getWeight());
        assertEquals(0, c.getHeight());
        assertEquals(r, c.getParent());
        assertEquals(1, c.getParentIndex());
    }
    
    /**
     * fail() throws AssertionError, which catch (Exception) does not catch, so the test only
     * passes if building with height 3 throws an Exception.
     */
    @Test
    public void testMaxTreeHeight() {
    	try {
    		getCreateGrammarAndGetChromozome(3);
    		fail();
    	}catch(Exception e) {}
    }

    @Test
    public void testProductionLength() throws NoSuchFieldException {
          Action number = new IntegerTerminal((short) -10, (short) 10);
          Action inputParam = new IntegerTerminal((short) -10, (short) 10);
          
          Grammar g = new Grammar();
          g.registerInputParameter(inputParam);
          g.registerInputParameter(inputParam);
          
          g.addRule("ROOT", new Rule("E"));
          // E has two recursive two-operand rules followed by two terminal rules; the successor
          // indexes checked below follow this order.
          g.addRule("E", new Rule(new PlusAction(), "E", "E"), new Rule(new MinusAction(), "E", "E"), new Rule(inputParam), new Rule(number));
          
          g.compile();

          // Recursion does not raise E's length, since its terminal alternatives give 1; ROOT is
          // then 1 + 1 = 2.
          assertEquals(2, g.getProductionLength("ROOT"));
          assertEquals(1, g.getProductionLength("E"));

          // Reads the private rules map, keyed by nonterminal name, to inspect the length of each
          // alternative rule.
          HashMap<String, RuleSetFromToken> set = (HashMap<String, RuleSetFromToken>) PrivateAccessor.getField(g, "rules");
          
          // Only the ROOT and E entries are checked; any other key is passed over.
          for (Map.Entry<String, RuleSetFromToken> r : set.entrySet()) {
                            
              if(r.getKey().equals("ROOT")) {
                  assertEquals(1, r.getValue().getSuccessors().length);
                  assertEquals(2, r.getValue().getSuccessors()[0].getProductionLength());
              }
              
              if(r.getKey().equals("E")) {
                  assertEquals(4, r.getValue().getSuccessors().length);
                  // Each recursive rule is 1 + E's length 1 = 2; each terminal rule is 1.
                  assertEquals(2, r.getValue().getSuccessors()[0].getProductionLength());
                  assertEquals(2, r.getValue().getSuccessors()[1].getProductionLength());
                  assertEquals(1, r.getValue().getSuccessors()[2].getProductionLength());
                  assertEquals(1, r.getValue().getSuccessors()[3].getProductionLength());
              }
          }
    }
}
