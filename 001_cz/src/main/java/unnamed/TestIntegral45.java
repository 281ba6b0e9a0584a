/*
 * Computes a 45-degree rotated integral table of a fixed 9x9 test matrix in main, then prints one
 * four-corner combination of it. The forward pass builds each entry from neighbours to the left
 * and up-left. The reverse pass then corrects each entry from neighbours to the left and
 * down-left, so it must run after the forward pass.
 */
package unnamed;

public class TestIntegral45 {

	int[][] integral45;
	int[][] image;
	int[][] original;
	int[][] integral;
	int[][] integralSqr;

	public TestIntegral45() {

	}

	public static void main(String[] args) {

		
		
		int[][] integral45 = new int[9][9];
		int[][] test = { { 1, 2, 1, 2, 1, 2, 1, 2, 3 },
				{ 1, 1, 3, 2, 1, 2, 1, 1, 3 }, { 1, 2, 1, 1, 9, 9, 1, 1, 4 },
				{ 1, 2, 1, 9, 1, 2, 9, 1, 4 }, { 1, 2, 9, 2, 2, 3, 1, 9, 4 },
				{ 1, 2, 1, 9, 2, 3, 1, 1, 9 }, { 1, 2, 3, 3, 9, 3, 1, 9, 4 },
				{ 1, 2, 3, 3, 3, 9, 9, 1, 4 }, { 1, 2, 3, 3, 3, 3, 3, 1, 4 } };

		int value = 0;
		int rii1 = 0, rii2 = 0, rii3 = 0;
		int width = 9;
		int height = 9;
			
		
		// first pass of the 45-degree rotated integral image, top to bottom
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				value =	test[y][x];
				if (x > 0 && y > 0)
					rii2 = integral45[x-1][y-1];	
				if (x > 1 && y > 0)
					rii1 = integral45[x-2][y-1];
				if (x > 0)
					rii3 = integral45[x-1][y];
				
				// Neighbours missing at the edges stay 0 because of the resets below. For example,
				// (1,0) gets integral45[0][0] = 1 plus test[0][1] = 2, giving 3.
				integral45[x][y] = rii2+rii3-rii1+value;
				rii2 = 0;
				rii3= 0;
				rii1= 0;
					
			}
		}
		
		// second pass, bottom to top
		rii1 =0; rii2 = 0;
		value = 0;
		for (int y = height-1; y>= 0; y--){
			for (int x = width-1; x >=0; x--){
				value = integral45[x][y];
				if (x > 1)
				rii2 = integral45[x-2][y];
				
				if (x > 0 && y+1 < height)
					rii1 = integral45[x-1][y+1];
				
				integral45[x][y] = value+rii1-rii2;
				rii1=0;rii2=0 ;
			}
		}
		
		for (int x = 0; x < width; x++){
			for(int y = 0; y < height; y++){
				
			}
		}
			
		 
		// The four corners (8,5), (4,1), (5,8) and (1,4) are joined by diagonal steps, so they
		// outline a rectangle turned 45 degrees.
		System.out.print(integral45[8][5]-integral45[4][1]-integral45[5][8]+integral45[1][4]);
		
		}

}
