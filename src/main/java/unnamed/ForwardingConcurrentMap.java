/*
 * Forwards the four ConcurrentMap atomic operations to the map a subclass returns from delegate2,
 * while the other Map methods come from ForwardingMap. Each call returns the delegate's result
 * unchanged, and atomicity is whatever the delegate provides.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

public abstract class ForwardingConcurrentMap<K extends Object, V extends Object> extends
    ForwardingMap<K, V> implements ConcurrentMap<K, V> {

  @Override
  public V putIfAbsent(K key, V value) {
    return this.delegate2().putIfAbsent(key, value);
  }

  @Override
  public boolean remove(Object key, Object oldValue) {
    return this.delegate2().remove(key, oldValue);
  }

  @Override
  public V replace(K key, V newValue) {
    return this.delegate2().replace(key, newValue);
  }

  @Override
  public boolean replace(K key, V oldValue, V newValue) {
    return this.delegate2().replace(key, oldValue, newValue);
  }

  /**
   * Called on every forwarded operation, so each call should return the same backing map for
   * consistent results.
   */
  public abstract ConcurrentMap<K, V> delegate2();

  public ForwardingConcurrentMap() {
    super();
  }
}
