/*
 * Builds a container named testKont holding two features, test1 and test2, and writes it with JAXB
 * as XML to standard output.
 */
package unnamed;

import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class createXml {

	public static void main(String[] args) throws JAXBException {
		ArrayList<priznak> featureList = new ArrayList<priznak>();
		
		priznak pr = new priznak();
		pr.setName("test1");
		featureList.add(pr);
		
		priznak pr2 = new priznak();
		pr2.setName("test2");
		featureList.add(pr2);
		
		kontainer kont = new kontainer();
		kont.setNazev("testKont");
		kont.setFeatureList(featureList);
		
		// write the container as XML to standard output
		JAXBContext context = JAXBContext.newInstance(kontainer.class);
		Marshaller marshaller = context.createMarshaller();
		// Formatted output puts each element on its own indented line instead of one long line.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.marshal(kont, System.out);
	}

}
