/*
 * Wraps a Map.Entry so that key and value reads pass through to it. setValue always throws
 * UnsupportedOperationException. KMappedMarker lets Kotlin treat it as a read-only entry.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyEntry<K extends Object, V extends Object> implements Map.Entry<K, V>,
    KMappedMarker {

  public final Map.Entry<K, V> entry;

  @Override
  public K getKey() {
    return this.entry.getKey();
  }

  @Override
  public V getValue() {
    return this.entry.getValue();
  }

  @Override
  public V setValue(V newValue) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public ReadOnlyEntry(Map.Entry<? extends K, ? extends V> entry) {
    super();
    // Forces a NullPointerException at construction when entry is null.
    entry.getClass();
    // The unchecked cast is sound because the entry is only read, and reads yield K and V values.
    this.entry = (Map.Entry<K, V>) entry;
  }
}
