/*
 * Writes StringList values as a namespaced element that holds one d:href child per string. Reading
 * values back is not supported, and a non-null value of any other type is refused.
 */
package unnamed;

import java.util.Map;

public class HrefListHandler implements ConfigAccessor {
    @Override
    public Object fetchValue(String propertyName, String namespace, String namespaceUri) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean hasMethod(String propertyName, String namespace, Class type) {
        // Accepts StringList and any of its subtypes.
        return StringList.class.isAssignableFrom(type);
    }

    @Override
    public void recordCall(Result4 out, String propertyName, String namespace, String namespaceUri, Object value, String type, Map<String, String> params) {
        // A null value matches neither branch, so nothing is written.
        if (value instanceof StringList) {
            Result4.Element start = out.startElement(namespace, namespaceUri).begin();
            for (final String href : (StringList) value) {
                final Result4.Element x = out.element("d:" + "href")
                        .setEmpty(false);
                x.setText(href);
                x.close();
            }
            start.close();
        } else if (value != null) {
            ThrowUtil.throwWith("Value is not correct type. Is a: ", value.getClass());
        }
    }
}
