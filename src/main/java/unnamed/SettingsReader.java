/*
 * Declares typed reads of settings by string key, plus hasValue to test whether a key is present.
 */
package unnamed;

public abstract class SettingsReader {
  public abstract boolean getBoolean(String key);

  public abstract int getInt(String key);

  public abstract long getLong(String key);

  public abstract String getString(String key);

  public abstract boolean hasValue(String key);
}
