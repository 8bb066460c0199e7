/*
 * Adapts the array-backed map of ArrayMap3 to java.util.Map. It adds key, value and entry views
 * that read and change the same map through index-based superclass calls such as keyAt, valueAt,
 * removeAt and indexOf. Each view is created on first request and cached in a field, so repeated
 * calls return the same object. Iterators take the size when they are created and step by index,
 * adjusting that index when an entry is removed through them. Object-typed Map methods cast their
 * argument and hand it to the typed superclass methods.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("UnusedDeclaration")
public class ArrayMap<K, V> extends ArrayMap3<K, V> implements Map<K, V> {

    /**
     * Cached views, null until keySet, values or entrySet first builds them; each reads the live
     * map rather than a copy.
     */
    public ArrayMap<K, V>.KeySet keySetView;
    public ArrayMap<K, V>.ValueCollection valuesView;
    public ArrayMap<K, V>.EntrySet entrySetView;

    /**
     * Only iterator and size are defined here; contains, remove and the other Set operations come
     * from AbstractSet and run over the entry iterator.
     */
    public final class EntrySet extends AbstractSet<Entry<K, V>> {
        public Iterator<Entry<K, V>> iterator() {
            return new ArrayMap.EntryIterator();
        }

        public int size() {
            return ArrayMap.this.size();
        }
    }

    /**
     * Walks entries by index and acts as the returned Map.Entry itself, so every next() hands back
     * this same object and its getters read whatever index the iterator is at now. canRemove is
     * set by next and cleared by remove, and the Entry methods require it to be set.
     */
    public final class EntryIterator implements Iterator<Entry<K, V>>, Entry<K, V> {
        public int endIndex;
        public int currentIndex;
        public boolean canRemove;

        public EntryIterator(){
            // The last index comes from the size at creation; an empty map gives -1, so hasNext is
            // false at once. Starting at -1 makes the first next land on index 0.
            this.endIndex = ArrayMap.this.size()-1;
            this.currentIndex = -1;
        }

        /**
         * Compares the key and value at the current index with those of any Map.Entry through
         * ArrayUtils2.equal.
         */
        public boolean equals(Object o) {
            if(!this.canRemove) {
                StateErrors.fail("This container does not support retaining Map.Entry objects");
                return false;
            } else if(!(o instanceof Entry)) {
                return false;
            } else {
                Entry e = (Entry)o;
                return ArrayUtils2.equal(e.getKey(), ArrayMap.this.keyAt(this.currentIndex)) && ArrayUtils2.equal(e.getValue(), ArrayMap.this.valueAt(this.currentIndex));
            }
        }

        public Entry<K, V> next() {
            if(this.hasNext()) {
                ++this.currentIndex;
                this.canRemove = true;
                return this;
            } else {
                Exceptions4.throwNoSuchElement();
                return null;
            }
        }

        public K getKey() {
            if(this.canRemove) {
                return ArrayMap.this.keyAt(this.currentIndex);
            } else {
                StateErrors.fail("This container does not support retaining Map.Entry objects");
                return null;
            }
        }

        public V getValue() {
            if(this.canRemove) {
                return ArrayMap.this.valueAt(this.currentIndex);
            } else {
                StateErrors.fail("This container does not support retaining Map.Entry objects");
                return null;
            }
        }

        public boolean hasNext() {
            return this.currentIndex < this.endIndex;
        }

        public int hashCode() {
            if(this.canRemove) {
                K key = ArrayMap.this.keyAt(this.currentIndex);
                V value = ArrayMap.this.valueAt(this.currentIndex);
                // Key hash XOR value hash, with null counting as 0, as Map.Entry requires so that
                // equal entries hash alike.
                return (key == null? 0:key.hashCode()) ^ (value == null? 0:value.hashCode());
            } else {
                StateErrors.fail("This container does not support retaining Map.Entry objects");
                return 0;
            }
        }

        public void remove() {
            if(this.canRemove) {
                // Removes the current entry, then steps the index back so the following next
                // returns the entry that moved into this slot. Example: size 3 gives endIndex 2;
                // two calls to next leave index 1; remove makes the index 0 and endIndex 1, and
                // next then goes to index 1, the former third entry. Clearing canRemove blocks a
                // second remove before the next call to next.
                ArrayMap.this.removeAt(this.currentIndex--);
                --this.endIndex;
                this.canRemove = false;
            } else {
                Failures3.fail();
            }

        }

        public V setValue(V object) {
            if(this.canRemove) {
                // Writes the new value at the current index through setValueAt and returns what
                // that call returns.
                return ArrayMap.this.setValueAt(this.currentIndex, object);
            } else {
                StateErrors.fail("This container does not support retaining Map.Entry objects");
                return null;
            }
        }

        public String toString() {
            return this.getKey() + "=" + this.getValue();
        }
    }

    /**
     * Equal when other is the same object, or a Set of the same size that this set fully contains.
     * A NullPointerException or ClassCastException from containsAll yields false rather than
     * propagating.
     */
    public static <T> boolean setEquals(Set<T> thisSet, Object other) {
        if(thisSet == other) {
            return true;
        } else if(other instanceof Set) {
            Set otherSet = (Set)other;

            try {
                int e = thisSet.size();
                int j = otherSet.size();
                if(e == j && thisSet.containsAll(otherSet)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    public boolean containsKey(Object key) {
        // The cast to K is unchecked under erasure, so no type check happens here; the same holds
        // for the casts in containsValue, get and remove.
        return super.containsKey((K)key);
    }

    public boolean containsValue(Object value) {
        return super.containsValue((V)value);
    }

    /**
     * Live key view: additions are refused, and every removal goes through the outer map and drops
     * the whole entry.
     */
    public final class KeySet implements Set<K> {
        public KeySet() {
        }

        public boolean add(K e) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> c) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            ArrayMap.this.clear();
        }

        public boolean contains(Object o) {
            return ArrayMap.this.containsKey(o);
        }

        public boolean containsAll(Collection<?> c) {
            return ArrayMap.this.containsAllKeys(c);
        }

        public boolean equals(Object object) {
            return ArrayMap.setEquals(this, object);
        }

        public int hashCode() {
            int result = 0;

            // Sums the key hashes, with null counting as 0, which matches Set.hashCode, so the
            // result equals that of any equal key set.
            for(int i = ArrayMap.this.size() - 1; i >= 0; --i) {
                Object key = ArrayMap.this.keyAt(i);
                result += key == null?0:key.hashCode();
            }
            return result;
        }

        public boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        public Iterator<K> iterator() {
            return new ArrayMap.KeyIterator();
        }

        public boolean remove(Object object) {
            // Finds the key's index and removes the whole entry there; returns false when the key
            // is absent.
            int index = ArrayMap.this.indexOf((K)object);
            if(index >= 0) {
                ArrayMap.this.removeAt(index);
                return true;
            } else {
                return false;
            }
        }

        public boolean removeAll(Collection<?> c) {
            return ArrayMap.this.removeAllKeys(c);
        }

        public boolean retainAll(Collection<?> c) {
            return ArrayMap.this.retainAllKeys(c);
        }

        public int size() {
            return ArrayMap.this.size();
        }

        public <T> T[] toArray(T[] array) {
            int size = this.size();
            // A too-small array is replaced by a new one of the same component type and exact
            // size. A larger one gets null right after the last key, as Collection.toArray
            // specifies.
            if(array.length < size) {
                array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
            }

            for(int i = 0; i < size; ++i) {
                array[i] = (T)ArrayMap.this.keyAt(i);
            }

            if(array.length > size) {
                array[size] = null;
            }
            return array;
        }

        public Object[] toArray() {
            int size = ArrayMap.this.size();
            Object[] result = new Object[size];

            for(int i = 0; i < size; ++i) {
                result[i] = ArrayMap.this.keyAt(i);
            }

            return result;
        }
    }

    public Set<K> keySet() {
        ArrayMap.KeySet set;
        // Assigns and tests in one step; the first call builds the view and stores it, so later
        // calls return the same instance.
        if((set = this.keySetView) == null) {
            set = new ArrayMap.KeySet();
            this.keySetView = set;
        }
        return set;
    }

    public Set<Entry<K, V>> entrySet() {
        ArrayMap.EntrySet set;
        if((set = this.entrySetView) == null) {
            set = new ArrayMap.EntrySet();
            this.entrySetView = set;
        }
        return set;
    }

    /**
     * Returns true once the iterator runs out and false at the first element that is not a key; an
     * empty collection gives true.
     */
    public boolean containsAllKeys(Collection<?> collection) {
        Iterator e = collection.iterator();

        Object next;
        do {
            if(!e.hasNext()) {
                return true;
            }

            next = e.next();
        } while(this.containsKey(next));

        return false;
    }

    public V get(Object key) {
        return super.get((K)key);
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        // Grows storage once to fit both maps before inserting. Keys already present still go
        // through put, so the final size can be smaller than the sum.
        this.ensureCapacity(this.size() + map.size());
        Iterator<? extends Map.Entry<? extends K, ? extends V>> entries = map.entrySet().iterator();

        while(entries.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = entries.next();
            this.put(entry.getKey(), entry.getValue());
        }
    }

    public V remove(Object key) {
        return super.remove((K)key);
    }

    /**
     * Removes each element as a key and reports whether the size changed; elements that are not
     * keys change nothing.
     */
    public boolean removeAllKeys(Collection<?> collection) {
        int originalSize = this.size();
        Iterator i = collection.iterator();

        while(i.hasNext()) {
            Object next = i.next();
            this.remove(next);
        }

        return originalSize != this.size();
    }

    public Collection<V> values() {
        ArrayMap.ValueCollection collection;
        if((collection = this.valuesView) == null) {
            collection = new ArrayMap.ValueCollection();
            this.valuesView = collection;
        }
        return collection;
    }

    public boolean retainAllKeys(Collection<?> collection) {
        int originalSize = this.size();

        // Walks from the end so that removing index i leaves the not-yet-visited lower indices
        // unchanged.
        for(int i = this.size() - 1; i >= 0; --i) {
            if(!collection.contains(this.keyAt(i))) {
                this.removeAt(i);
            }
        }
        return originalSize != this.size();
    }

    /**
     * Index iterator over keys; the superclass gets the size at creation, and removal through it
     * removes the whole entry.
     */
    public final class KeyIterator extends IndexedIterator<K> {

        public K elementAt(int index) {
            return ArrayMap.this.keyAt(index);
        }

        public void removeAtIndex(int index) {
            ArrayMap.this.removeAt(index);
        }
        public KeyIterator(){
            super(ArrayMap.this.size());
        }
    }

    /**
     * Like KeyIterator but yields values; removing one removes its entry.
     */
    public final class ValueIterator extends IndexedIterator<V> {

        public V elementAt(int index) {
            return ArrayMap.this.valueAt(index);
        }

        public void removeAtIndex(int index) {
            ArrayMap.this.removeAt(index);
        }
        public ValueIterator() {
            super(ArrayMap.this.size());
        }
    }

    /**
     * Live values view. contains and remove search with indexOfValue, so remove drops only the
     * entry at the first matching index.
     */
    public final class ValueCollection implements Collection<V> {

        public ValueCollection() {
        }

        public boolean add(V e) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> c) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            ArrayMap.this.clear();
        }

        public boolean contains(Object o) {
            return ArrayMap.this.indexOfValue((V)o) >= 0;
        }

        public boolean containsAll(Collection<?> c) {
            Iterator iterator = c.iterator();

            Object next;
            do {
                if(!iterator.hasNext()) {
                    return true;
                }

                next = iterator.next();
            } while(this.contains(next));

            return false;
        }

        public boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        public Iterator<V> iterator() {
            return new ArrayMap.ValueIterator();
        }

        public boolean remove(Object o) {
            int index = ArrayMap.this.indexOfValue((V)o);
            if(index >= 0) {
                ArrayMap.this.removeAt(index);
                return true;
            } else {
                return false;
            }
        }

        public boolean removeAll(Collection<?> c) {
            // Loops forward, and after removeAt(i) decrements both i and size, so index i is
            // checked again and the bound follows the smaller map; this expects removeAt to shift
            // later entries down by one. Example: values a, b, a with c holding a removes index 0,
            // rechecks the new index 0 (b), then removes the a now at index 1.
            boolean changed = false;
            int size = ArrayMap.this.size();

            for(int i = 0; i < size; ++i) {
                if(c.contains(ArrayMap.this.valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    --i;
                    --size;
                    changed = true;
                }
            }
            return changed;
        }

        public boolean retainAll(Collection<?> c) {
            // Uses the same index adjustment as removeAll, but removes the values the collection
            // lacks.
            boolean changed = false;
            int size = ArrayMap.this.size();
            for(int i = 0; i < size; ++i) {
                if(!c.contains(ArrayMap.this.valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    --i;
                    --size;
                    changed = true;
                }
            }
            return changed;
        }

        public int size() {
            return ArrayMap.this.size();
        }

        /**
         * Same sizing and trailing-null rule as the key set's toArray, filled from valueAt.
         */
        public <T> T[] toArray(T[] array) {
            int size = this.size();
            if(array.length < size) {
                array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
            }

            for(int i = 0; i < size; ++i) {
                array[i] = (T)ArrayMap.this.valueAt(i);
            }

            if(array.length > size) {
                array[size] = null;
            }

            return array;
        }

        public Object[] toArray() {
            int size = ArrayMap.this.size();
            Object[] result = new Object[size];

            for(int i = 0; i < size; ++i) {
                result[i] = ArrayMap.this.valueAt(i);
            }

            return result;
        }
    }

    public ArrayMap() {
    }

    /**
     * Passes the initial capacity to the superclass.
     */
    public ArrayMap(int capacity) {
        super(capacity);
    }

    /**
     * Builds this map from another ArrayMap3 through the superclass constructor.
     */
    public ArrayMap(ArrayMap3 map) {
        super(map);
    }
}
