package cz.evlevel.feec.utko.ef.visualizer;

/**
 * Tento interface je urceny pro grafickou reprezentaci nekterych typu memberu terminalnich symbolu.
 * 
 *
 */
public interface IVisualizer {
	/**
	 * Vygeneruje grafickou reprezentaci.
	 * 
	 * @param n member
	 * @param fileName jmeno souboru, kam se graficka reprezentace vygeneruje
	 */
	void visualize(Object n, String fileName);

}
