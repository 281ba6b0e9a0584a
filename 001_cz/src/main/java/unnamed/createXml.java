package unnamed;

import java.util.ArrayList;

public class createXml {

	public static void main(String[] args) {
		ArrayList<priznak> featureList = new ArrayList<priznak>();
		
		priznak pr = new priznak();
		pr.setName("test1");
		featureList.add(pr);
		
		priznak pr2 = new priznak();
		pr2.setName("test2");
		featureList.add(pr2);
		
		kontainer kont = new kontainer();
		kont.setNazev("testKont");
		// The container keeps this same list, so the two entries stay in insertion order.
		kont.setFeatureList(featureList);
		
		
	}

}
