/*
 * A JAXB root object holding a name and a list of features. Because access is by field, the list
 * is written inside a featureList wrapper element with one priznak element per item.
 */
package unnamed;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement (namespace = "de.vogella.xml.jaxb.model")
// the fields are written, so the annotated list is not also taken from its getter
@XmlAccessorType(XmlAccessType.FIELD)
public class kontainer {
	@XmlElementWrapper(name = "featureList")
	@XmlElement(name = "priznak")
	private ArrayList<priznak> featureList;
	
	private String nazev;
	
	public kontainer()
	{
		
	}
	
	// Keeps the given list itself, so later changes to it appear when the object is marshalled.
	public void setFeatureList(ArrayList<priznak> prom)
	{
		featureList = prom;
	}
	public ArrayList<priznak> getFeatureList()
	{
		return featureList;
	}
	
	public void setNazev(String naz)
	{
		nazev=naz;
	}
	public String getNazev()
	{
		return nazev;
	}
	

}
