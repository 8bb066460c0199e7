/*
 * Ties a string to a key in a store: get passes the key and defaultValue to the store's getString,
 * and handleValue writes through putString under the same key.
 */
package unnamed;

public class StringPreference extends ObservableValue<String> {
  public final String defaultValue;

  public StringPreference(StringListSource<?> store, String key, String defaultValue) {
    super(store, key);
    this.defaultValue = defaultValue;
  }

  @Override
  public String get() {
    return this.getStore().get().getString(this.getKey(), this.defaultValue);
  }

  @Override
  public void handleValue(String value) {
    this.getStore().get().putString(this.getKey(), value);
  }
}
