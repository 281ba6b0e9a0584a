package unnamed;

import java.awt.Point;
import java.util.Collection;

/**
 * Mask of one image segment: its id and the pixels that belong to it.
 */
public class SegmentMask {

	private final int id;

	private final Segment segment;

	public SegmentMask(int id, Collection<Point> pixelsMask) {
		this.id = id;
		this.segment = new Segment(pixelsMask);
	}

	public int getId() {
		return id;
	}

	public Segment getSegment() {
		return segment;
	}

	/**
	 * Pixels of the segment.
	 */
	public static class Segment {

		private final Collection<Point> pixelsMask;

		public Segment(Collection<Point> pixelsMask) {
			this.pixelsMask = pixelsMask;
		}

		public Collection<Point> getPixelsMask() {
			return pixelsMask;
		}
	}
}
