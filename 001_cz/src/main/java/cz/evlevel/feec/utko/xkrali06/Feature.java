/*
 * A weak classifier from a boosted cascade: it keeps a list of weighted rectangles, a threshold
 * and two leaf values, and scores one detection window of an integral image. getRectSumNorm adds
 * up every rectangle's value for the window, scales the total by the window's inverse area and
 * divides it by Rect.getVNorm. getVal compares that result with the threshold to pick a leaf.
 */
package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import java.awt.Dimension;
import java.util.ArrayList;

public class Feature {
    /**
     * Kept in the order added; every entry is summed on each evaluation.
     */
    private ArrayList<IRectangle> rects = new ArrayList<IRectangle>();
    public float threshold;
    public int polarity;
    private float left_val;
    private float right_val;
    private Dimension dimension;
    private int count = 0;

    public Feature(float threshold, float left_val, float right_val, Dimension dimension) {
        this.threshold = threshold;
        this.left_val = left_val;
        this.right_val = right_val;
        this.dimension = dimension;
    }

    /**
     * No rects yet and threshold and leaves at 0: a cascade reader adds them one by one.
     */
    public Feature(Dimension dimension) {
        this.dimension = dimension;
    }

    /**
     * Returns left_val when the normalized sum is strictly below threshold, otherwise right_val,
     * so a sum equal to the threshold takes right_val.
     */
    public float getVal(IntegralImage integral, int x, int y, float scale) {
        double rect_sum2 = getRectSumNorm(integral, x, y, scale);
        return rect_sum2 < threshold ? left_val : right_val;
    }

    public float getThreshold() {
        return threshold;
    }

    public float getLeft() {
        return left_val;
    }

    public float getRight() {
        return right_val;
    }

    public void add(IRectangle r) {
        rects.add(r);
    }

    /**
     * Sets the weight on the passed Rect itself before storing it, so the caller's object is
     * changed too.
     */
    public void addRect(Rect r, float weight) {
        r.weight = weight;
        rects.add(r);
    }

    public void setLeft(float left_val) {
        this.left_val = left_val;
    }

    public void setRight(float right_val) {
        this.right_val = right_val;
    }

    public ArrayList<IRectangle> getRects() {
        return rects;
    }

    public double getRectSumNorm(IntegralImage integral, int x, int y, float scale) {
        // The base window is scaled and truncated, e.g. a 20x20 feature at scale 1.5 gives a 30x30
        // window, and at 1.15 gives 23x23.
        int w = (int) (scale * dimension.width);
        int h = (int) (scale * dimension.height);
        double inv_area = Rect.getInvArea(w, h);
        double vnorm = Rect.getVNorm(integral, x, y, w, h, inv_area);
        int rect_sum = 0;
        for (IRectangle r : rects) {
            rect_sum += r.getValue(integral, x, y, w, h, scale, inv_area);
        }
        // The summed value is multiplied by inv_area and then divided by vnorm.
        return (rect_sum * inv_area) / vnorm;
    }

    @Override
    public String toString() {
        String rect = "";
        for (IRectangle r : rects) {
            rect += r;
        }
        return "{thr:" + threshold + ",l:"
                + left_val + ",r:" + right_val + "," + rect + "}";
    }
}
