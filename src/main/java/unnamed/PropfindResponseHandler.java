/*
 * SAX handler that collects text from the children of prop elements into a map keyed by namespace
 * and local name. Open elements are tracked on a stack. startElement pushes each element, sets
 * inProp when the parent is prop and sets allProp when it meets an allprop element. characters
 * buffers text once inProp is set. endElement pops the closing element, and when the enclosing
 * element's path ends in prop it stores the trimmed text under the closing element's name and
 * clears the buffer.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PropfindResponseHandler extends DefaultHandler {

    public static final Logger logger = LoggerFactory.getLogger(PropfindResponseHandler.class);

    public final Stack<ResourcePath> elementStack = new Stack<>();

    public boolean inProp;

    /**
     * Later duplicate property names overwrite earlier values.
     */
    public final Map<ResourcePath, String> propertiesMap = new HashMap<>();

    public final StringBuilder textBuffer = new StringBuilder();

    public boolean allProp;

    @Override
    public void characters(char[] ch, int start, int length) {
        if (inProp) {
            textBuffer.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Popped first, so peek now sees the parent of the closing element.
        elementStack.pop();

        if (elementStack.size() > 0
                && elementStack.peek().getPath().endsWith("prop")) {

            if (textBuffer != null) {
                ResourcePath path = new ResourcePath(uri, localName);

                getProperties().put(path, textBuffer.toString().trim());
            }

            textBuffer.delete(0, textBuffer.length());
        }

        super.endElement(uri, localName, qName);
    }

    public Map<ResourcePath, String> getProperties() {
        return propertiesMap;
    }

    public boolean isAllProp() {
        return allProp;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        // The stack top is the parent here because the push comes later. This check needs the path
        // to equal prop exactly, while endElement accepts any path ending in prop.
        if (elementStack.size() > 0
                && elementStack.peek().getPath().equals("prop")) {
            inProp = true;
        }

        if (localName.equals("allprop")) {
            allProp = true;
        }

        ResourcePath path = new ResourcePath(uri, localName);
        elementStack.push(path);

        super.startElement(uri, localName, qName, attributes);
    }

}
