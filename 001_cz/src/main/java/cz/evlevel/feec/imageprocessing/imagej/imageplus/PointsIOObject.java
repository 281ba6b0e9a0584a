/*
 * Gathers InterrestArea entries together with a frame width, height and x and y margins, and
 * exposes them by index, by iteration, as the backing collection and as text. Areas arrive through
 * the addPoint overloads, which build POINT or RECTANGLE areas or take ready-made ones, or through
 * addAll, and no method here removes an entry directly. getPoints and iterator hand out the live
 * list, so changes made through them show up in this object.
 */
package cz.evlevel.feec.imageprocessing.imagej.imageplus;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.ResultObjectAdapter;

public class PointsIOObject extends ResultObjectAdapter implements Iterable<InterrestArea>
{
    private static final long serialVersionUID = 5675138714723L;
    /**
     * Initialised at declaration so the List<Point> constructor can add to it without setting
     * anything first.
     */
    private ArrayList<InterrestArea> points = new ArrayList<InterrestArea>();

    private int width;
    private int height;

    private int marginX;
    private int marginY;

    public PointsIOObject(int width, int height, int marginX, int marginY) {
        this.width = width;
        this.height = height;
        this.marginX = marginX;
        this.marginY = marginY;
    }

    /**
     * POINT areas of the given points; size and margins stay 0.
     */
    public PointsIOObject(List<Point> points) {
        // A null list throws NullPointerException; each Point becomes a POINT area.
        for (Point p : points)
            addPoint(p.x, p.y);
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }
    
	public int getWidth()
	{
	    return width;
	}

	public int getMarginY() {
		return marginY;
	}

	public void setMarginY(int marginY) {
		this.marginY = marginY;
	}

	public void setMarginX(int marginX) {
		this.marginX = marginX;
	}
    
    public void addPoint( int x, int y )
    {
        points.add(new InterrestArea(x,y));
    }

    public void addPoint( int x, int y, int width, int height )
    {
        points.add(new InterrestArea(x,y,width,height));
    }

    public void addPoint( InterrestArea p )
    {
        points.add(p);
    }

    public InterrestArea getPoint( int i )
    {
        // Throws IndexOutOfBoundsException outside 0 to size minus 1.
        return points.get( i );
    }
    
    public int getSize()
    {
        return points.size();
    }
    
    public Iterator<InterrestArea> iterator()
    {
        return points.iterator();
    }

	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getMarginX() {
		return marginX;
	}

	public Collection<InterrestArea> getPoints() {
		return points;
	}

	public void addAll(List<InterrestArea> points) {
		this.points.addAll(points);
	}

	public int size()
	{
	    return getSize();
	}

	/**
	 * One line per area: X, Y, Width, Height.
	 */
	public String toString()
	{
	    StringBuilder sb = new StringBuilder("Points: " + points.size());
	    for (InterrestArea p : points)
	        sb.append(System.getProperty("line.separator")).append("X:" + p.x + ", Y:" + p.y + " Width:" + p.width + " Height:" + p.height);
	    return sb.toString();
	}
}
