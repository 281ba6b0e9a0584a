package com.solrevex.operator.preprocessing.transformation;

import ij.ImagePlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MyWeightedEdge;
import unnamed.SegmentMask;
import org.jgrapht.WeightedGraph;

/**
 * Segmentation result for an image: the created segment masks, a neighbour-count matrix indexed by
 * segment index, a graph over the segments, the segmented image and an id/colour table.
 */
public class ImagePlusSegmentedIOObject extends ImagePlusBaseIOObject {

    private static final long serialVersionUID = 7167703910806254311L;

    public ImagePlusSegmentedIOObject(ImagePlusBaseIOObject img) {
        super(img, null);
    }

    public ImagePlusSegmentedIOObject(ImagePlusSegmentedIOObject img) {
        super(img, null);
    }

    public ImagePlusSegmentedIOObject(final String fileName, final ImagePlus image, final ImagePlus mask) {
        super(fileName, image);
        this.fitnessMask = mask;
    }

    /**
     * Matrix indexed by segment indices, counting neighbour relations between
     * segments.
     */
    private int[][] matrix;

    /**
     * List of all created segment masks.
     */
    private List<SegmentMask> segmentMasks = new ArrayList<SegmentMask>();

    /**
     * Graph connecting created segments.
     */
    private WeightedGraph<SegmentMask, MyWeightedEdge> graphModel;

    /**
     * Segmented image.
     */
    private ImagePlusGSIOObject segmentedImage;
    private int[][] idAndColor;

    /**
     * Add new segment mask into the list
     *
     * @param mask
     */
    public void addSegmentMask(SegmentMask mask) {
        this.segmentMasks.add(mask);
    }

    public WeightedGraph<SegmentMask, MyWeightedEdge> getGraphModel() {
        return this.graphModel;
    }

    public int[][] getIdAndColor() {
        return this.idAndColor;
    }

    public int[][] getMatrix() {
        return this.matrix;
    }

    /**
     * The matrix must be set first; indices outside its bounds throw
     * ArrayIndexOutOfBoundsException.
     */
    public int getMatrixElement(final int i, final int j) {
        return this.matrix[i][j];
    }

    /**
     * Get segment with input id.
     *
     * @param parentId
     * @return
     */
    public SegmentMask getSegmentById(final int parentId) {
        SegmentMask ret = null;
        // The loop does not stop at a match, so with duplicate ids the last mask added wins.
        // Returns null when no mask has the id.
        for (final SegmentMask s : this.segmentMasks) {
            if (s.getId() == parentId) {
                ret = s;
            }
        }
        return ret;
    }

    public ImagePlusGSIOObject getSegmentedImage() {
        return this.segmentedImage;
    }

    /**
     * Get segment mask from the list.
     *
     * @param idx
     * @return
     */
    public SegmentMask getSegmentMask(final int idx) {
        // Indexes follow the order in which masks were added.
        return this.segmentMasks.get(idx);
    }

    /**
     * Return list of created segments.
     *
     * @return
     */
    public List<SegmentMask> getSegmentMasks() {
        // Returns the live list, so changes made through it affect this object.
        return this.segmentMasks;
    }

    /**
     * increment the matrix value.
     *
     * @param x
     * @param y
     */
    public void incMatrix(final int x, final int y) {
        // Only [x][y] is incremented; a symmetric count needs a second call with the indices
        // swapped.
        this.matrix[x][y]++;
    }

    /**
     * Reset all matrix values to zero.
     */
    public void nullMatrix() {
        // Keeps the matrix dimensions and zeroes every cell. Requires a matrix to have been set.
        for (final int[] row : this.matrix) {
            Arrays.fill(row, 0);
        }
    }

    /**
     * Graph connecting the created segments.
     *
     * @param graphModel
     */
    public void setGraphModel(final WeightedGraph<SegmentMask, MyWeightedEdge> graphModel) {
        this.graphModel = graphModel;
    }

    public void setIdAndColor(final int[][] idAndColor) {
        this.idAndColor = idAndColor;
    }

    /**
     * Set the segment neighbour matrix.
     *
     * @param matrix
     */
    public void setMatrix(final int[][] matrix) {
        // Stores the given array itself, so later writes by the caller or by incMatrix are seen by
        // both.
        this.matrix = matrix;
    }

    /**
     * Set result image after segmentation algorithm
     *
     * @param segmentedImage
     */
    public void setSegmentedImage(final ImagePlusGSIOObject segmentedImage) {
        this.segmentedImage = segmentedImage;
    }

    @Override
    public String toResultString() {
        // FIXME: dodelat;
        final StringBuilder sb = new StringBuilder("-->> pocet segmentu: " + this.segmentMasks.size());
        sb.append(" Seznam vsech segmentu: \n");
        // Lists each segment's id and the size of its pixel mask, in insertion order.
        this.segmentMasks.stream().forEach((m) -> sb.append("Segment id = ").append(m.getId()).append(" (").append(m.getSegment().getPixelsMask().size()).append(")  "));
        sb.append("\n");
        return sb.toString();
    }

}
