/*
 * Adapts a RemoteConfigController to the SettingsReader interface by forwarding each lookup to it,
 * rejecting null keys.
 */
package unnamed;

import java.util.Objects;

/**
 * Exposes a {@link RemoteConfigController} as a {@link SettingsReader}.
 */
public final class DelegatingReader extends SettingsReader {

  public final RemoteConfigController delegate;

  public DelegatingReader(RemoteConfigController delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public String getString(String key) {
    // Calling getClass throws NullPointerException on a null key; the same call below rejects a
    // null result.
    key.getClass();
    String value = delegate.getString(key);
    value.getClass();
    return value;
  }

  @Override
  public boolean getBoolean(String key) {
    key.getClass();
    return delegate.getValue(key).getSource() != 0;
  }

  @Override
  public long getLong(String key) {
    key.getClass();
    long longVal = delegate.getLong(key);
    return longVal;
  }

  @Override
  public int getInt(String key) {
    key.getClass();
    // Narrowing the long drops the high bits, so 4294967297 comes back as 1.
    return (int) getLong(key);
  }

  @Override
  public boolean hasValue(String key) {
    key.getClass();
    return (delegate.getBoolean(key));
  }
}
