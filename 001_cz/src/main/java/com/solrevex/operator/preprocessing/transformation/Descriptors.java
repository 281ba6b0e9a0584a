package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;
import ij.process.ByteProcessor;
import ij.process.ImageProcessor;

import java.awt.Color;

/**
 * hog is public and held by reference, so normalize() and outside callers change the same array.
 */
public class Descriptors {

	// HOG polia [x][y][d] kde d je sila orientovaneho histogramu v aktualnej
	// pixelovej bunke [x][y]
	public double[][][] hog;

	public Descriptors(double[][][] hog) {
		this.hog = hog;
	}

	/**
	 * Takes the bin count from cell [0][0], so it needs at least one cell and the same bin count
	 * in every cell.
	 */
	public int getNumOfAngles() {
		return hog[0][0].length;
	}

	public int getCellsSizeY() {
		return hog[0].length;
	}

	public int getCellsSizeX() {
		return hog.length;
	}

	public double getValue(int x, int y, int angleIndex) {
		return hog[x][y][angleIndex];
	}

	/**
	 * Number of values of all cells together.
	 */
	public int getDim() {
		return getCellsSizeX() * getCellsSizeY() * getNumOfAngles();
	}

	/**
	 * Value at the index of all cells' values in a row, cell [x][y] at (x * sizeY + y) * angles.
	 */
	public double get(int index) {
		int angles = getNumOfAngles();
		return hog[index / angles / getCellsSizeY()][(index / angles) % getCellsSizeY()][index % angles];
	}

	/**
	 * Zobrazi HOG desriptory pre kazdu bunku
	 * 
	 * @param cellSize
	 *            - dlzka v pixeloch jedej bunky
	 */
	public ImagePlus visualize(int cellSize) {
		// The image gives each cell one cellSize square. For 4x3 cells and cellSize 8 it is 32x24
		// pixels.
		ImageProcessor ip = new ByteProcessor(cellSize * getCellsSizeX(), cellSize * getCellsSizeY());
		ImagePlus img = new ImagePlus("HOG descriptors", ip);

		for (int x = 0; x < getCellsSizeX(); x++) {
			for (int y = 0; y < getCellsSizeY(); y++) {

				ip.setColor(Color.WHITE);
				// Integer division truncates the center for an odd cellSize. With cellSize 7 the
				// center sits 3 pixels in, not 3.5.
				ip.drawDot(x * cellSize + cellSize / 2, y * cellSize + cellSize / 2);
				ip.drawOval(x * cellSize, y * cellSize, cellSize, cellSize);
				ip.setColor(Color.GRAY);

				int xCenter = (x * cellSize) + cellSize / 2;
				int yCenter = (y * cellSize) + cellSize / 2;
				int polomer = cellSize / 2;
				// The first third of a cell's values is its own histogram over 0 to 180 degrees.
				// Each bin draws a line across its gradient direction, as long against the radius
				// as the bin is strong against the cell's strongest bin.
				int numOfBins = getNumOfAngles() / 3;
				double max = 0;
				for (int i = 0; i < numOfBins; i++) {
					max = Math.max(max, hog[x][y][i]);
				}
				for (int i = 0; i < numOfBins; i++) {
					if (hog[x][y][i] > 0) {
						int degrees = (2 * i + 1) * 90 / numOfBins + 90;
						drawLine(ip, xCenter, yCenter, (int) (polomer * hog[x][y][i] / max), degrees);
					}
				}
			}
		}

		return img;
	}

	/**
	 * Joins the points at degrees and degrees + 180, so the line passes through the center and
	 * spans the full diameter.
	 */
	private void drawLine(ImageProcessor ip, int xCenter, int yCenter, int polomer, int degrees) {
		ip.drawLine(getCircleCoordinateX(xCenter, degrees, polomer), getCircleCoordinateY(yCenter, degrees, polomer),
				getCircleCoordinateX(xCenter, degrees + 180, polomer),
				getCircleCoordinateY(yCenter, degrees + 180, polomer));
	}

	/**
	 * The (int) cast truncates toward zero. With x 12, radius 4 and 30 degrees, 12 + 3.46 gives
	 * 15. At 210 degrees, 12 - 3.46 gives 8.
	 */
	private int getCircleCoordinateX(int x, double degrees, int polomer) {
		double radians = degrees * Math.PI / 180;
		return (int) (x + polomer * Math.cos(radians));
	}

	/**
	 * In ImageJ y grows downward, so a positive sine moves the point down. With y 12 and radius 4,
	 * 30 degrees gives 14 and 210 degrees gives 10.
	 */
	private int getCircleCoordinateY(int y, double degrees, int polomer) {
		double radians = degrees * Math.PI / 180;
		return (int) (y + polomer * Math.sin(radians));
	}

	/**
	 * Normalizuje, t.j. prevedie hodnoty gradientov v histogramoch na polozne
	 * hodnoty centralizujuc okolo nuly (stred v hodnote 0.)
	 * 
	 * 0. vypocita priemer gradientu aktualnej bunky 1. vypocita odchylku pre
	 * danu bunku 2. kazdy atribut bunky upravi nasledovne vysledna hodnota =
	 * ((hodnota atributu - priemer) / odcichlka)
	 */
	public void normalize() {
		// Works in place on every cell, so the raw histogram values are lost after this call.
		for (int x = 0; x < getCellsSizeX(); x++) {
			for (int y = 0; y < getCellsSizeY(); y++) {
				normalize(hog[x][y]);
			}
		}
	}

	/**
	 * Divides by n, which gives the population deviation. For [1, 3], avg is 2 and sigma is
	 * sqrt((1 + 1) / 2) = 1, so the result is [-1, 1]. If all values are equal, sigma is 0 and
	 * every entry becomes 0.
	 */
	private void normalize(double[] arr) {
		double avg = avg(arr);

		double sigma = 0;
		for (int i = 0; i < arr.length; i++) {
			double diff = avg - arr[i];
			sigma += diff * diff;
		}
		sigma = Math.sqrt(sigma / arr.length);

		for (int i = 0; i < arr.length; i++) {
			arr[i] = sigma == 0 ? 0 : (arr[i] - avg) / sigma;
		}
	}

	/**
	 * An empty array gives 0/0, which is NaN rather than an exception.
	 */
	private double avg(double[] arr) {
		double sum = 0;

		for (double d : arr) {
			sum += d;
		}

		return sum / arr.length;
	}
}
