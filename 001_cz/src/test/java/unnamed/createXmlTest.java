/*
 * Runs createXml.main with System.out sent to a UTF-8 buffer. It then checks that the printed XML
 * holds a featureList with priznak entries test1 and test2 in that order, with nazev testKont
 * somewhere after it.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class createXmlTest {

	@Test
	public void writesBothEntries() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			createXml.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String xml = buffer.toString("UTF-8");
		// (?s) lets .* cross line breaks, and \s* allows any indentation between tags.
		assertTrue(xml, xml.matches("(?s).*<featureList>\\s*<priznak>\\s*<hodnota>test1</hodnota>\\s*</priznak>\\s*"
				+ "<priznak>\\s*<hodnota>test2</hodnota>\\s*</priznak>\\s*</featureList>.*<nazev>testKont</nazev>.*"));
	}
}
