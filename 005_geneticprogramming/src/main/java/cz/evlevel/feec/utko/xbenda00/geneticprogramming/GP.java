/*
 * Evolves boolean trees whose leaves are Haar-feature classifiers and whose inner nodes are gates,
 * searching for a tree that separates faces from non-faces. The terminals-and-images constructor
 * must run before startGP, because the no-argument one leaves terminals, images and rates unset.
 * startGP builds a random population and scores it on four Evaulator threads. Each generation it
 * uses a cumulative fitness roller to pick parents, makes offspring by crossover, mutation or
 * reproduction, and keeps the best. Every node's subtree_size holds its node count, which
 * tree_size caps, and crossover and mutation use it to pick subtrees that fit.
 */
package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import com.google.common.collect.Lists;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;
import cz.evlevel.feec.utko.xmasek10.Classifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class GP {
    private GPNode root;
    private List<GPNode> population;
    /**
     * Node-count budget for a tree; generation, crossover and mutation size their new subtrees
     * against it.
     */
    private int tree_size;
    private int population_size;
    private double crossover_rate;
    private double mutation_rate;
    private double reproduction_rate;
    private double desired_fitness;
    /**
     * Offspring made per generation, of which only the best population.size() survive.
     */
    private int overpopulate;
    private List<Classifier> terminals;
    private List<IntegralImage> trainImageSet;
    /**
     * Drives operation choice, crossover points and tie-breaks; generateFullTree, generateGrowTree
     * and select use their own unseeded Random.
     */
    Random rnd = new Random();
	enum Operation {CROSSOVER,MUTATION,REPRODUCTION};

    public GP (List<Classifier> terminals, List<IntegralImage> trainImageSet){
    	population = new ArrayList<>();
    	this.trainImageSet = trainImageSet;
    	this.terminals = terminals;
    	init();
    	System.out.println("terminals generated");
    }
    public GP(){}

    public GPNode getRoot() {
        return root;
    }

    public void setRoot(GPNode root) {
        this.root = root;
    }

    protected void init(){
        // The seed is one of only 100 values drawn from a default-seeded generator.
        rnd.setSeed(rnd.nextInt(100));
        tree_size = 40;
        population_size = 400;
        // 400 × 5 = 2000 offspring per generation.
        overpopulate = population_size*5;
        // The three rates sum to 1.0, which chooseOperation maps onto 100 slots.
        crossover_rate = 0.7d;
        mutation_rate = 0.2d;
        reproduction_rate = 0.1d;
        desired_fitness = 0.94d;
    }

    public GPNode startGP(){

    	long start = System.nanoTime();
    	long elapsed = 0;
    	population = Lists.newArrayList();
    	
    	generatePopulation();
    	evaulatePopulation(population);
    	sortPopulation(population);
    	
    	double [] roller = createRoller();
    	
    	// Stops at fitness 0.94 or once 30 whole minutes have passed. elapsed is converted to
    	// minutes below.
    	while(population.get(0).getFitness() < desired_fitness && elapsed < 30L){
    		System.out.println(population.get(0).getFitness());
    		List<GPNode> generation = new ArrayList<>();
    		int crossover = 0;
    		int mutations = 0;
    		int reproductions = 0;
    		for(int i = 0; i<overpopulate;i++){
    			GPNode C = null;
    			int a,b;
    			
    			switch(chooseOperation()){
    			case CROSSOVER :{
    				crossover++;
    				a = select(roller);
    				b =	select(roller);
        			// Equal picks are moved to a neighbouring index so the two parents differ,
        			// stepping down when at the last index.
        			if(a == b)
        				if(a == population.size()-1)
        					a--;
        				else
        					a++;
        			GPNode A = new GPNode();
        			GPNode B = new GPNode();
        			// Parents are deep-copied because crossover relinks nodes, which would
        			// otherwise change trees still in the population.
        			copyTree(population.get(a), A);
        			copyTree(population.get(b), B);
        			C = crossOver(A,B);
        			break;
    			}
    			case MUTATION :{
    				mutations++;
    				a = select(roller);
        			GPNode A = new GPNode();
        			copyTree(population.get(a), A);
        			C = mutate(A);
        			break;
    			}
    			case REPRODUCTION :{
    				reproductions++;
    				a = select(roller);
        			// The same object is reused without copying, so a generation can hold one tree
        			// several times and its fitness is recomputed.
        			C = population.get(a);
        			break;
    			}
    			default:
    				break;
    			}
    			generation.add(C);
    		}
    		// Measured before this generation is scored, so the scoring time counts toward the
    		// next check.
    		elapsed = System.nanoTime() - start;
    		
    		// Integer division truncates, so 1,799 s gives 29 minutes and the loop still runs.
    		elapsed = elapsed /1000000000L;
    		elapsed = elapsed / 60;;
    		
    		long time1 = System.nanoTime();
    		evaulatePopulation(generation);
    		System.out.println("Cas s multiThread " + ((System.nanoTime()-time1)/1000000000L));
    		sortPopulation(generation);
    		// generation is sorted best first, so this subList view keeps the top 400 of 2000.
    		population = generation.subList(0, population.size());
    		roller = createRoller();
    	}
    	System.out.println(population.get(0).getFitness());
        System.out.println("Elapsed Time = " + (System.nanoTime()-start));
        root = population.get(0); 
        return population.get(0);
    }

	/**
	 * a runs from 0 to 99: 0–69 gives crossover, 70–89 mutation and 90–99 reproduction.
	 */
	private Operation chooseOperation (){
		int a = rnd.nextInt(100);
		if(a < crossover_rate * 100){
			return Operation.CROSSOVER;
		}else{
			if(a<(crossover_rate+mutation_rate)*100){
				return Operation.MUTATION;
			}else{
				return Operation.REPRODUCTION;
			}
		}
	}
    //selekce a crossover
    private GPNode crossOver(GPNode A, GPNode B){
    	//select crossover point
    	int pointCS_A = rnd.nextInt(A.getSubtree_size())+1;
    	// The point is the first node on a descent from the root whose subtree has at most
    	// pointCS_A nodes, where pointCS_A is between 1 and A's size.
    	GPNode pointA = crossover_point(A, pointCS_A);
    	//select crossover point2
    	int bMax = tree_size-A.getSubtree_size()+pointA.getSubtree_size();
    	int pointCS_B = rnd.nextInt(bMax < B.getSubtree_size() ? bMax : B.getSubtree_size())+1;
    	GPNode pointB = crossover_point(B,pointCS_B);
    	return switchNodes(pointA,pointB);
    }

    private GPNode mutate(GPNode A) {
    	// The replacement is a fresh full tree within the same size budget, so the result stays
    	// within tree_size.
    	int point_A = rnd.nextInt(A.getSubtree_size())+1;
    	GPNode pointA = crossover_point(A, point_A);
    	int bMax = tree_size-A.getSubtree_size()+pointA.getSubtree_size();
    	GPNode pointB = new GPNode();
    	generateFullTree(pointB,bMax);
    	return switchNodes(pointA,pointB);
	}
    //generování jedince
    private void generatePopulation(){
    	for(int i = 0; i < population_size; i++ ){
    		GPNode root = new GPNode();
    		generateFullTree(root,tree_size);
    		population.add(root);
    	}
    }

	/**
	 * Grows a tree breadth-first: tree lists nodes in creation order and act walks it, turning
	 * each leaf into a random gate with two random terminal leaves. With tree_size 40 the size
	 * goes 1, 3, …, 39 and stops, since 41 exceeds 40, leaving 19 gates and 20 leaves.
	 */
	private void generateFullTree(GPNode root, int tree_size){
        Random rnd = new Random();
        ArrayList <GPNode> tree = new ArrayList<>();
        tree.add(root);
        root.setTerminal(terminals.get(rnd.nextInt(terminals.size())));
        int act = 0;
        while(root.getSubtree_size()+2 <= tree_size){
            tree.get(act).setFunction(Functions.Function.values()[rnd.nextInt(Functions.Function.values().length)]);
            // The terminal is cleared so the node is purely a gate; evaluation branches on
            // getFunction.
            tree.get(act).setTerminal(null);
            tree.get(act).setLeft(new GPNode(terminals.get(rnd.nextInt(terminals.size())),tree.get(act)));
            tree.get(act).setRight(new GPNode(terminals.get(rnd.nextInt(terminals.size())),tree.get(act)));
            tree.add(tree.get(act).getLeft());
            tree.add(tree.get(act).getRight());
            // Adds the two new leaves to this node's and every ancestor's count, which the loop
            // test reads from root.
            reNumOfChild(tree.get(act),2);
            act++;
        }
	}
	/**
	 * A random draw above 50 (49 of 100 values) gives a grow tree; otherwise a full tree.
	 */
	private void generatePopulationRampedHalfHalf(){
    	for(int i = 0; i < population_size; i++ ){
    		GPNode root = new GPNode();
    		if(rnd.nextInt(100)>50){
    			generateGrowTree(root,tree_size);
    		}else{
    			generateFullTree(root,tree_size);
    		}population.add(root);
    		
    	}
    }
	private void generateGrowTree(GPNode root, int tree_size) {
		Random rnd = new Random();
        ArrayList <GPNode> tree = new ArrayList<>();
        tree.add(root);
        root.setTerminal(terminals.get(rnd.nextInt(terminals.size())));
        int act = 0;
        while(root.getSubtree_size()+2 <= tree_size){
        	// Expands the current node for draws 0–80 (81 in 100); otherwise it moves on to the
        	// next listed node, leaving this one a leaf.
        	if(rnd.nextInt(100) <=80){
	            tree.get(act).setFunction(Functions.Function.values()[rnd.nextInt(Functions.Function.values().length)]);
	            tree.get(act).setTerminal(null);
	            tree.get(act).setLeft(new GPNode(terminals.get(rnd.nextInt(terminals.size())),tree.get(act)));
	            tree.get(act).setRight(new GPNode(terminals.get(rnd.nextInt(terminals.size())),tree.get(act)));
	            tree.add(tree.get(act).getLeft());
	            tree.add(tree.get(act).getRight());
	            reNumOfChild(tree.get(act),2);
	            act++;
        	}else
        		if(tree.get(act+1) != null){
        			act++;
        		}else{
        			break;
        		}
        }
	}
    /**
     * Adds howMany to temp and each ancestor up to the root, so counts stay exact; switchNodes
     * passes a negative delta when a subtree shrinks.
     */
    private void reNumOfChild(GPNode temp, int howMany){
        while (temp.getParent() != null){
            temp.setSubtree_size(temp.getSubtree_size()+howMany);
            temp = temp.getParent();
        }
        temp.setSubtree_size(temp.getSubtree_size()+howMany);
        // Going over the budget only prints a message; nothing is undone.
        if(temp.getSubtree_size() > tree_size){
        	System.out.println("shit");
        }
    }
    //evaluace
    private void evaulatePopulation(List<GPNode> population){
    	// Splits into four contiguous quarters, with the last taking the remainder: 2000 gives 500
    	// each, while 10 gives 2, 2, 2 and 4.
    	int a = population.size()/4;
    	int b = 2*a;
    	int c = 3*a;
    	int d = population.size();
		List<GPNode> A = population.subList(0, a);
		List<GPNode> B = population.subList(a, b);
		List<GPNode> C = population.subList(b, c);
		List<GPNode> D = population.subList(c, d);
		Evaulator e1 = new Evaulator(A,trainImageSet);
		Evaulator e2 = new Evaulator(B,trainImageSet);
		Evaulator e3 = new Evaulator(C,trainImageSet);
		Evaulator e4 = new Evaulator(D,trainImageSet);
		List<Evaulator> elist = Lists.newArrayList();
		
		e1.start();e2.start();e3.start();e4.start();
		
    	elist.add(e1);
    	elist.add(e2);
    	elist.add(e3);
    	elist.add(e4);
    	// Joining all four before returning means the sort that follows sees every fitness. An
    	// interrupt is printed and the next join still runs.
    	for(Evaulator e : elist){
    		try {
				e.join();
			} catch (InterruptedException ee) {
				ee.printStackTrace();
			}
    	}
    }
    
    /**
     * Descends into the child whose size is nearest limit until a subtree of at most limit nodes
     * is reached. This always stops, because leaves have size 1 and limit is at least 1.
     */
    private GPNode crossover_point(GPNode temp, int limit) {
		if(temp.getSubtree_size() <= limit){
			return temp;
		}
		int leftdifference = Math.abs(limit-temp.getLeft().getSubtree_size());
		int rightdifference = Math.abs(limit-temp.getRight().getSubtree_size());
		// Ties are broken at random: a draw above 50 makes leftdifference larger and picks the
		// right child; otherwise the left is picked.
		if(leftdifference == rightdifference){
			if(rnd.nextInt(100)>50){
				leftdifference++;
			}else{
				leftdifference--;
			}
		}
		GPNode point = (leftdifference <= rightdifference) ? temp.getLeft() : temp.getRight();
		return crossover_point(point,limit);
	}
	private void sortPopulation(List<GPNode> generation){
        Collections.sort(generation, new Comparator<GPNode>() {
            @Override
            public int compare (GPNode node1, GPNode node2) {
            	// Compares on fitness truncated to four decimals, so 0.91237 and 0.91232 are equal
            	// and keep their order; the list ends up best first.
            	int temp1 = (int) (node1.getFitness()*10000);
            	int temp2 = (int) (node2.getFitness()*10000);
                return temp2-temp1;
            }
        });
    }
    /**
     * Each share is a percentage of total fitness, then summed from the end. Fitnesses 0.5, 0.3
     * and 0.2 give shares 50, 30 and 20, and a roller of 100, 50 and 20.
     */
    private double [] createRoller(){
		double [] roller = new double[population.size()];
		double s = 0;
		for(int i= 0; i < population.size(); i++){
			s = s + population.get(i).getFitness();
		}
		for(int i = 0; i< population.size() ; i++){
			roller[i] = population.get(i).getFitness()*100 / s;
		}
		for(int i = roller.length - 1; i > 0 ; i--){
			roller[i-1] = roller[i-1] + roller[i];
		}
		return roller;
	}
    /**
     * Puts B where A hangs and corrects ancestor sizes by b-a. Relinking uses equals, which is
     * identity for GPNode. Returns the root of the changed tree, which is B when A was the root.
     */
    private GPNode switchNodes(GPNode A, GPNode B){
		int a = A.getSubtree_size();
		int b = B.getSubtree_size();
		if(A.getParent() != null){
    	if(A.getParent().getLeft().equals(A)){
        	A.getParent().setLeft(B);
        }
        else{
        	A.getParent().setRight(B);
        }
    	B.setParent(A.getParent());
    	}else
    	{
    		B.setParent(null);
    		A = B;
    	}if(B.getParent() != null)
		reNumOfChild(B.getParent(), b-a);
		while(A.getParent() != null){
			A = A.getParent();
		}
		return A;
    }
    private int select(double [] roller){
		Random rnd =  new Random();
		// tres is drawn from 0.00 up to just under roller[0] in steps of 0.01.
		double tres = rnd.nextInt((int) (roller[0] *100))/100.0;
		double a = 0;
		// Scanning from the end returns the i with roller[i+1] < tres < roller[i]. With roller
		// 100, 50, 20 and tres 35, the result is 1. Values on a boundary, including 0, match no
		// interval and fall through to return 1.
		for(int i = roller.length -1; i >=0 ; i--){
			if(tres > a && tres < roller[i]){
				return i;
			}
			a = roller[i];
		}
		return 1;
	}
    /**
     * Recursive deep copy of structure, gates, sizes and fitness; the Classifier objects are
     * shared, not copied.
     */
    private void copyTree(GPNode org, GPNode temp){
		temp.setFitness(org.getFitness());
		temp.setFunction(org.getFunction());
		temp.setTerminal(org.getTerminal());
		temp.setSubtree_size(org.getSubtree_size());
		
		if(org.getLeft() != null){
			temp.setLeft(new GPNode());
			temp.getLeft().setParent(temp);
			copyTree(org.getLeft(), temp.getLeft());
		}
		if(org.getRight() != null){
			temp.setRight(new GPNode());
			temp.getRight().setParent(temp);
			copyTree(org.getRight(), temp.getRight());
		}
	}
	/**
	 * Evaluates a tree on the window at (x, y) and scale, with gates combining their children's
	 * results.
	 */
	public static boolean valueOfTree(GPNode temp, IntegralImage image,int x, int y, float scale){
		if(temp.getFunction() != null){
			boolean leftArgument = valueOfTree(temp.getLeft(),image,x,y,scale);
			boolean rightArgument = valueOfTree(temp.getRight(),image,x,y,scale);
			return Functions.functionValue(temp.getFunction(),leftArgument,rightArgument);
		}else{
			return (valueOfClassifier(temp.getTerminal(), image, x, y, scale) == 1);
		}
    }
    
    private static int valueOfClassifier (Classifier cl, IntegralImage integralImage, int x, int y, float scale) {
        Feature f = cl.f;
        double res = f.getRectSumNorm(integralImage, x, y, scale);
        if (cl.polarity == 1) {
            if (res < cl.threshold) {
                return 1;
            } else {
                return 0;
            }
        } else {
            if (res >= cl.threshold) {
                return 1;
            } else {
                return 0;
            }
        }
    }
    
	/**
	 * Counts leaves by passing the running total through the recursion; call with 0. A 39-node
	 * full tree gives 20.
	 */
	public static int numberOfTerminals(GPNode temp, int number){
		if(temp.getFunction() != null){
			number = numberOfTerminals(temp.getLeft(),  number);
			number = numberOfTerminals(temp.getRight(),  number);
			return number;
		}
		else{
			return number + 1;
		}
	}
}
