/*
 * Adds the java.util.Map interface on top of SimpleArrayMap, which keeps keys and values in
 * parallel arrays addressed by index. The key set, value collection and entry set are views: each
 * is created on first request, cached, and reads and writes straight through to the map, while
 * adding through a view is refused. Every view and iterator walks entries by index with keyAt,
 * valueAt and removeAt, so removals shift later entries down and the loops adjust their counters
 * to match. The entry iterator doubles as the entry it returns, so an entry is only usable until
 * the iterator moves on.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import androidx.collection.SimpleArrayMap;

public class IndexedHashMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
	/**
	 * Each view is built lazily once per map and then reused, so repeated keySet, values or
	 * entrySet calls return the same object.
	 */
	public KeySet keySetView;
	public Values valuesView;
	public EntrySet entrySetView;

	public IndexedHashMap() {
		super();
	}

	public IndexedHashMap(int initialCapacity) {
		super(initialCapacity);
	}

	public IndexedHashMap(SimpleArrayMap map) {
		super(map);
	}

	/**
	 * Sets are equal when sizes match and one contains all of the other; for example {a,b} against
	 * {a,b,c} fails on size before containsAll runs. A NullPointerException or ClassCastException
	 * thrown by containsAll counts as not equal.
	 */
	public static <T> boolean setEquals(Set<T> set, Object other) {
		if (set == other) return true;
		if (other instanceof Set) {
			Set otherSet = (Set) other;
			try {
				return set.size() == otherSet.size() && set.containsAll(otherSet);
			} catch (NullPointerException e) {
				return false;
			} catch (ClassCastException e) {
				return false;
			}
		}
		return false;
	}

	@Override
	public boolean containsKey(Object key) {
		// The cast is unchecked and erased at runtime, so any object reaches the SimpleArrayMap
		// lookup unchanged.
		return super.containsKey((K) key);
	}

	@Override
	public boolean containsValue(Object value) {
		return super.containsValue((V) value);
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		EntrySet entrySet = this.entrySetView;
		if (entrySet == null) {
			entrySet = new EntrySet();
			this.entrySetView = entrySet;
		}
		return entrySet;
	}

	public boolean containsAllElements(Collection<?> collection) {
		Iterator<?> it = collection.iterator();
		while (it.hasNext()) {
			if (!containsKey(it.next())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public V get(Object key) {
		return super.get((K) key);
	}

	@Override
	public Set<K> keySet() {
		KeySet keySet = this.keySetView;
		if (keySet == null) {
			keySet = new KeySet();
			this.keySetView = keySet;
		}
		return keySet;
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		// Growing once up front avoids repeated array growth during the puts; keys already present
		// are overwritten, so the final size can be below size() plus map.size().
		ensureCapacity(size() + map.size());
		for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public V remove(Object key) {
		return super.remove((K) key);
	}

	/**
	 * Reports whether anything was removed by comparing sizes before and after; keys that are
	 * absent or repeated in the collection simply change nothing.
	 */
	public boolean removeAllElements(Collection<?> collection) {
		int size = size();
		for (Object key : collection) {
			remove(key);
		}
		return size != size();
	}

	@Override
	public Collection<V> values() {
		Values values = this.valuesView;
		if (values == null) {
			values = new Values();
			this.valuesView = values;
		}
		return values;
	}

	public boolean retainAllElements(Collection<?> collection) {
		int size = size();
		// Walking from the end keeps the remaining lower indices valid when removeAt shifts later
		// entries down.
		for (int i = size() - 1; i >= 0; i--) {
			if (!collection.contains(keyAt(i))) {
				removeAt(i);
			}
		}
		return size != size();
	}

	public final class KeySet implements Set<K> {
		public KeySet() {
		}

		@Override
		public boolean add(K key) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean addAll(Collection<? extends K> collection) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() {
			IndexedHashMap.this.clear();
		}

		@Override
		public boolean contains(Object key) {
			return IndexedHashMap.this.containsKey(key);
		}

		@Override
		public boolean containsAll(Collection<?> collection) {
			return IndexedHashMap.this.containsAllElements(collection);
		}

		@Override
		public boolean equals(Object other) {
			return IndexedHashMap.setEquals(this, other);
		}

		/**
		 * Sums the key hashes with null as 0, which matches the Set hashCode contract so equal key
		 * sets hash alike.
		 */
		@Override
		public int hashCode() {
			int hash = 0;
			for (int i = IndexedHashMap.this.size() - 1; i >= 0; i--) {
				K key = IndexedHashMap.this.keyAt(i);
				hash += key == null ? 0 : key.hashCode();
			}
			return hash;
		}

		@Override
		public boolean isEmpty() {
			return IndexedHashMap.this.isEmpty();
		}

		@Override
		public Iterator<K> iterator() {
			return new KeyIterator();
		}

		@Override
		public boolean remove(Object key) {
			int keyIndex = IndexedHashMap.this.indexOfKey((K) key);
			if (keyIndex >= 0) {
				IndexedHashMap.this.removeAt(keyIndex);
				return true;
			}
			return false;
		}

		@Override
		public boolean removeAll(Collection<?> collection) {
			return IndexedHashMap.this.removeAllElements(collection);
		}

		@Override
		public boolean retainAll(Collection<?> collection) {
			return IndexedHashMap.this.retainAllElements(collection);
		}

		@Override
		public int size() {
			return IndexedHashMap.this.size();
		}

		@Override
		public Object[] toArray() {
			int size = IndexedHashMap.this.size();
			Object[] array = new Object[size];
			for (int i = 0; i < size; i++) {
				array[i] = IndexedHashMap.this.keyAt(i);
			}
			return array;
		}

		@Override
		public <T> T[] toArray(T[] array) {
			// A too-short array is replaced by a new one of the same component type; a longer one
			// gets null just past the last key, so 2 keys into a length-4 array fill slots 0 and
			// 1, null slot 2 and leave slot 3 untouched.
			int size = size();
			if (array.length < size) {
				array = (T[]) ((Object[]) Array.newInstance(array.getClass().getComponentType(), size));
			}
			for (int i = 0; i < size; i++) {
				array[i] = (T) IndexedHashMap.this.keyAt(i);
			}
			if (array.length > size) {
				array[size] = null;
			}
			return array;
		}
	}

	public final class Values implements Collection<V> {
		public Values() {
		}

		@Override
		public boolean add(V v) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean addAll(Collection<? extends V> collection) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() {
			IndexedHashMap.this.clear();
		}

		@Override
		public boolean contains(Object value) {
			// Matching by value is a linear scan through indexOfValue.
			return IndexedHashMap.this.indexOfValue((V) value) >= 0;
		}

		@Override
		public boolean containsAll(Collection<?> collection) {
			Iterator<?> it = collection.iterator();
			while (it.hasNext()) {
				if (!contains(it.next())) {
					return false;
				}
			}
			return true;
		}

		@Override
		public boolean isEmpty() {
			return IndexedHashMap.this.isEmpty();
		}

		@Override
		public Iterator<V> iterator() {
			return new ValueIterator();
		}

		@Override
		public boolean remove(Object value) {
			// Only the first entry holding an equal value is removed, even if others share it.
			int valueIndex = IndexedHashMap.this.indexOfValue((V) value);
			if (valueIndex >= 0) {
				IndexedHashMap.this.removeAt(valueIndex);
				return true;
			}
			return false;
		}

		@Override
		public boolean removeAll(Collection<?> collection) {
			int size = IndexedHashMap.this.size();
			boolean changed = false;
			int i = 0;
			// After removeAt the next entry slides into index i, so i and size step back to
			// recheck that slot; removing x from values [x,x,y] deletes at 0 twice, then keeps y.
			while (i < size) {
				if (collection.contains(IndexedHashMap.this.valueAt(i))) {
					IndexedHashMap.this.removeAt(i);
					i--;
					size--;
					changed = true;
				}
				i++;
			}
			return changed;
		}

		@Override
		public boolean retainAll(Collection<?> collection) {
			int size = IndexedHashMap.this.size();
			boolean changed = false;
			int i = 0;
			while (i < size) {
				if (!collection.contains(IndexedHashMap.this.valueAt(i))) {
					IndexedHashMap.this.removeAt(i);
					i--;
					size--;
					changed = true;
				}
				i++;
			}
			return changed;
		}

		@Override
		public int size() {
			return IndexedHashMap.this.size();
		}

		@Override
		public Object[] toArray() {
			int size = IndexedHashMap.this.size();
			Object[] array = new Object[size];
			for (int i = 0; i < size; i++) {
				array[i] = IndexedHashMap.this.valueAt(i);
			}
			return array;
		}

		@Override
		public <T> T[] toArray(T[] array) {
			int size = size();
			if (array.length < size) {
				array = (T[]) ((Object[]) Array.newInstance(array.getClass().getComponentType(), size));
			}
			for (int i = 0; i < size; i++) {
				array[i] = (T) IndexedHashMap.this.valueAt(i);
			}
			if (array.length > size) {
				array[size] = null;
			}
			return array;
		}
	}

	/**
	 * AbstractSet supplies contains, equals, hashCode and removal on top of this iterator and
	 * size.
	 */
	public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
		public EntrySet() {
		}

		@Override
		public Iterator<Map.Entry<K, V>> iterator() {
			return new EntryIterator();
		}

		@Override
		public int size() {
			return IndexedHashMap.this.size();
		}
	}

	/**
	 * Supplies the shared index-based iterator with key reads and deletions from the map.
	 */
	public final class KeyIterator extends IndexedArrayIterator<K> {
		public KeyIterator() {
			super(IndexedHashMap.this.size());
		}

		@Override
		public K elementAt(int i) {
			return IndexedHashMap.this.keyAt(i);
		}

		@Override
		public void removeAt(int i) {
			IndexedHashMap.this.removeAt(i);
		}
	}

	public final class ValueIterator extends IndexedArrayIterator<V> {
		public ValueIterator() {
			super(IndexedHashMap.this.size());
		}

		@Override
		public V elementAt(int i) {
			return IndexedHashMap.this.valueAt(i);
		}

		@Override
		public void removeAt(int i) {
			IndexedHashMap.this.removeAt(i);
		}
	}

	// The iterator itself serves as the entry for the current position.
	public final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
		/**
		 * index is the current position, -1 before the first next; last is the highest index still
		 * to visit and drops on each remove; valid is true only between next and remove.
		 */
		public int index;
		public int last;
		public boolean valid;

		public EntryIterator() {
			this.last = IndexedHashMap.this.size() - 1;
			this.index = -1;
		}

		@Override
		public boolean equals(Object other) {
			if (!this.valid) {
				// Because the same object is reused for every position, entry methods called
				// before next or after remove report a failure through Errors.fail instead of
				// reading a stale index.
				Errors.fail("This container does not support retaining Map.Entry objects");
				return false;
			} else if (!(other instanceof Map.Entry)) {
				return false;
			} else {
				Map.Entry entry = (Map.Entry) other;
				return ArrayUtils6.contentEquals(entry.getKey(), IndexedHashMap.this.keyAt(this.index)) && ArrayUtils6.contentEquals(entry.getValue(), IndexedHashMap.this.valueAt(this.index));
			}
		}

		@Override
		public K getKey() {
			if (!this.valid) {
				Errors.fail("This container does not support retaining Map.Entry objects");
				return null;
			}
			return IndexedHashMap.this.keyAt(this.index);
		}

		@Override
		public V getValue() {
			if (!this.valid) {
				Errors.fail("This container does not support retaining Map.Entry objects");
				return null;
			}
			return IndexedHashMap.this.valueAt(this.index);
		}

		@Override
		public boolean hasNext() {
			// last is fixed at creation and only lowered by this iterator's own remove, so other
			// changes to the map are not tracked.
			return this.index < this.last;
		}

		@Override
		public int hashCode() {
			if (this.valid) {
				K keyAt = IndexedHashMap.this.keyAt(this.index);
				V valueAt = IndexedHashMap.this.valueAt(this.index);
				int i = 0;
				// Key hash XOR value hash with null as 0, the Map.Entry hashCode rule, so it
				// equals what other maps compute for the same pair.
				int hashCode = keyAt == null ? 0 : keyAt.hashCode();
				if (valueAt != null) {
					i = valueAt.hashCode();
				}
				return hashCode ^ i;
			} else {
				Errors.fail("This container does not support retaining Map.Entry objects");
				return 0;
			}
		}

		@Override
		public Map.Entry<K, V> next() {
			if (hasNext()) {
				this.index++;
				this.valid = true;
				// Returns itself, so every entry handed out is this one object, now pointing at
				// the new index.
				return this;
			}
			NoSuchElementThrower.throwNoSuchElement();
			return null;
		}

		@Override
		public void remove() {
			if (this.valid) {
				// Later entries shift down after removeAt, so both counters drop and the next call
				// lands on the element that followed; with size 3, removing at index 1 leaves
				// index 0 and last 1, and next returns the former third entry at index 1.
				IndexedHashMap.this.removeAt(this.index);
				this.index--;
				this.last--;
				this.valid = false;
				return;
			}
			// Calling remove without a fresh next, or twice in a row, throws through Errors4.
			Errors4.throwIllegalState();
		}

		@Override
		public V setValue(V v) {
			if (this.valid) {
				// Writes straight into the map and returns the value it replaced.
				return IndexedHashMap.this.setValueAt(this.index, v);
			}
			Errors.fail("This container does not support retaining Map.Entry objects");
			return null;
		}

		@Override
		public String toString() {
			// Goes through getKey and getValue, so it also fails when no current entry is valid.
			return getKey() + "=" + getValue();
		}
	}
}
