/*
 * SAX handler that keeps a stack of the open elements. For each element whose parent's local name
 * ends in "prop", it records that element's trimmed text under its namespace and local name. It
 * also notes whether an allprop element appeared. Text is buffered only after some element has
 * opened inside an element named exactly "prop", and the buffer is cleared after each recorded
 * property.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parse the <prop> values from a PROPFIND request.
 *
 */
public class PropertyHandler extends DefaultHandler {

    public boolean inProp;
	public boolean allProp;
    public final Stack<EmailAddress> elementStack = new Stack<>();
    public final Map<EmailAddress, String> properties = new HashMap<>();
    public final StringBuilder textBuffer = new StringBuilder();
    public static final org.slf4j.Logger LOG = LoggerFactory.getLogger(PropertyHandler.class);

    @Override
    public void startElement(String uri, String loName, String name, Attributes attributes)
        throws SAXException {

        if (elementStack.size() > 0) {
            EmailAddress parvo = elementStack.peek();
            if (parvo.getLocalPart().equals("prop")) {
                // Once set, inProp stays true for the rest of the parse, so characters from every
                // later element are buffered.
                inProp = true;
            }
        }

        if (loName.equals("allprop")) {
            allProp = true;
        }

        EmailAddress emailAddress = new EmailAddress(uri, loName);
        elementStack.push(emailAddress);
        super.startElement(uri, loName, name, attributes);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (inProp) {
            textBuffer.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String out, String name)
        throws SAXException {
        // Popping first leaves the parent on top, so the check looks at the parent of the closing
        // element: for <prop><getetag>v</getetag></prop>, closing getetag peeks prop and stores
        // getetag with "v".
        elementStack.pop();
        if ((elementStack.size() > 0) &&
            elementStack.peek().getLocalPart().endsWith("prop")) {
            if (textBuffer != null) {
				EmailAddress emailAddress = new EmailAddress(uri, out);
				getProperties().put(emailAddress, textBuffer.toString().trim());
            }
            textBuffer.delete(0, textBuffer.length());
        }
        super.endElement(uri, out, name);
    }

    public Map<EmailAddress, String> getProperties() {
        return properties;
    }

    public boolean isAllProp() {
        return allProp;
    }
}
