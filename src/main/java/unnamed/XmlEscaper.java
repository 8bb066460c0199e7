/*
 * Config store that writes each entry as an XML element, escaping ampersands and angle brackets in
 * the value text. It accepts every type and returns lookup keys unchanged.
 */
package unnamed;

import java.util.Map;

public class XmlEscaper implements ConfigStore
{
    public final String escapeXml(String string)
    {
        // & is replaced first, so "<" becomes "&lt;" and not "&amp;lt;". Only these three
        // characters are replaced.
        String result = string.replaceAll("&", "&amp;");
        result = result.replaceAll("<", "&lt;");
        result = result.replaceAll(">", "&gt;");
        return result;
    }

    @Override
    public Object lookupValue(String name, String namespace, String key)
    {
        // Returns the key itself and ignores the name and namespace.
        return key;
    }

    @Override
    public void recordEntry(XmlWriter parent, String key, String namespace,
            String name, Object value, String contentType, Map<String, String> attributes)
    {
        // A null value becomes an empty prefixed tag. Any other value is written as its escaped
        // toString text.
        if (value == null)
        {
            parent.emptyPrefixedTag(namespace, name);
        }
        else
        {
            parent.writeTextElement(namespace, name, escapeXml(value.toString()));
        }
    }

    @Override
    public boolean supportsType(String name, String namespace, Class type)
    {
        // Returns true for every name, namespace and class.
        return true;
    }
}
