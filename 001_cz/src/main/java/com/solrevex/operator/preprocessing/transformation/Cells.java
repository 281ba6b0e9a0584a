package com.solrevex.operator.preprocessing.transformation;

/**
 * Holds the cells[x][y][bin] array by reference, so later changes to that array show through this
 * object.
 */
public class Cells {

	// cells[x][y][j] jednotlive bunky v obrazku [x][y] obsahuji ortogonalni
	// histogramy technikou HOG
	private double[][][] cells;

	public Cells(double[][][] cells) {
		this.cells = cells;
	}

	/**
	 * Reads only the first column, so it assumes at least one column and that all columns have the
	 * same length. An empty array throws ArrayIndexOutOfBoundsException.
	 */
	public int getNumOfCellsY() {
		return cells[0].length;
	}

	public int getNumOfCellsX() {
		return cells.length;
	}

	public double get(int x, int y, int angleBinIndex) {
		return cells[x][y][angleBinIndex];
	}

}
