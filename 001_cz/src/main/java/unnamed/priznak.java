/*
 * A single feature whose one value is read and written as an hodnota element through getName and
 * setName.
 */
package unnamed;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "priznak")
public class priznak{
	private String hodnota;
	public priznak(){
		
	}
	@XmlElement(name = "hodnota")
	public String getName()
	{
		return hodnota;
	}
	
	 public void setName(String hodnota) {
		    this.hodnota = hodnota;
		  }
}
