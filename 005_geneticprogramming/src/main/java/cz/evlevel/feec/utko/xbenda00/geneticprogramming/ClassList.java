/*
 * Builds fixed, hand-entered lists of Classifier objects, one list per static method, with no
 * state shared between methods or between calls. Each method creates a HaarFeaturesGenerator with
 * the arguments 24 and 24 and produces the whole feature list with generateAll() or
 * generateAll(false). It then creates each Classifier from literal numbers and a feature picked by
 * its index in that list, and appends it to the result in the order written. Every method except
 * getCList also removes tmpC.f from the feature list after each addition. A later index therefore
 * refers to the list as already shrunk by the removals before it, so the written order of entries
 * must be kept.
 */
package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import cz.evlevel.feec.utko.xkrali06.Feature;
import cz.evlevel.feec.utko.xkrali06.HaarFeaturesGenerator;
import cz.evlevel.feec.utko.xmasek10.Classifier;

import java.util.ArrayList;

/**
 * Holds only static factory methods and caches nothing. Every call regenerates the full feature
 * list and builds a new ArrayList, so changing a returned list does not affect later calls.
 */
public class ClassList {
	/**
	 * Returns ten classifiers and never removes anything from features, so each index is a
	 * position in the list exactly as generateAll() produced it. The largest index, 211773, needs
	 * that list to hold at least 211774 features, otherwise get throws IndexOutOfBoundsException.
	 */
	public static ArrayList<Classifier> getCList(){
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		// The no-argument generateAll() is used here and in getCListOn400, getCListOn600 and
		// getCListOn200Artery; the other methods call generateAll(false). The same index number in
		// methods using different overloads is looked up in lists from separate calls, so it need
		// not name the same feature.
		ArrayList<Feature> features = hf.generateAll();
		// Every entry passes five constructor arguments in a fixed order: a signed decimal, an int
		// that is 1 or -1 throughout this class, the feature at the given index, and two more
		// decimals. This list uses 1 for the int in all ten entries.
		tmpC = new Classifier(-0.05283314277142119, 1, features.get(22289), 0.05999999999999997, 0.8807048459279792);
		cl.add(tmpC);
		tmpC = new Classifier(-0.01925522033412015, 1, features.get(15447), 0.05319148936170211, 0.8006407690254356);
		cl.add(tmpC);
		tmpC = new Classifier(-0.01644083172930102, 1, features.get(55572), 0.02808988764044944, 0.8006407690254356);
		cl.add(tmpC);
		// The last argument, 0.68, is also what every list in the class passes in its fourth
		// entry.
		tmpC = new Classifier(-0.0007353361295495258, 1, features.get(89928), 0.023121387283236997, 0.68);
		cl.add(tmpC);
		tmpC = new Classifier(-0.08694302589287192, 1, features.get(28118), 0.04023668639053254, 0.7372097807744856);
		cl.add(tmpC);
		tmpC = new Classifier(-0.06082175226274321, 1, features.get(22735), 0.042275849920732814, 0.8365217391304348);
		cl.add(tmpC);
		tmpC = new Classifier(0.051148935386876974, 1, features.get(111109), 0.026393231561522904, 0.7149109021788099);
		cl.add(tmpC);
		tmpC = new Classifier(0.01084760903157706, 1, features.get(117693), 0.02554047972263431, 0.7586092837890653);
		cl.add(tmpC);
		tmpC = new Classifier(0.041084221675910394, 1, features.get(211773), 0.017565981301082695, 0.7763753091705423);
		cl.add(tmpC);
		// From this tenth entry on, lists in this class pass 0.7260545981557487 as the last
		// argument, except getCListOn600, whose last-argument sequence starts over at its ninth
		// entry.
		tmpC = new Classifier(-0.001349378729453642, 1, features.get(91486), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		// The returned order matches construction order, so index 0 holds the classifier built
		// from feature 22289.
		return cl;
	}
	
	/**
	 * Returns sixteen classifiers. After each one is added, tmpC.f is removed with
	 * ArrayList.remove(Object). That call deletes the first element equal to tmpC.f and shifts
	 * every later element down one place, or leaves the list unchanged and returns false when
	 * nothing matches.
	 */
	public static ArrayList<Classifier> getCListOn400(){
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = hf.generateAll();
		// This first lookup reads the unaltered list, so 129360 is a position in generateAll()'s
		// own order.
		tmpC = new Classifier(0.04153926820010471, 1, features.get(129360), 0.05999999999999997, 0.8807048459279792);
		cl.add(tmpC);
		// Later indices depend on this removal. Suppose it and the next one take the elements
		// fetched at 129360 and 59675. Both positions lie below 168857, so get(168857) two entries
		// down then returns the element originally at 168859.
		features.remove(tmpC.f);
		tmpC = new Classifier(0.00872605007675425, -1, features.get(59675), 0.05319148936170211, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0011881374514537827, -1, features.get(168857), 0.02808988764044944, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0004720233996518653, 1, features.get(56837), 0.023121387283236997, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.008226483974155947, 1, features.get(24972), 0.04023668639053254, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.06352008181235007, 1, features.get(137508), 0.042275849920732814, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0053018100831735415, 1, features.get(9353), 0.026393231561522904, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0060766795192586775, -1, features.get(154284), 0.02554047972263431, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.1186451557817708, 1, features.get(123696), 0.017565981301082695, 0.7763753091705423);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0021601838446564567, 1, features.get(83404), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// From the eleventh entry on, the fourth and fifth arguments repeat the tenth entry's
		// values; only the first two arguments and the index change.
		tmpC = new Classifier(0.009056046514397467, 1, features.get(165615), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0010719684799776173, 1, features.get(8938), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.003943866169398523, -1, features.get(71689), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.044404027142906304, 1, features.get(119704), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0036842081693633697, 1, features.get(164094), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// This sixteenth lookup comes after fifteen removals. If each removal found its element,
		// the generated list must have held at least 204059 features for index 204043 to exist.
		tmpC = new Classifier(-0.00039470105088233785, -1, features.get(204043), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		// This final removal has no later lookup to shift; it only shrinks the local list, which
		// the method does not return.
		features.remove(tmpC.f);
		return cl;
	}
	/**
	 * Returns twenty classifiers. The first fifteen entries repeat getCListOn400's first two
	 * arguments and index numbers, but features comes from generateAll(false) and every fourth
	 * argument differs. The same indices are therefore read from a separately generated list. Five
	 * further entries follow.
	 */
	public static ArrayList<Classifier> getCListOn400w(){
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = hf.generateAll(false);
		// Unlike getCListOn400, which repeats 0.012678358247434051 from its tenth entry on, the
		// fourth argument here changes in every entry.
		tmpC = new Classifier(0.04153926820010471, 1, features.get(129360), 0.2000000000000035, 0.8807048459279792);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.00872605007675425, -1, features.get(59675), 0.13437500000000355, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0011881374514537827, -1, features.get(168857), 0.16224401657537257, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0004720233996518653, 1, features.get(56837), 0.16638552801432682, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.008226483974155947, 1, features.get(24972), 0.1413382059164911, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.06352008181235007, 1, features.get(137508), 0.18198712218788116, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0053018100831735415, 1, features.get(9353), 0.14166303761827234, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0060766795192586775, -1, features.get(154284), 0.075523924890043, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.1186451557817708, 1, features.get(123696), 0.052140140158764184, 0.7763753091705423);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0021601838446564567, 1, features.get(83404), 0.059234609475401934, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.009056046514397467, 1, features.get(165615), 0.0476352932482579, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0010719684799776173, 1, features.get(8938), 0.08110574541373383, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.003943866169398523, -1, features.get(71689), 0.06385561794657843, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.044404027142906304, 1, features.get(119704), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0036842081693633697, 1, features.get(164094), 0.035096441734991574, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// Entries from here on have no counterpart in getCListOn400. Their indices still count
		// positions in the list left after the fifteen removals above.
		tmpC=new Classifier(-0.00025264313891671514, 1, features.get(153867), 0.0554109540077105, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC=new Classifier(-0.00044603804840147743, 1, features.get(165532), 0.02151370072671012, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC=new Classifier(0.00044603804840147743, 1, features.get(168292), 0.005357781498116868, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC=new Classifier(-0.0007823388801805078, 1, features.get(166944), 0.004937103561794557, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// Every earlier lookup in this method used an index of 8938 or more. If each removal took
		// the element just fetched, none of the nineteen removed elements lay below 8049, so this
		// call reads original position 8049 unshifted.
		tmpC=new Classifier(-0.0009745167999796523, 1, features.get(8049), 0.008381543309276759, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		return cl;
	}
	
	/**
	 * Returns twenty-four classifiers in two runs. The first eight entries use their own indices;
	 * the next sixteen copy getCListOn400's arguments and indices line for line. The copied run
	 * starts after eight removals instead of none, so a copied index can return a different
	 * feature than the same index does in getCListOn400.
	 */
	public static ArrayList<Classifier> getCListOn600(){
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = hf.generateAll();
		
		// First lookup, made on the unaltered generateAll() list.
		tmpC = new Classifier(0.025389580575960205, 1, features.get(116136), 0.05999999999999997, 0.8807048459279792);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.005214651480483299, 1, features.get(61992), 0.05319148936170211, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0036033206787148544, 1, features.get(86995), 0.02808988764044944, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0011217478803949804, -1, features.get(75292), 0.023121387283236997, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0027340211180772985, 1, features.get(59256), 0.04023668639053254, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.004015567241636696, -1, features.get(28620), 0.042275849920732814, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// The six removals above all took elements from positions below this one, assuming each
		// took the element just fetched. So get(208568) here returns the element originally at
		// 208574.
		tmpC = new Classifier(0.026524251114602614, 1, features.get(208568), 0.026393231561522904, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0018691654089219114, 1, features.get(62361), 0.02554047972263431, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		
		// The copied run begins here. Assume each of the eight removals above took the element
		// just fetched. Seven of them, all but the one fetched at 208568, come from original
		// positions below this one. So get(129360) returns the element originally at 129367, not
		// the one at 129360 that getCListOn400 reads.
		tmpC = new Classifier(0.04153926820010471, 1, features.get(129360), 0.05999999999999997, 0.8807048459279792);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.00872605007675425, -1, features.get(59675), 0.05319148936170211, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0011881374514537827, -1, features.get(168857), 0.02808988764044944, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0004720233996518653, 1, features.get(56837), 0.023121387283236997, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.008226483974155947, 1, features.get(24972), 0.04023668639053254, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.06352008181235007, 1, features.get(137508), 0.042275849920732814, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0053018100831735415, 1, features.get(9353), 0.026393231561522904, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0060766795192586775, -1, features.get(154284), 0.02554047972263431, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// As in getCListOn400, the last-argument sequence reaches its ninth value here. From the
		// next entry on, the last argument stays at 0.7260545981557487.
		tmpC = new Classifier(0.1186451557817708, 1, features.get(123696), 0.017565981301082695, 0.7763753091705423);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0021601838446564567, 1, features.get(83404), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.009056046514397467, 1, features.get(165615), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0010719684799776173, 1, features.get(8938), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.003943866169398523, -1, features.get(71689), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.044404027142906304, 1, features.get(119704), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0036842081693633697, 1, features.get(164094), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.00039470105088233785, -1, features.get(204043), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);		
		return cl;
	}
	
	/**
	 * Returns twenty classifiers from the generateAll() list, removing each used element as
	 * getCListOn400 does. Its indices range from 2049 to 213615.
	 */
	public static ArrayList<Classifier> getCListOn200Artery(){
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = hf.generateAll();
		tmpC = new Classifier(0.04958218285341232, -1, features.get(136965), 0.05999999999999997, 0.8807048459279792);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0003024199011917581, 1, features.get(87433), 0.05319148936170211, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// Suppose the two removals above took the elements fetched at 136965 and 87433. Only the
		// second lies below this index, so get(87916) returns the element originally at 87917.
		tmpC = new Classifier(0.0016580356690890424, 1, features.get(87916), 0.02808988764044944, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.1141205351097102, -1, features.get(196161), 0.023121387283236997, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0020275150120894767, -1, features.get(32590), 0.04023668639053254, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.00019393813222368255, 1, features.get(32620), 0.042275849920732814, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0007757525288947302, 1, features.get(87522), 0.026393231561522904, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0017913522915690007, 1, features.get(3305), 0.02554047972263431, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0017517198425359515, 1, features.get(206912), 0.017565981301082695, 0.7763753091705423);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.020421858962132267, -1, features.get(42068), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// 5.537915316547655E-05 is scientific notation for 0.00005537915316547655, the smallest
		// nonzero first argument by magnitude in this list.
		tmpC = new Classifier(5.537915316547655E-05, -1, features.get(8289), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.006412811518723045, 1, features.get(31175), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0008300402402144291, 1, features.get(120383), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.004408356030680853, -1, features.get(28805), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0003918538693938536, -1, features.get(2049), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// This entry's first argument is exactly 0.0, the only zero first argument in the class.
		tmpC = new Classifier(0.0, 1, features.get(58723), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// This seventeenth lookup follows sixteen removals. If each removal found its element, the
		// generated list must have held at least 213632 features for index 213615 to exist.
		tmpC = new Classifier(0.06557328695250343, 1, features.get(213615), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.00011604785574865245, -1, features.get(3657), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0053681410318246435, -1, features.get(31195), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.00016613745949642966, -1, features.get(52045), 0.012678358247434051, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		return cl;
	}
	
	/**
	 * Returns fourteen classifiers from the generateAll(false) list, removing each used element.
	 * The fourth and fifth arguments match getCListOn400w's first fourteen entries, while the
	 * first arguments and feature indices differ.
	 */
	public static ArrayList<Classifier> getClassListModified(){
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = hf.generateAll(false);
		tmpC = new Classifier(0.0031807027732736583, 1, features.get(48412), 0.2000000000000035, 0.8807048459279792);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0020825644456687374, -1, features.get(96266), 0.13437500000000355, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.00010638413711402423, -1, features.get(48013), 0.16224401657537257, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.003247116303991422, 1, features.get(50876), 0.16638552801432682, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.012062184359639263, -1, features.get(91373), 0.1413382059164911, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0012579698226111995, 1, features.get(48390), 0.18198712218788116, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.01991625800762167, -1, features.get(117777), 0.14166303761827234, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0013710738275500302, 1, features.get(122547), 0.075523924890043, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0010637554221101426, 1, features.get(100069), 0.052140140158764184, 0.7763753091705423);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0007265832207113886, 1, features.get(50497), 0.059234609475401934, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.00034583640377682065, -1, features.get(84125), 0.0476352932482579, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.01830843547542886, 1, features.get(139273), 0.08110574541373383, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.03728515102306829, -1, features.get(55892), 0.06385561794657843, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.00021435676441744283, -1, features.get(12264), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);

		return cl;
	}
	
	/**
	 * Returns twenty classifiers from the generateAll(false) list, using the same remove-after-add
	 * pattern. The fourth argument matches getCListOn400w for the first fourteen entries and
	 * repeats the fourteenth value, 0.04696042257842136, for the remaining six.
	 */
	public static ArrayList<Classifier> getClassListModifiedon600() {
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = hf.generateAll(false);
		tmpC = new Classifier(0.0013439471879147708, -1, features.get(103491), 0.2000000000000035, 0.8807048459279792);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.007417583482675347, -1, features.get(152612), 0.13437500000000355, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0004538282520617873, 1, features.get(136767), 0.16224401657537257, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0024302834148554947, -1, features.get(109357), 0.16638552801432682, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0003866459093398279, -1, features.get(129327), 0.1413382059164911, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.00027375063843132014, -1, features.get(37145), 0.18198712218788116, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.002609887309859318, -1, features.get(11661), 0.14166303761827234, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0035213473235048837, -1, features.get(111761), 0.075523924890043, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.004235854685524875, 1, features.get(153986), 0.052140140158764184, 0.7763753091705423);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0007082709510242346, -1, features.get(152588), 0.059234609475401934, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.023760694055914272, 1, features.get(148822), 0.0476352932482579, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0020667375843151027, -1, features.get(141134), 0.08110574541373383, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0006158933342692994, 1, features.get(142294), 0.06385561794657843, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0007008956129683227, 1, features.get(38220), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// From this fifteenth entry on, only the first two arguments and the index change; the
		// fourth and fifth arguments repeat the entry above.
		tmpC = new Classifier(-0.0030678764694382745, 1, features.get(71546), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.00046903765002335464, 1, features.get(40193), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0008081546428654798, 1, features.get(98280), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0011612369275446825, 1, features.get(98603), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.001246036645277018, 1, features.get(142266), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0004038482213753038, 1, features.get(103906), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		
		return cl;
	}
	
	/**
	 * Returns twenty classifiers built the same way as getClassListModifiedon600. It uses the same
	 * generateAll(false) call and the same fourth and fifth arguments entry by entry, but its own
	 * first arguments, second arguments and feature indices.
	 */
	public static ArrayList<Classifier> getClassListNormialized600() {
		Classifier tmpC = null;
		ArrayList<Classifier> cl = new ArrayList<Classifier>();
		HaarFeaturesGenerator hf = new HaarFeaturesGenerator(24, 24);
		ArrayList<Feature> features = hf.generateAll(false);
		tmpC = new Classifier(-0.008789495921016409, 1, features.get(109833), 0.2000000000000035, 0.8807048459279792);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.012466742846569115, 1, features.get(121514), 0.13437500000000355, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.011747331769550073, 1, features.get(46652), 0.16224401657537257, 0.8006407690254356);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0011867913461970463, 1, features.get(42721), 0.16638552801432682, 0.68);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.02897831053258409, 1, features.get(88894), 0.1413382059164911, 0.7372097807744856);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0030119988173503715, 1, features.get(40131), 0.18198712218788116, 0.8365217391304348);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// The first six entries pass 1 as the second argument; this seventh entry is the first to
		// pass -1.
		tmpC = new Classifier(0.0006614959474877408, -1, features.get(79214), 0.14166303761827234, 0.7149109021788099);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.008469788690489604, -1, features.get(82480), 0.075523924890043, 0.7586092837890653);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.002702124716015001, 1, features.get(48848), 0.052140140158764184, 0.7763753091705423);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.004331620873914166, -1, features.get(109330), 0.059234609475401934, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.015365003020435138, 1, features.get(138365), 0.0476352932482579, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.011357634905048814, 1, features.get(105659), 0.08110574541373383, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.0030182675172578787, 1, features.get(43028), 0.06385561794657843, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0013931294222286827, -1, features.get(37578), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.003735849274550901, 1, features.get(107983), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(-0.002183929057911513, 1, features.get(74878), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.005494707611999648, -1, features.get(97026), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.0022543144102373544, -1, features.get(114741), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		tmpC = new Classifier(0.04025444542522572, -1, features.get(131913), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);
		// Every earlier lookup in this method used an index of 37578 or more. If each removal took
		// the element just fetched, none of the nineteen removed elements lay below 12693, so this
		// call reads the element at original position 12693.
		tmpC = new Classifier(0.0018381748673739345, -1, features.get(12693), 0.04696042257842136, 0.7260545981557487);
		cl.add(tmpC);
		features.remove(tmpC.f);

		return cl;
	}
}
