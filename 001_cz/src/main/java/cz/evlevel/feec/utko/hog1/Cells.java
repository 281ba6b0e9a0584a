/*
 * Holds a per-cell array of angle-bin values; get reads one value by cell x, cell y and bin.
 */
package cz.evlevel.feec.utko.hog1;

public class Cells {
	
	private double[][][] cells;
		
	public Cells(double[][][] cells) {
		this.cells = cells;
	}
	
	public double get(int x, int y, int angleBinIndex) {
		return cells[x][y][angleBinIndex];
	}


}
