package cz.evlevel.feec.utko.ef.visualizer;

import java.io.File;

import org.graphviz.GraphViz;

/**
 * 
 * Tato trida je principialne urcena pro reprezentaci terminalnich uzlu ve stromovem programu. Trida generuje graf
 * obsahujici cislo.
 *
 */
public class IntegerVisualizer implements IVisualizer {

	public void visualize(Object n, String fileName) {
		// The registry maps only Integer to this visualizer. Any other type throws
		// ClassCastException here.
		Integer i = (Integer) n;
		GraphViz gv = new GraphViz();
		gv.addln(gv.start_graph());
		gv.addln(i + " [shape=\"doubleoctagon\"]");
		gv.addln(gv.end_graph());

		// TYPE is static, so gif applies to this file only and is set back to svg afterwards.
		GraphViz.TYPE = "gif";
		File out = new File(fileName);
		gv.writeGraphToFile(gv.getGraph(gv.getDotSource()), out);
		GraphViz.TYPE = "svg";
	}
}
