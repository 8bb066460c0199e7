/*
 * Stores key–value pairs in two parallel arrays. hashes holds each key's hash code in ascending
 * order. keyValues holds the key of entry i at slot 2i and its value at slot 2i+1. Lookups
 * binary-search the hash array, then scan the run of equal hashes through indexOfHash or
 * indexOfNull. put, putAll2 and removeAt keep that order by inserting or deleting in place and
 * shifting the tail. Capacity grows by about half when full and can shrink when removals leave it
 * under a third used. equals accepts this class or any java.util.Map.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ArrayMap3<K, V> {

    /**
     * Number of live entries; hash slots from size on, and object slots from 2*size on, are spare
     * capacity.
     */
    public int size;
    /**
     * Key hash codes sorted ascending so binary search works, with null keys filed under 0; the
     * array length is the capacity.
     */
    public int[] hashes;
    /**
     * Interleaved keys and values, always twice as long as hashes.
     */
    public Object[] keyValues;

    public ArrayMap3() {
        this(0);
    }

    public ArrayMap3(int capacity) {
        // A capacity of zero reuses the shared empty arrays, so the first put grows straight to 4
        // slots.
        this.hashes = capacity == 0 ? ArrayUtils2.EMPTY_INTS : new int[capacity];
        this.keyValues = capacity == 0 ? ArrayUtils2.EMPTY_OBJECTS : new Object[capacity << 1];
    }

    public ArrayMap3(int capacity, int flags, DefaultConstructorMarker marker) {
        // When bit 1 of flags is set the given capacity is ignored, e.g. flags 1 with capacity 16
        // starts at capacity 0.
        this((flags & 1) != 0 ? 0 : capacity);
    }

    public ArrayMap3(ArrayMap3<? extends K, ? extends V> map) {
        this();
        // A null source just yields an empty map.
        if (map != null) {
            putAll2(map);
        }
    }

    public void putAll2(ArrayMap3<? extends K, ? extends V> map) {
        // getClass forces a NullPointerException when map is null.
        map.getClass();
        int N = map.size;

        // Reserving room for both maps up front avoids repeated growth inside put.
        ensureCapacity(size + N);
        // An empty target can take the source arrays verbatim because they are already sorted;
        // otherwise each entry goes through put, which keeps the order and overwrites values of
        // keys already present.
        if (size == 0) {
            if (N > 0) {
                ArrayUtils5.copyInts(map.hashes, hashes, 0, 0, N);
                ArrayUtils5.copyObjects(map.keyValues, keyValues, 0, 0, N << 1);
                size = N;
            }
        } else {
            for (int i = 0; i < N; i++) {
                put(map.keyAt(i), map.valueAt(i));
            }
        }
    }

    /**
     * Returns the entry index of key, or the bitwise complement of the slot where it belongs; hash
     * must equal key.hashCode().
     */
    public final int indexOfHash(K key, int hash) {
        int N = size;

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        // The search may land anywhere in a run of equal hashes, not necessarily at its start, so
        // both directions are scanned below.
        int index = ArrayUtils2.binarySearchInts(hashes, N, hash);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (KotlinStubsKt.objectsEqual(key, keyValues[index << 1])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (KotlinStubsKt.objectsEqual(key, keyValues[end << 1])) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (KotlinStubsKt.objectsEqual(key, keyValues[i << 1])) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return ~end;
    }

    /**
     * Same search as indexOfHash for the null key, which is filed under hash 0 and matched with ==
     * null because non-null keys may also hash to 0.
     */
    public final int indexOfNull() {
        int N = size;

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        int index = ArrayUtils2.binarySearchInts(hashes, N, 0);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (keyValues[index << 1] == null) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (keyValues[end << 1] == null) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (keyValues[i << 1] == null) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return ~end;
    }

    /**
     * Returns the previous value for an existing key, or null when a new entry was added.
     */
    public V put(K key, V value) {
        final int osize = size;
        int hash;
        int index;
        if (key != null) {
            hash = key.hashCode();
            index = indexOfHash(key, hash);
        } else {
            hash = 0;
            index = indexOfNull();
        }
        // put into map
        if (index >= 0) {
            // Existing key: only the value slot 2*index+1 changes, so the ordering is untouched.
            index = (index << 1) + 1;
            final V old = (V) keyValues[index];
            keyValues[index] = value;
            return old;
        }

        // Undo the complement to get the insertion slot.
        index = ~index;
        // grow map
        if (osize >= hashes.length) {
            // Growth steps: below 4 entries the capacity becomes 4, from 4 to 7 it becomes 8, and
            // from 8 on it grows by half, e.g. 8 to 12 and 12 to 18.
            final int n = osize >= 8 ? (osize + (osize >> 1)) : (osize >= 4 ? 8 : 4);

            hashes = Arrays.copyOf(hashes, n);
            keyValues = Arrays.copyOf(keyValues, n << 1);

            // A size different from the snapshot taken on entry means the map changed during this
            // call.
            if (osize != size) {
                ConcurrentModificationThrower.throwConcurrentModification();
                return null;
            }
        }

        // shift tails
        if (index < osize) {
            // Shift the entries from index onward up by one entry (two object slots) to open a gap
            // at index.
            ArrayUtils5.copyInts(hashes,     hashes, index + 1, index, osize);
            ArrayUtils5.copyObjects(keyValues, keyValues, (index + 1) << 1, index <<  1, size << 1);
        }

        // Checked again before writing, so a change made meanwhile or an array too small for the
        // slot is reported instead of overwriting entries.
        if (size == osize && index < hashes.length) {
            hashes[index] = hash;
            keyValues[index << 1] = key;
            keyValues[(index << 1) + 1] = value;
            size++;
        } else {
            ConcurrentModificationThrower.throwConcurrentModification();
        }
        return null;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    /**
     * keyAt, valueAt and setValueAt take an entry index in 0..size-1 as returned by indexOf, not a
     * raw keyValues slot.
     */
    public K keyAt(int index) {
        if (index < 0 || index >= size) {
            IndexChecks.fail("Expected index to be within 0.." + "size()-1, but was " + index);
        }
        return (K) keyValues[index << 1];
    }

    public V valueAt(int index) {
        if (index < 0 || index >= size) {
            IndexChecks.fail("Expected index to be within 0.." + "size()-1, but was " + index);
        }
        return (V) keyValues[(index << 1) + 1];
    }

    public V setValueAt(int index, V value) {
        if (index < 0 || index >= size) {
            IndexChecks.fail("Expected index to be within 0.." + "size()-1, but was " + index);
        }

        index = (index << 1) + 1;
        V old = (V) keyValues[index];
        keyValues[index] = (Object)value;
        return old;
    }

    public boolean containsKey(K key) {
        return indexOf(key) >= 0;
    }

    public int indexOf(K key) {
        if (key == null) return indexOfNull();
        return indexOfHash(key, key.hashCode());
    }

    public boolean containsValue(V value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Linear scan over the value slots only, the odd indices; the entry index is the slot halved,
     * e.g. slot 5 gives entry 2, and -1 means no match.
     */
    public final int indexOfValue(V value) {
        final int N = size << 1;
        final Object[] a = keyValues;
        if (value == null) {
            for (int i = 1; i < N; i += 2) {
                if (a[i] == null) {
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < N; i += 2) {
                if (KotlinStubsKt.objectsEqual(value, a[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    /**
     * A null result can mean a missing key or a key mapped to null; containsKey tells them apart.
     */
    public V get(K key) {
        int index = indexOf(key);
        return index >= 0 ? (V) keyValues[(index << 1) + 1] : null;
    }

    /**
     * Unlike get, a key mapped to null yields null rather than defaultValue, since only a negative
     * index selects the default.
     */
    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOf((K) key);
        return index >= 0 ? (V) keyValues[(index << 1) + 1] : defaultValue;
    }

    public void clear() {
        // Drops the arrays rather than nulling slots, so capacity also falls to zero and the next
        // put regrows from 4.
        if (size > 0) {
            hashes = ArrayUtils2.EMPTY_INTS;
            keyValues = ArrayUtils2.EMPTY_OBJECTS;
            size = 0;
        }
        if (size > 0) {
            ConcurrentModificationThrower.throwConcurrentModification();
        }
    }

    /**
     * Only grows, to exactly capacity entries; a smaller request leaves the arrays as they are.
     */
    public void ensureCapacity(int capacity) {
        final int osize = size;
        if (hashes.length < capacity) {
            hashes = Arrays.copyOf(hashes, capacity);
            keyValues = Arrays.copyOf(keyValues, capacity << 1);
        }
        if (size == osize) {
            return;
        }
        ConcurrentModificationThrower.throwConcurrentModification();
    }

    public V putIfAbsent(K key, V value) {
        // A key present but mapped to null counts as absent and is overwritten; the result is the
        // existing non-null value, or whatever put returned.
        V mapValue = get(key);
        if (mapValue == null) {
            mapValue = put(key, value);
        }
        return mapValue;
    }

    public boolean remove(K key, V value) {
        final int index = indexOf(key);
        // Removes only when the stored value equals value by objectsEqual; a mismatch leaves the
        // map unchanged.
        if (index >= 0 && KotlinStubsKt.objectsEqual(value, valueAt(index))) {
            removeAt(index);
            return true;
        }
        return false;
    }

    public V remove(K key) {
        int index = indexOf(key);
        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    /**
     * Returns the removed value; removing the only remaining entry clears the map entirely.
     */
    public V removeAt(int index) {
        if (index < 0 || index >= size) {
            IndexChecks.fail("Expected index to be within 0.." + "size()-1, but was " + index);
        }

        final Object[] oarray = keyValues;
        final Object old = oarray[(index << 1) + 1];
        final int osize = size;
        if (osize <= 1) {
            clear();
        } else {
            final int nsize = osize - 1;
            final int[] ohashes = hashes;
            // Shrinks when capacity exceeds 8 and under a third of it is used, e.g. capacity 30
            // with 9 entries gets 9 + 4 = 13 slots, while 8 entries or fewer get 8.
            if (ohashes.length > (8) && osize < ohashes.length / 3) {
                final int n = osize > 8 ? osize + (osize >> 1) : 8;

                // The old arrays stay in ohashes and oarray, so the entries before and after index
                // can be copied into the smaller arrays, skipping the removed one.
                hashes = Arrays.copyOf(ohashes, n);
                keyValues = Arrays.copyOf(keyValues, n << 1);

                if (osize != this.size) {
                    ConcurrentModificationThrower.throwConcurrentModification();
                    return null;
                }

                if (index > 0) {
                    ArrayUtils5.copyInts(ohashes, this.hashes, 0, 0, index);
                    ArrayUtils5.copyObjects(oarray, this.keyValues, 0, 0, (index << 1));
                }
                if (index < nsize) {
                    ArrayUtils5.copyInts(ohashes, this.hashes, index, index + 1, osize);
                    ArrayUtils5.copyObjects(oarray, this.keyValues, (index << 1),
                            (index + 1) << 1, osize << 1);
                }
            } else {
                // No shrink: shift the tail down in place over the removed entry.
                if (index < nsize) {
                    ArrayUtils5.copyInts(ohashes, ohashes, index, index + 1, osize);
                    ArrayUtils5.copyObjects(keyValues, keyValues, (index) << 1, (index + 1) << 1, osize << 1);
                }

                // Null the vacated last pair so the arrays no longer reference the removed key and
                // value.
                keyValues[nsize << 1] = null;
                keyValues[(nsize << 1) + 1] = null;
            }
            if (osize != this.size) {
                ConcurrentModificationThrower.throwConcurrentModification();
                return null;
            }
            size = nsize;
        }
        return (V) old;
    }

    /**
     * Changes the value only for a key already present; returns the old value, or null when the
     * key is absent.
     */
    public V replace(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        return null;
    }

    /**
     * Compare-and-set: the value is replaced only when the current one equals oldValue.
     */
    public boolean replace(K key, V oldValue, V newValue) {
        final int index = indexOf(key);
        if (index >= 0 && KotlinStubsKt.objectsEqual(oldValue, valueAt(index))) {
            setValueAt(index, newValue);
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums keyHash ^ valueHash over entries, the java.util.Map.hashCode formula, using the
        // stored hash for the key's hashCode and 0 for a null key.
        int result = 0;
        final int[] hashes = this.hashes;
        final Object[] keyValues = this.keyValues;
        for (int i = 0, v = 1, s = size; i < s; i++, v += 2) {
            Object value = keyValues[v];
            result += hashes[i] ^ (value != null ? value.hashCode() : 0);
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // If the other map's get or containsKey throws NullPointerException or ClassCastException
        // for a key, the maps count as not equal.
        try {
            if (object instanceof ArrayMap3) {
                if (size() != ((ArrayMap3<?, ?>) object).size()) {
                    return false;
                }
                for (int i = 0, s = size; i < s; i++) {
                    final K key = (K) keyAt(i);
                    final V mine = (V) valueAt(i);
                    final Object theirs = ((ArrayMap3) object).get(key);
                    // A null value matches only when the other map holds the key mapped to null,
                    // not when it lacks the key.
                    if (mine == null) {
                        if (theirs != null || !((ArrayMap3) object).containsKey(key))
                            return false;
                    } else if (!KotlinStubsKt.objectsEqual(mine, theirs)) {
                        return false;
                    }
                }
                return true;
            } else if (object instanceof Map<?, ?>) {
                if (size() != ((Map<?, ?>) object).size()) {
                    return false;
                }
                for (int i = 0, s = size; i < s; i++) {
                    final K key = (K) keyAt(i);
                    final V mine = (V) valueAt(i);
                    final Object theirs = ((Map<?, ?>) object).get(key);
                    if (mine == null) {
                        if (theirs != null || !((Map<?, ?>) object).containsKey(key)) return false;
                    } else if (!KotlinStubsKt.objectsEqual(mine, theirs)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException | ClassCastException ignore) {
        }
        return false;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }

        // Initial capacity assumes about 28 characters per entry.
        final StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0, s = size; i < s; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            final K key = (K) keyAt(i);
            // A map that contains itself prints a placeholder instead of recursing.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            final V value = (V) valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
