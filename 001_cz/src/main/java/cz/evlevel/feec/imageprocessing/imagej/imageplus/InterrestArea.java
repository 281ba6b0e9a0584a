/*
 * Describes one image location as a point, rectangle, ellipse with sigma, or SURF type with scale
 * and laplacian, and whichever constructor runs records the kind in type. An optional float
 * descriptor drives getDistance, a Euclidean distance between two areas, and isEquivalentTo
 * compares position, size, orientation, scale, laplacian and descriptor. Fields are public and
 * also reachable through accessors, so both routes change the same state. clone is Object's
 * shallow copy, so the copy shares the descriptor array.
 */
package cz.evlevel.feec.imageprocessing.imagej.imageplus;

import java.util.Arrays;

public class InterrestArea implements Cloneable
{
    public int x;
    public int y;
    public int width;
    public int height;
    public float sigma;
    public TYPE type;
    private float [] mDescriptor;
    public float scale;
    public int laplacian;
    private float mOrientation;

    public static enum TYPE
    {
        POINT,
        RECTANGLE,
    	ELLIPSE,
    	SURF
    }

    public float[] getDescriptor()
    {
        return mDescriptor;
    }

    public void setDescriptor(float[] mDescriptor)
    {
        this.mDescriptor = mDescriptor;
    }

    /**
     * Returns Float.MAX_VALUE when either descriptor is null; otherwise it loops over this area's
     * descriptor length, e.g. (1,2) against (4,6) gives sqrt(9+16) = 5. A shorter other descriptor
     * throws ArrayIndexOutOfBoundsException, and extra entries in a longer one are ignored.
     */
    public double getDistance( InterrestArea point )
    {
        double sum = 0;
        if(point.getDescriptor() == null || mDescriptor == null )
            return Float.MAX_VALUE;

        for( int i=0;i<mDescriptor.length;i++)
        {
            double diff = mDescriptor[i] - point.getDescriptor()[i];
            sum += diff * diff;
        }

        return Math.sqrt(sum);
    }

    public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getOrientation() {
		return mOrientation;
	}

	public void setOrientation(float orientation) {
		this.mOrientation = orientation;
	}

	public TYPE getType()
    {
        return type;
    }

    public int getX()
    {
        return x;
    }

    public void setX( int x )
    {
        this.x = x;
    }

    public int getY()
    {
        return y;
    }

    public void setY(int y)
    {
        this.y = y;
    }

    public InterrestArea( int x, int y)
    {
        // Delegates to the sigma constructor, which sets ELLIPSE, so type must be set to POINT
        // after this call.
        this(x, y, 0);
        this.type = TYPE.POINT;
    }

    public InterrestArea( int x, int y, float sigma)
    {
        super();
        this.x = x;
        this.y = y;
        this.sigma = sigma;
        this.type = TYPE.ELLIPSE;
    }

    public InterrestArea( int x, int y, int width, int height )
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.type = TYPE.RECTANGLE;
    }
    
    public InterrestArea( float x, float y, float scale, int laplacian )
    {
        this.type = TYPE.SURF;
    	// The casts truncate toward zero, e.g. 3.9 becomes 3 and -0.5 becomes 0.
    	this.x = (int) x;
        this.y = (int) y;
        this.scale = scale;
        this.laplacian = laplacian;
    }

    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * type and sigma are not compared, so a point and an ellipse at the same spot count as
     * equivalent when the other fields match. Floats use ==, so a NaN orientation never matches,
     * while Arrays.equals treats two null descriptors as equal. A null argument throws
     * NullPointerException.
     */
    public boolean isEquivalentTo(InterrestArea point)
    {
        boolean result = false;

        if(    x == point.getX() && y == point.getY()
            && width == point.width && height == point.height
        	&& mOrientation == point.getOrientation()
        	&& scale == point.getScale()
            && laplacian == point.laplacian
            && Arrays.equals(mDescriptor, point.getDescriptor()) )
        {
            return true;
        }
        return result;
    }
}
