/*
 * Serializes LabelHolder values as an XML element wrapping a DAV-namespace href child that holds
 * the label text; reading values back is unsupported.
 */
package unnamed;

import java.util.Map;

public class LinkTypeHandler implements ConfigStore {

    @Override
    public Object lookupValue(String namespace, String prefix, String name) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void recordEntry(XmlWriter writer, String namespace,
							String prefix, String name, Object value, String type,
							Map<String, String> attributes) {
        writer.startPrefixedTag(prefix, name);

		// A null value or a null label still writes the outer element, just empty.
		var link = (LabelHolder) value;
		if (link != null && link.getLabel() != null) {
			XmlWriter.Element element =
					writer.startPrefixedElement(
							DavNamespaces.DAV.getUri(), "href").closeStartTag();
			element.text(link.getLabel());
			element.end();
        }

		writer.endPrefixedTag(prefix, name);
    }

	@Override
	public boolean supportsType(String namespace, String prefix,
							 Class type) {
		// Accepts LabelHolder and any subtype.
		return LabelHolder.class.isAssignableFrom(type);
	}
}
