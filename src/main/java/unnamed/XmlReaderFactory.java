/*
 * Supplies SAX XMLReader instances and reports whether it can be used.
 */
package unnamed;

import org.jdom2.JDOMException;
import org.xml.sax.XMLReader;

public interface XmlReaderFactory {

    XMLReader createReader() throws JDOMException;

    boolean isAvailable();
}
