/*
 * Turns an input stream into a JDOM Document, surfacing I/O and XML errors.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.jdom2.Document;
import org.jdom2.JDOMException;

public interface DocumentParser {
  Document parse(InputStream in) throws IOException, JDOMException;
}
