package cz.evlevel.feec.utko.ef.visualizer;

import java.io.File;

import org.graphviz.GraphViz;

/**
 * 
 * Tato trida je principialne urcena pro reprezentaci terminalnich uzlu ve stromovem programu. Snazi se nalezt graficky
 * zpusob pro reprezentaci memberu, ktery je type Object. Vygeneruje standardini graf, ktery se jmenuje podle jmena
 * memberovy tridy.
 *
 */
public class DummyVisualizer implements IVisualizer {

	private String title;

	public DummyVisualizer(String title) {
		this.title = title;
	}

	@Override
	public void visualize(Object n, String fileName) {

		// Draws a single node labelled with the title.
		GraphViz gv = new GraphViz();
		gv.addln(gv.start_graph());
		gv.addln(title + " [shape=\"doubleoctagon\"]");
		gv.addln(gv.end_graph());

		// TYPE is a static field shared by every GraphViz user. It is switched to gif for this
		// write only and set back to svg afterwards.
		GraphViz.TYPE = "gif";
		File out = new File(fileName);
		gv.writeGraphToFile(gv.getGraph(gv.getDotSource()), out);
		GraphViz.TYPE = "svg";
	}
}
