/*
 * Wraps another properties parser and returns its result, except that a successful parse with no
 * properties is filled with seven default property names in the DAV namespace.
 */
package unnamed;

import java.io.InputStream;

public class DefaultPropertiesParser implements PropertiesParser {

    public final PropertiesParser delegate;

    public DefaultPropertiesParser(PropertiesParser parser) {
        delegate = parser;
    }

    @Override
    public PropertyResult parse(InputStream in) {
        PropertyResult result = delegate.parse(in);
        // Error results and non-empty results pass through unchanged, so only an empty successful
        // parse gets the defaults.
        if (!result.hasError() && result.getProperties().isEmpty()) {
            addDefaultProperty(result, "creationdate");
            addDefaultProperty(result, "getlastmodified");
            addDefaultProperty(result, "displayname");
            addDefaultProperty(result, "resourcetype");
            addDefaultProperty(result, "getcontenttype");
            addDefaultProperty(result, "getcontentlength");
            addDefaultProperty(result, "getetag");
        }
        return result;
    }

    public final void addDefaultProperty(PropertyResult result, String propertyName) {
        result.addProperty(new ResourcePath(XmlNamespace.DAV.getUri(), propertyName));
    }
}
