package cz.evlevel.feec.utko.ef.visualizer;

import cz.evlevel.feec.utko.ef.gp.tree.Node;

import java.util.HashMap;

/**
 * 
 * Registr jednotlivych vizualizeru terminalnich symbolu. Pokud ma terminalni symbol daleko slozitejsi typ (nez Integer,
 * Double), tak zastupuje vetsinou tridu, ktera slouzi k evaluaci tohoto symbolu. A tato trida ma navic i svuj member.
 * Tato metoda resi grafickou reprezentaci onoho memberu.
 * 
 */
public class VisualizerRegister {

	private static HashMap<String, IVisualizer> vizualizers;
	static {
		// The map must exist before the registerVisualizer call below writes into it.
		vizualizers = new HashMap<String, IVisualizer>();

		// Zaregistrujeme vizualizer pro typ Integer
		registerVisualizer(Integer.class, new IntegerVisualizer());
	}

	/**
	 * Prida novy vizualizer do registry
	 * 
	 * @param clazz trida obsahujici data
	 * @param visualizer vizualizer ktery je schopen data vizualizovat
	 */
	public static void registerVisualizer(Class<? extends Object> clazz, IVisualizer visualizer) {
		// The key is the canonical name, so a lookup matches the exact class only, not subclasses.
		// A second registration for the same class replaces the first.
		vizualizers.put(clazz.getCanonicalName(), visualizer);
	}

	/**
	 * Vytvori graf daneho uzlu stromu
	 * 
	 * @param fileName jmeno outputu
	 * @param node uzel reprezentujici konkretni terminalni symbol
	 */
	public static void visualize(String fileName, Node node) {
		// A null result throws NullPointerException at getClass below.
		Object o = node.getResult();
		IVisualizer v = vizualizers.get(o.getClass().getCanonicalName());

		// Pokud nebyl pro danou tridu zaregistrovan zadny vizulacizer, tak vytvori defaultni vizualizer.
		// Ten z dane tridy vezme jmeno a vyrendruje ho
		if (v == null) {
			v = new DummyVisualizer(o.getClass().getSimpleName());
		}
		v.visualize(o, fileName);
	}
}
