/*
 * Writes HrefValue attributes into an XML tree: it opens the attribute, adds an href entry in the
 * XLink namespace carrying the link text when there is one, then closes the attribute.
 */
package unnamed;

import java.util.Map;

public class HrefRenderer implements ConfigAccessor {
    @Override
    public Object getAttribute(String namespace, String name, String value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public void updateAttribute(XmlTreeNode attributeTreeNode, String parentName, String namespace, String name, Object value, String valueType, Map<String, String> attributes) {
        attributeTreeNode.writeAttribute(namespace, name);
        HrefValue hrefValue = (HrefValue) value;
        // A null value or a null href still produces the attribute's start and end, only with no
        // href inside.
        if (!(hrefValue == null || hrefValue.getHref() == null)) {
            XmlTreeNode.ValueBuilder hrefBuilder = attributeTreeNode.writeComment(XmlNamespace.XLINK.getUri(), "href").valueBuilder();
            hrefBuilder.appendText(hrefValue.getHref());
            hrefBuilder.finish();
        }
        attributeTreeNode.writeValue(namespace, name);
    }
    
    @Override
    public boolean shouldInspect(String namespace, String name, Class type) {
        // Only HrefValue and its subtypes are claimed by this renderer.
        return HrefValue.class.isAssignableFrom(type);
    }
}
