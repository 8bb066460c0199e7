/*
 * Config store contract: a type-support check, a lookup with a string default, and recording
 * entries to an XML writer.
 */
package unnamed;

import java.util.Map;

public interface ConfigStore {
    boolean supportsType(String path, String key, Class valueType);
    Object lookupValue(String path, String key, String defaultValue);
    void recordEntry(XmlWriter writer, String key, String type, String tag, Object defaultValue, String stringValue, Map<String, String> overrides);
}
