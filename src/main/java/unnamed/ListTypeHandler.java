/*
 * Serializes StringList values as an element with one d:href child per string, in list order;
 * reading values back is unsupported.
 */
package unnamed;

import java.util.Map;

public class ListTypeHandler
		implements ConfigStore {

	@Override
    public Object lookupValue(String namespace, String prefix, String name) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

	@Override
    public void recordEntry(XmlWriter writer, String namespace,
							String prefix, String name, Object value, String type,
							Map<String, String> attributes) {
		// A null value writes nothing, not even an empty element. A value of any other type is
		// passed, with its class, to ThrowHelper2.throwWithMessage.
		if (value instanceof StringList list) {
			XmlWriter.Element element =
					writer.startPrefixedElement(prefix, name).closeStartTag();
			for (String link : list) {
				XmlWriter.Element href =
						writer.startElement("d:href").closeOpenTag(false);
				href.text(link);
				href.end();
			}
			element.end();
		} else if (value != null)
			ThrowHelper2.throwWithMessage("Value is not correct type. Is a: ",
					value.getClass());
	}

    @Override
    public boolean supportsType(String namespace, String prefix,
							 Class type) {
		return StringList.class.isAssignableFrom(type);
	}
}
