/*
 * Typed key for a KeyValueStore3: each accessor passes this Prop to the store. Equality and
 * hashing use only the key, so Props of different value types that share one key are equal.
 */
package unnamed;

public class Prop<T> {

	public static <T> Prop<T> of(String key) {
		return new Prop<>(key);
	}
	
	public final String key;

	public Prop(String key) {
		this.key = key;
	}

	public T readValue(KeyValueStore3 store) {
		return store.get(this);
	}

	public T writeValue(KeyValueStore3 store, T value) {
		// Returns the store's getOrDefault result for this key, with value as the default.
		return store.getOrDefault(this, value);
	}
	
	public T requireValue(KeyValueStore3 store) {
		T value = readValue(store);
		if (value != null) {
			return value;
		}
		// A missing value is passed to Requirements.reportMissing, and null is returned if that
		// call returns.
		Requirements.reportMissing(key);
		return null;
	}
	
	public void setValue(KeyValueStore3 store, T value) {
		store.put(this, value);
	}
	
	@Override
	public String toString() {
		return "Prop{" +
				"name='" + key + '\'' +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Prop<?> prop = (Prop<?>) o;

		return key.equals(prop.key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
	
}
