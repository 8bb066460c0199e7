/*
 * Key-value storage contract with an extra settings-key getter and setter.
 */
package unnamed;

public interface AdPreferences {
    void removeKey(String key);
    void putValue(String key, String value);
    String getSettingsKey();
    void setSettingsKey(String id);
}
