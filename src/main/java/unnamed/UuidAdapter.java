/*
 * Converts UUID values for a config store: supportsType claims only the UUID class, lookupValue
 * parses text into a UUID, and recordEntry writes one back in its standard string form.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

public class UuidAdapter implements ConfigStore {
    @Override
    public Object lookupValue(String namespace, String key, String value) {
        // A null value yields Boolean.FALSE instead of a UUID.
        if (value == null) return Boolean.FALSE;
        else return UUID.fromString(value);
    }

    @Override
    public void recordEntry(XmlWriter writer, String namespace, String tag, String key, Object value, String indent, Map<String, String> quoteMap) {
        writer.writeTextElement(tag, key, ((UUID) value).toString());
    }

    @Override
    public boolean supportsType(String namespace, String name, Class className) {
        return className.equals(UUID.class);
    }
}
