/*
 * Parses, with SAX, an XML body of set and remove blocks in the DAV: namespace, collecting each
 * property name and its text into setProperties or removeProperties. A stack of ElementHandler
 * objects mirrors the open elements. startElement asks the top handler for a handler for the new
 * child and pushes it, characters feed text to the top handler, and endElement pops it and calls
 * finishElement with the closing element's name. The chain goes root, block, prop, property value,
 * then a TextHandler that rebuilds nested markup as text.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WebDavPropHandler extends DefaultHandler {
    /**
     * Namespace and local-name pairs compared with equals, so an element matches only when both
     * its namespace URI and local name match.
     */
    public static final EmailAddress SET = new EmailAddress("DAV:", "set");
    public static final EmailAddress REMOVE = new EmailAddress("DAV:", "remove");
    public static final EmailAddress PROP = new EmailAddress("DAV:", "prop");

    public static final org.slf4j.Logger ELEMENT_UNUSED = org.slf4j.LoggerFactory.getLogger(WebDavPropHandler.class);

    public final Stack<ElementHandler> handlers = new Stack<ElementHandler>();

    /**
     * Insertion-ordered; a property that appears twice keeps its first position but its last
     * value, since put replaces the value.
     */
    public final Map<EmailAddress, String> setProperties = new LinkedHashMap<EmailAddress, String>();
    public final Map<EmailAddress, String> removeProperties = new LinkedHashMap<EmailAddress, String>();

    public static EmailAddress getSetName() {
        return SET;
    }

    public static EmailAddress getRemoveName() {
        return REMOVE;
    }

    public static EmailAddress getPropName() {
        return PROP;
    }

    @Override
    public void characters(char[] buffer, int start, int length) {
        ElementHandler h = handlers.peek();
        h.appendText(buffer, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        EmailAddress a = new EmailAddress(uri, localName);

        // The popped handler is the one pushed by the matching startElement, because SAX reports
        // elements in nested order.
        ElementHandler h = handlers.pop();
        h.finishElement(a);

        super.endElement(uri, localName, name);
    }


    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        EmailAddress a = new EmailAddress(uri, localName);

        ElementHandler h;

        if (!handlers.isEmpty()) {
            h = handlers.peek().beginElement(a, attributes);
        } else {
            // Only the document's root element gets a RootHandler; its own name is not checked, so
            // any root element is accepted.
            h = new RootHandler(setProperties, removeProperties);
        }

        handlers.push(h);

        super.startElement(uri, localName, name, attributes);
    }

    public Map<EmailAddress, String> getSetProperties() {
        return setProperties;
    }

    public Map<EmailAddress, String> getRemoveProperties() {
        return removeProperties;
    }

    public abstract static class ElementHandler {
        /**
         * Stateless shared handler that returns itself for every child, so an unrecognised subtree
         * is skipped while the stack stays in step.
         */
        public static ElementHandler IGNORED = new ElementHandler() {
            @Override
            public ElementHandler beginElement(EmailAddress name, Attributes attributes) {
                return this;
            }
        };

        public void appendText(char[] buffer, int start, int length) {

        }

        public void finishElement(EmailAddress name) {

        }

        public abstract ElementHandler beginElement(EmailAddress name, Attributes attributes);

    }

    public static class RootHandler extends ElementHandler {

        public final Map<EmailAddress, String> setProperties;
        public final Map<EmailAddress, String> removeProperties;

        public RootHandler(Map<EmailAddress, String> setProperties, Map<EmailAddress, String> removeProperties) {
            this.setProperties = setProperties;
            this.removeProperties = removeProperties;
        }

        @Override
        public ElementHandler beginElement(EmailAddress name, Attributes attributes) {
            if (name.equals(SET)) {
                return new SetBlockHandler(setProperties);
            } else if (name.equals(REMOVE)) {
                return new SetBlockHandler(removeProperties);
            } else {
                return IGNORED;
            }
        }
    }

    public static class SetBlockHandler extends ElementHandler {

        public final Map<EmailAddress, String> properties;

        public SetBlockHandler(Map<EmailAddress, String> properties) {
            this.properties = properties;
        }

        @Override
        public ElementHandler beginElement(EmailAddress name, Attributes attributes) {
            // Only prop children are read; any other child of a set or remove block is ignored
            // along with its contents.
            if (name.equals(PROP)) {
                return new PropertyListHandler(properties);
            } else {
                return IGNORED;
            }
        }

    }

    public static class PropertyListHandler extends ElementHandler {

        public final Map<EmailAddress, String> properties;

        public PropertyListHandler(Map<EmailAddress, String> properties) {
            this.properties = properties;
        }

        @Override
        public ElementHandler beginElement(EmailAddress name, Attributes attributes) {
            // Every child of prop, whatever its name, is treated as one property.
            return new PropertyValueHandler(properties);
        }
    }

    public static class PropertyValueHandler extends ElementHandler {
        public final TextHandler textHandler = new TextHandler();
        public final Map<EmailAddress, String> collected;

        public PropertyValueHandler(Map<EmailAddress, String> collected) {
            this.collected = collected;
        }

        @Override
        public void appendText(char[] buffer, int start, int length) {
            textHandler.appendText(buffer, start, length);
        }


        @Override
        public void finishElement(EmailAddress name) {
            // Called when the property element itself closes, keying the map by its name. Example:
            // <a>  hi <b></b> </a> buffers "  hi ", then "<b>" which its close turns into "<b/>",
            // then " ", and stores "hi <b/>" under a's name.
            collected.put(name, textHandler.getText().trim());
        }

        @Override
        public ElementHandler beginElement(EmailAddress name, Attributes attributes) {
            textHandler.beginElement(name, attributes);
            // The same TextHandler is returned at every depth, so it may sit on the stack several
            // times, and all nested markup and text land in one buffer.
            return textHandler;
        }
    }

    public static class TextHandler extends ElementHandler {

        public final StringBuilder buffer = new StringBuilder();

        /**
         * True right after a start tag was written until text or an end tag follows; finishElement
         * uses it to tell whether the element was empty.
         */
        private boolean lastWasStart;

        public String getText() {
            return buffer.toString();
        }

        @Override
        public void appendText(char[] s, int start, int length) {
            buffer.append(new String(s, start, length));
            lastWasStart = false;
        }

        @Override
        public void finishElement(EmailAddress name) {
            // Example: after <c> with no text the buffer ends in "<c>" and becomes "<c/>"; after
            // <c>x it gets "</c>" appended instead.
            if (lastWasStart && buffer.charAt(buffer.length() - 1) == '>') {
                //last element encountered was a empty element, convert it into a self-closing tag.
                buffer.insert(buffer.length() - 1, '/');
            } else {
                buffer.append("</").append(name.getLocalPart()).append(">");
            }
            lastWasStart = false;
        }

        @Override
        public ElementHandler beginElement(EmailAddress name, Attributes attributes) {
            // Only local names are written, so namespace prefixes of elements and attributes are
            // not reproduced; attribute values are copied as given.
            buffer.append("<").append(name.getLocalPart());
            if (attributes != null) {
                for (int i = 0; i < attributes.getLength(); i++) {
                    buffer.append(" ");
                    buffer.append(attributes.getLocalName(i));
                    buffer.append("=\"");
                    buffer.append(attributes.getValue(i));
                    buffer.append("\"");
                }
            }
            buffer.append(">");
            lastWasStart = true;

            return this;
        }

    }
}
