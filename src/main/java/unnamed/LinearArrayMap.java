/*
 * Implements a Map on one flat array that is scanned linearly, so lookups take time in proportion
 * to size, with no hashing. Each key operation goes through findIndex, which gives an array
 * offset. Index-based methods convert between pair index and offset by shifting one bit left or
 * right. Inserts grow storage through ensureCapacity and allocArray, and removals shift later
 * pairs down. The entry set, iterator and entries are inner views that read the map's array and
 * count live instead of copying them. Keys and values are matched with null checks, so null is
 * allowed for both.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LinearArrayMap<K, V> extends AbstractMap<K, V> implements Cloneable {
    
    // Keys and values are stored interleaved: a key at an even offset, its value right after it.
    public Object[] array;
    /**
     * Number of key-value pairs in use; occupied slots are offsets 0 to count*2-1, and any later
     * slots are spare capacity.
     */
    public int count;

    public static <K, V> LinearArrayMap<K, V> create() {
        return new LinearArrayMap<>();
    }

    public final int indexOfKey(K key) {
        // findIndex gives an even offset or -2, so the shift yields the pair index or -1 when
        // absent; for example, offset 4 becomes index 2.
        return findIndex(key) >> 1;
    }

    public final K keyAt(int index) {
        // An index outside 0..count-1 yields null instead of throwing, and valueAt behaves the
        // same way.
        return index >= 0 && index < count
                ? (K) array[index << 1]
                : null;
    }

    public final V valueAt(int index) {
        return index >= 0 && index < count
                ? valueAtOffset((index << 1) + 1)
                : null;
    }

    @Override
    public void clear() {
        count = 0;
        // Dropping the array releases all storage at once; the next insert allocates again through
        // ensureCapacity.
        array = null;
    }

    public final V removeAt(int index) {
        return removeAtOffset(index << 1);
    }

    @Override
    public final boolean containsKey(Object key) {
        return -2 != findIndex(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // This is the number of occupied slots; values sit at odd offsets, so the scan starts at 1
        // and steps by 2, and an empty map never touches a null array.
        int count = this.count << 1;
        Object[] array = this.array;

        for (int i=1; i<count; i+=2) {
            Object v = array[i];
            
            if (value == null ? v == null : value.equals(v)) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    public final V removeAtOffset(int offset) {
        int count = this.count << 1;
        
        if (offset < 0 || offset >= count) {
            return null;
        }
        
        V v = valueAtOffset(offset+1);
        Object[] array = this.array;
        // Slots after the removed pair that must shift down: with 3 pairs (6 slots) and offset 2,
        // len is 2, so slots 4 and 5 move to 2 and 3.
        int len = count - offset - 2;

        if (len != 0) {
            System.arraycopy(array, offset+2, array, offset, len);
        }
        
        --this.count;
        // Clears the now duplicated last pair at the old slots count-2 and count-1, so the array
        // keeps no stale references.
        setKeyValueAt(count - 2, null, null);
        
        return v;
    }

    @Override
    public final V get(Object key) {
        // An absent key gives -2 + 1 = -1, which valueAtOffset turns into null.
        return valueAtOffset(findIndex(key) + 1);
    }

    public final void ensureCapacity(int count) {
        if (count < 0) {
            throw new IndexOutOfBoundsException();
        }

        Object[] array = this.array;
        // count is in pairs, so twice as many slots are needed.
        int offset = count << 1;
        int arrLen = array == null ? 0 : array.length;

        if (offset > arrLen) {
            // Growth is about 1.5 times plus one, rounded up to even and never below the need:
            // length 4 needing 3 pairs (6 slots) gives 6, 7, then 8; an empty map needing 1 pair
            // gives 0, 1, then 2.
            arrLen = arrLen / 2 * 3;
            arrLen = arrLen + 1;
            arrLen = arrLen % 2 == 0
                    ? arrLen
                    : arrLen + 1;
            arrLen = arrLen >= offset
                    ? arrLen
                    : offset;
            
            this.allocArray(arrLen);
        }
    }

    public final void setKeyValueAt(int offset, K k, V v) {
        Object[] array = this.array;
        
        array[offset] = k;
        array[offset + 1] = v;
    }

    @Override
    public LinearArrayMap<K, V> clone() {
        try {
            // super.clone copies count and the array reference; the array is then copied so the
            // two maps do not share storage, while the keys and values themselves stay shared.
            LinearArrayMap<K, V> map = (LinearArrayMap<K, V>) super.clone();
            Object[] array = this.array;
            
            if (array != null) {
                int count = array.length;
                map.array = new Object[count];
                System.arraycopy(array, 0, map.array, 0, count);
            }
            
            return map;
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public final void allocArray(int totalCount) {
        // A total of zero discards storage entirely.
        if (totalCount == 0) {
            this.array = null;
            return;
        }
        
        int count = this.count;
        Object[] array = this.array;
        
        // A new array is made when the map is empty or the length changes, and only the count*2
        // occupied slots are copied into it.
        if (count == 0 || totalCount != array.length) {
            Object[] newArray = new Object[totalCount];
            this.array = newArray;
            
            if (count != 0) {
                System.arraycopy(array, 0, newArray, 0, count << 1);
            }
        }
    }

    @Override
    public final V put(K key, V value) {
        int index = indexOfKey(key);
        
        // An absent key (-1) appends a new pair at index count; a present key has its pair
        // overwritten in place.
        if (index == -1) {
            index = count;
        }
        
        return insertAt(index, key, value);
    }

    @Override
    public final V remove(Object key) {
        // An absent key passes -2, which removeAtOffset rejects by returning null.
        return removeAtOffset(findIndex(key));
    }

    public final V valueAtOffset(int offset) {
        if (offset < 0) {
            return null;
        }

        return (V) array[offset];
    }

    @Override
    public final int size() {
        return count;
    }

    public final V setValueAt(int index, V value) {
        int count = this.count;
        
        // Unlike valueAt, an index out of range throws here.
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }

        int offset = (index << 1) + 1;
        V v = valueAtOffset(offset);

        array[offset] = value;
        return v;
    }
    
    // Returns the array offset of the key, or -2 when it is absent.
    public final int findIndex(Object key) {
        int count = this.count << 1;
        Object[] array = this.array;

        for (int i=0, len=count; i<len; i += 2) {
            Object k = array[i];
            
            if (key == null ? k == null : key.equals(k)) {
                return i;
            }
        }
        
        return -2;
    }

    public final V insertAt(int index, K key, V value) {
        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }

        // The number of pairs needed to hold index; the map's own count grows only when the write
        // lands at or past its end.
        int count = index + 1;

        ensureCapacity(count);
        
        int offset = index << 1;
        // Read before overwriting so the previous value, null for a fresh slot, can be returned as
        // Map.put requires.
        V current = valueAtOffset(offset + 1);
        
        setKeyValueAt(offset, key, value);
        
        if (count > this.count) {
            this.count = count;
        }
        
        return current;
    }

    /**
     * Walks pairs by index: cursor is the next pair to return, and canRemove is true only right
     * after a removal, which blocks a second remove until next is called.
     */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        
        public int cursor;
        public boolean canRemove;

        @Override
        public boolean hasNext() {
            return cursor < count;
        }

        @Override
        public Map.Entry<K, V> next() {
            int cursor = this.cursor;
            
            if (cursor == count) {
                NoSuchElementThrower.throwNew();
                return null;
            }
            
            this.cursor = cursor + 1;
            canRemove = false;
            
            // The entry keeps only the index, so it reads the map live and, after a later removal
            // shifts pairs, shows whatever pair is now at that index.
            return new MapEntry(cursor);
        }

        @Override
        public void remove() {
            int idx = cursor - 1;
            
            if (canRemove || idx < 0) {
                IllegalStateThrower.throwNew();
                return;
            }
            
            removeAt(idx);
            // The removal moved the following pairs down by one index, so the cursor steps back
            // and the pair that took the removed slot is still visited.
            --cursor;
            canRemove = true;
        }
    }

    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return count;
        }
    }

    /**
     * Entry view bound to a pair index; its getters and setValue go through keyAt, valueAt and
     * setValueAt.
     */
    public final class MapEntry implements Map.Entry<K, V> {
        
        public int index;

        public MapEntry(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            
            if (!(obj instanceof Map.Entry)) {
                return false;
            }

            Map.Entry<K, V> entry = (Map.Entry<K, V>) obj;
            
            return EqualsUtil.equal(getKey(), entry.getKey())
                    && EqualsUtil.equal(getValue(), entry.getValue());
        }

        @Override
        public K getKey() {
            return keyAt(index);
        }

        @Override
        public V getValue() {
            return valueAt(index);
        }

        @Override
        public int hashCode() {
            K k = getKey();
            V v = getValue();
            int hashCode = k != null
                    ? k.hashCode()
                    : 0;
            int hashCode2 = v != null
                    ? v.hashCode()
                    : 0;
            
            // XOR of the key and value hashes with null counted as 0, the rule Map.Entry
            // implementations share, so equal entries hash alike.
            return hashCode ^ hashCode2;
        }

        @Override
        public V setValue(V value) {
            return setValueAt(index, value);
        }
    }
}
