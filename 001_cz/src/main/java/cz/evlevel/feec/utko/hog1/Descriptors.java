package cz.evlevel.feec.utko.hog1;

import ij.ImagePlus;
import ij.process.ByteProcessor;
import ij.process.ImageProcessor;

import java.awt.Color;

/**
 * Per-cell feature vectors indexed as [x][y][feature], with x as the outer dimension.
 */
public class Descriptors {
	
	private double[][][] hog;
	
	public Descriptors(double[][][] hog) {
		this.hog = hog;
	}

	/**
	 * @return the numOfAngles
	 */
	public int getNumOfAngles() {
		// Sizes are read through element [0][0], so an empty grid throws, and every cell is
		// assumed to have the same vector length.
		return hog[0][0].length;
	}

	/**
	 * @return the cellsSizeY
	 */
	public int getCellsSizeY() {
		return hog[0].length; 
	}

	/**
	 * @return the cellsSizeX
	 */
	public int getCellsSizeX() {
		return hog.length; 
	}

	public double getValue(int x, int y, int angleIndex) {
		return hog[x][y][angleIndex];
	}
	
	/**
	 * The output image is cellSize times the grid size in each direction; for example, cellSize 30
	 * on an 8 by 8 grid gives 240 by 240 pixels. Each cell gets a white circle and centre dot,
	 * plus a gray line across each gradient direction of its own histogram (the first third of
	 * its values), as long against the radius as the bin is strong against the strongest one.
	 */
	public ImagePlus visualize(int cellSize) {
		  ImageProcessor ip = new ByteProcessor(cellSize * getCellsSizeX(), cellSize * getCellsSizeY());
		  ImagePlus img = new ImagePlus("HOG descriptors", ip);
		  for(int x = 0; x < getCellsSizeX(); x++) {
			  for(int y = 0; y < getCellsSizeY(); y++) {
				  
				  ip.setColor(Color.WHITE);
				  ip.drawDot(x * cellSize + cellSize / 2, y * cellSize + cellSize / 2);
				  ip.drawOval(x * cellSize, y * cellSize, cellSize, cellSize);				  
				  ip.setColor(Color.GRAY);
				  int xCenter = x * cellSize + cellSize / 2,
				  	  yCenter =	y * cellSize + cellSize / 2,
				  	  polomer = cellSize / 2;
				  int numOfBins = getNumOfAngles() / 3;
				  double max = 0;
				  for(int i = 0; i < numOfBins; i++) max = Math.max(max, hog[x][y][i]);
				  for(int i = 0; i < numOfBins; i++) {
					  if (hog[x][y][i] > 0) {
						  int degrees = (2 * i + 1) * 90 / numOfBins + 90;
						  drawLine(ip, xCenter, yCenter, (int)(polomer * hog[x][y][i] / max), degrees);
					  }
				  }
				  
			  }
		  }
		  
		  return img;
	  }

	/**
	 * Joins the points at degrees and degrees + 180 on the circle, so the line always passes
	 * through the centre.
	 */
	private void drawLine(ImageProcessor ip, int xCenter, int yCenter,
			int polomer, int degrees) {
		ip.drawLine(
				getCircleCoordinateX(xCenter, degrees, polomer),
				getCircleCoordinateY(yCenter, degrees, polomer),
				getCircleCoordinateX(xCenter, degrees + 180, polomer),
				getCircleCoordinateY(yCenter, degrees + 180, polomer)
				);
	}
	  
	  private int getCircleCoordinateX(int x, double degrees, int polomer) {
		  double radians = degrees * Math.PI / 180.0;
		  // The int cast truncates toward zero, so a point can land one pixel off the exact
		  // circle.
		  return (int)(x + polomer * Math.cos(radians));
	  }

	  private int getCircleCoordinateY(int y, double degrees, int polomer) {
		 double radians = degrees * Math.PI / 180.0;
		 return (int)(y + polomer * Math.sin(radians));
	  }
	  
	  /**
	   * Rewrites every cell vector in place, so the raw histogram values are lost afterwards.
	   */
	  public void normalize() {
		  for(int x = 0; x < getCellsSizeX() ; x++) {
			  for(int y = 0; y < getCellsSizeY(); y++) {
				  normalize(hog[x][y]);
			  }
		  }
	  }
	  
	  private void normalize(double[] arr) {
		  double avg = avg(arr),
		  		 sigma = 0;
		  for(int i = 0; i < arr.length; i++) {
			  sigma += (avg - arr[i]) * (avg - arr[i]);
		  }
		  sigma = Math.sqrt(sigma / arr.length);
		  
		  for(int i = 0; i < arr.length;i++) {
			  arr[i] = sigma == 0 ? 0 : (arr[i] - avg) / sigma;
		  }
		  
	  }
	  
	  private double avg(double[] arr) {
		  double sum = 0;
		  for(double d : arr) sum += d;
		return sum / arr.length;
	  }

}
