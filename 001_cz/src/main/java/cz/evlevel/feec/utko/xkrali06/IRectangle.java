/*
 * Abstract base for the weighted rectangles of a feature; it stores position, size and weight, and
 * subclasses compute its value from an IntegralImage.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

/**
 *  Represents the rectangles in a feature of the image
 *
 */
public abstract class IRectangle {


    protected int x, y, width, height;
    protected float weight;
  
    public int getWidth()
    {
    	return width;
    }
    
    
    public int getHeight()
    {
    	return height;
    }
    
    public float getWeight()
    {
    	return weight;
    }
    
    public IRectangle( int x, int y, int width, int height, float weight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.weight = weight;
    }
    
    /**
     * Takes a window position, size, scale and inverse area; each subclass decides how it combines
     * them with the stored geometry.
     */
    public abstract float  getValue(IntegralImage integralImage, int x, int y, int w, int h, float scale, double inv_area);
    
    public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}


}
