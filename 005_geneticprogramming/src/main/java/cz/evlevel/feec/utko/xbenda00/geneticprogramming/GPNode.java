/*
 * Node of a binary classifier tree: a node is a gate when function is set and a leaf holding a
 * Classifier otherwise, and evaluation checks function first. subtree_size and parent links are
 * kept up to date by GP, not by these setters.
 */
package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import cz.evlevel.feec.utko.xmasek10.Classifier;

public class GPNode{

	private Functions.Function function;
	private Classifier terminal; 
	/**
	 * Starts at 1 for a lone leaf; GP.reNumOfChild and copyTree keep it equal to the subtree's
	 * node count.
	 */
	private int subtree_size = 1;
	/**
	 * Written by Evaulator for root nodes and read by GP for sorting and selection.
	 */
	private double fitness;
	private GPNode left;
	private GPNode right;
	private GPNode parent;

	public GPNode() {
		
	}

	/**
	 * Builds a leaf attached to parent; the parent's setLeft or setRight must still be called.
	 */
	public GPNode(Classifier terminal, GPNode parent) {
		super();
		this.terminal = terminal;
		this.parent = parent;
	}

	public Functions.Function getFunction() {
		return function;
	}
	public void setFunction(Functions.Function function) {
		this.function = function;
	}
	public Classifier getTerminal() {
		return terminal;
	}
	public void setTerminal(Classifier terminal) {
		this.terminal = terminal;
	}
	public int getSubtree_size() {
		return subtree_size;
	}
	public void setSubtree_size(int subtree_size) {
		this.subtree_size = subtree_size;
	}
	public GPNode getLeft() {
		return left;
	}
	/**
	 * Does not set the child's parent back-link; callers set it themselves.
	 */
	public void setLeft(GPNode left) {
		this.left = left;
	}
	public GPNode getRight() {
		return right;
	}
	public void setRight(GPNode right) {
		this.right = right;
	}
	public GPNode getParent() {
		return parent;
	}
	public void setParent(GPNode parent) {
		this.parent = parent;
	}

	public double getFitness() {
		return fitness;
	}

	public void setFitness(double fitness) {
		this.fitness = fitness;
	}
}
