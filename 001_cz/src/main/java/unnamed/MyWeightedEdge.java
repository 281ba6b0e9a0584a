package unnamed;

import org.jgrapht.graph.DefaultWeightedEdge;

/**
 * Weighted edge of the graph of segments.
 */
public class MyWeightedEdge extends DefaultWeightedEdge {

	private static final long serialVersionUID = 1L;
}
