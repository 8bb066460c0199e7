/*
 * Keeps key/value pairs in one Object array, the key of pair i at slot 2i and its value at slot
 * 2i+1, with size counting pairs and every lookup a linear scan. Some methods take raw slot
 * offsets (indexOfKey, valueAtOffset, setKeyValue, removeAtOffset) and others take pair indexes
 * (indexOf, keyAt, valueAt, setValueAt, insertAt, removeAt), converting by a one-bit shift. A
 * missing key is reported as slot -2, so adding one or shifting right still gives a negative
 * number that the range checks reject. The entry set, its iterator and its entries read the live
 * array by pair index instead of holding copies.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * An array-based {@link Map} implementation that stores keys and values interleaved
 * in a single array, using linear search for lookups.
 *
 * @param <K> the type of keys maintained by this map
 * @param <V> the type of mapped values
 */
public class ArrayMap2<K, V> extends AbstractMap<K, V> implements Cloneable {
    /**
     * Null before the first insert and after clear; ensureCapacity always picks an even length, so
     * a pair never straddles the end.
     */
    public Object[] array;
    /**
     * Counts pairs, so the used slots are 0 through 2*size-1.
     */
    public int size;

    public static <K, V> ArrayMap2<K, V> create() {
        return new ArrayMap2<>();
    }

    /**
     * Keeps the current array only when it holds pairs and already has slotCount slots. Otherwise
     * it allocates a new array and copies the 2*size used slots, so slotCount must be at least
     * that.
     */
    public final void allocArrays(int slotCount) {
        if (slotCount == 0) {
            this.array = null;
            return;
        }
        int pairCount = this.size;
        Object[] oldArray = this.array;
        if (pairCount == 0 || slotCount != oldArray.length) {
            this.array = new Object[slotCount];
            if (pairCount != 0) {
                System.arraycopy(oldArray, 0, this.array, 0, pairCount << 1);
            }
        }
    }

    /**
     * Negative offsets give null rather than an exception, which is how get returns null for a
     * missing key (-2 + 1 = -1).
     */
    public final V valueAtOffset(int offset) {
        if (offset < 0) {
            return null;
        }
        return (V) this.array[offset];
    }

    public final void setKeyValue(int offset, K k, V v) {
        Object[] objArr = this.array;
        objArr[offset] = k;
        objArr[offset + 1] = v;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V get(Object key) {
        return valueAtOffset(indexOfKey(key) + 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V remove(Object key) {
        return removeAtOffset(indexOfKey(key));
    }

    public final int indexOf(K k) {
        return indexOfKey(k) >> 1;
    }

    public final K keyAt(int offset) {
        if (offset < 0 || offset >= this.size) {
            return null;
        }
        return (K) this.array[offset << 1];
    }

    /**
     * Matches a null key by identity and any other key with equals called on the argument,
     * returning the even slot of the first match.
     */
    public final int indexOfKey(Object key) {
        int slotCount = this.size << 1;
        Object[] objArr = this.array;
        for (int offset = 0; offset < slotCount; offset += 2) {
            Object storedKey = objArr[offset];
            if (key == null) {
                if (storedKey == null) {
                    return offset;
                }
            } else if (key.equals(storedKey)) {
                return offset;
            }
        }
        return -2;
    }

    /**
     * Works on a pair index: at size it appends and grows size by one, and below size it
     * overwrites that pair. Example: size 3, insertAt(3) ensures 4 pairs (8 slots), fills slots 6
     * and 7, and sets size to 4. Returns the previous value, which is null for a freshly grown or
     * cleared slot.
     */
    public final V insertAt(int offset, K k, V v) {
        if (offset < 0) {
            throw new IndexOutOfBoundsException();
        }
        int i = offset + 1;
        ensureCapacity(i);
        int keyOffset = offset << 1;
        V valueAtOffset = valueAtOffset(keyOffset + 1);
        setKeyValue(keyOffset, k, v);
        if (i > this.size) {
            this.size = i;
        }
        return valueAtOffset;
    }

    /**
     * Expects an even key slot. Later pairs slide down two slots and the old last pair is nulled,
     * so no stale references stay behind. Example: size 3 (6 slots), offset 2: tail 6-2-2=2, slots
     * 4-5 move to 2-3, slots 4-5 are then cleared, and size becomes 2.
     */
    public final V removeAtOffset(int offset) {
        int i = this.size << 1;
        if (offset < 0 || offset >= i) {
            return null;
        }
        V valueAtOffset = valueAtOffset(offset + 1);
        Object[] objArr = this.array;
        int tailLength = (i - offset) - 2;
        if (tailLength != 0) {
            System.arraycopy(objArr, offset + 2, objArr, offset, tailLength);
        }
        this.size--;
        setKeyValue(i - 2, null, null);
        return valueAtOffset;
    }

    public final V setValueAt(int offset, V v) {
        int i = this.size;
        if (offset < 0 || offset >= i) {
            throw new IndexOutOfBoundsException();
        }
        int valueOffset = (offset << 1) + 1;
        V valueAtOffset = valueAtOffset(valueOffset);
        this.array[valueOffset] = v;
        return valueAtOffset;
    }

    public final V valueAt(int offset) {
        if (offset < 0 || offset >= this.size) {
            return null;
        }
        return valueAtOffset((offset << 1) + 1);
    }

    public final V removeAt(int offset) {
        return removeAtOffset(offset << 1);
    }

    /**
     * Counts pairs. A short array grows to half its length times three plus one, bumped to even,
     * or to exactly the needed slots if that is larger. Example: length 8 with 5 pairs needed (10
     * slots): 4*3+1=13, bumped to 14. An empty map needing one pair gets 2 slots.
     */
    public final void ensureCapacity(int minimumCapacity) {
        if (minimumCapacity < 0) {
            throw new IndexOutOfBoundsException();
        }
        Object[] objArr = this.array;
        int required = minimumCapacity << 1;
        int i = objArr == null ? 0 : objArr.length;
        if (required > i) {
            int grown = ((i / 2) * 3) + 1;
            if (grown % 2 != 0) {
                grown++;
            }
            allocArrays(grown >= required ? grown : required);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public void clear() {
        this.size = 0;
        this.array = null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        return -2 != indexOfKey(key);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object value) {
        int slotCount = this.size << 1;
        Object[] objArr = this.array;
        for (int offset = 1; offset < slotCount; offset += 2) {
            Object storedValue = objArr[offset];
            if (value == null ? storedValue == null : value.equals(storedValue)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V put(K k, V v) {
        // indexOf gives -1 for an absent key, which becomes the append position size; a present
        // key has its value replaced in place.
        int indexOf = indexOf(k);
        if (indexOf == -1) {
            indexOf = this.size;
        }
        return insertAt(indexOf, k, v);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.size;
    }

    @Override // java.util.AbstractMap
    public ArrayMap2<K, V> clone() {
        try {
            ArrayMap2<K, V> copy = (ArrayMap2) super.clone();
            Object[] objArr = this.array;
            // A separate array keeps later inserts and removals on either map from reaching the
            // other; the key and value objects themselves stay shared.
            if (objArr != null) {
                int length = objArr.length;
                Object[] arrayCopy = new Object[length];
                copy.array = arrayCopy;
                System.arraycopy(objArr, 0, arrayCopy, 0, length);
            }
            return copy;
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * An iterator for the {@link EntrySet}.
     */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        public int cursor;
        /**
         * Set by remove and cleared by next, so remove throws when called twice in a row. It also
         * throws before any next, because cursor - 1 is then -1.
         */
        public boolean removable;

        @Override
        public boolean hasNext() {
            return this.cursor < ArrayMap2.this.size;
        }

        @Override
        public Map.Entry<K, V> next() {
            int i = this.cursor;
            if (i != ArrayMap2.this.size) {
                this.cursor++;
                this.removable = false;
                return new MapEntry(i);
            }
            throw new java.util.NoSuchElementException();
        }

        @Override
        public void remove() {
            int i = this.cursor - 1;
            if (this.removable || i < 0) {
                throw new IllegalStateException();
            }
            // removeAt shifts later pairs down one index, so the cursor steps back to the next
            // unseen pair. Example: after pairs 0 and 1 were returned, cursor is 2; removing pair
            // 1 moves pair 2 to index 1, and cursor becomes 1.
            ArrayMap2.this.removeAt(i);
            this.cursor--;
            this.removable = true;
        }
    }

    /**
     * The set of entries (Map.Entry) contained in the map.
     */
    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return ArrayMap2.this.size;
        }
    }

    /**
     * A Map.Entry representing a single key-value pair in the map.
     * Changes made to the entry's value are reflected in the underlying map.
     */
    public final class MapEntry implements Map.Entry<K, V> {
        /**
         * Pair index into the live array. If earlier pairs are removed, the entry reads whichever
         * pair shifts into this index, and once the index reaches size, getKey and getValue return
         * null.
         */
        public int index;

        public MapEntry(int i) {
            this.index = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            return ObjectHelper.objectsEqual(getKey(), entry.getKey()) && ObjectHelper.objectsEqual(getValue(), entry.getValue());
        }

        @Override
        public K getKey() {
            return ArrayMap2.this.keyAt(this.index);
        }

        @Override
        public V getValue() {
            return ArrayMap2.this.valueAt(this.index);
        }

        @Override
        public int hashCode() {
            K key = getKey();
            V value = getValue();
            return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
        }

        @Override
        public V setValue(V v) {
            return ArrayMap2.this.setValueAt(this.index, v);
        }
    }
}
