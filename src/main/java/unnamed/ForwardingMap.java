/*
 * Map base that passes every operation to whatever map delegate() returns, calling delegate()
 * again each time. A subclass supplies the map and overrides only the operations it wants to
 * change.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ForwardingMap<K, V> extends ValueHolder2 implements Map<K, V> {
	
	/**
	 * Called on every operation, so the subclass can return a fixed map or a different one per
	 * call.
	 */
	public abstract Map<K, V> delegate();
	
	@Override
	public void clear() {
		delegate().clear();
	}

	@Override
	public boolean containsKey(Object key) {
		return delegate().containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return delegate().containsValue(value);
	}
	
	/**
	 * The returned views belong to the delegate, so changes made through them bypass any overrides
	 * of put or remove here.
	 */
	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return delegate().entrySet();
	}

	/**
	 * Equal to itself, otherwise equal exactly when the delegate is; hashCode matches the
	 * delegate's so both stay consistent.
	 */
	@Override
	public boolean equals(Object object) {
		return object == this || delegate().equals(object);
	}

	@Override
	public V get(Object key) {
		return delegate().get(key);
	}

	@Override
	public int hashCode() {
		return delegate().hashCode();
	}

	@Override
	public boolean isEmpty() {
		return delegate().isEmpty();
	}

	@Override
	public Set<K> keySet() {
		return delegate().keySet();
	}

	@Override
	public V put(K key, V value) {
		return delegate().put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		delegate().putAll(m);
	}

	@Override
	public V remove(Object key) {
		return delegate().remove(key);
	}

	@Override
	public int size() {
		return delegate().size();
	}

	@Override
	public Collection<V> values() {
		return delegate().values();
	}

}
