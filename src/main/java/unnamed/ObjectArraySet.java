/*
 * A Set that stores its elements in two parallel arrays, one of hash codes and one of elements,
 * which share indices and a size. OrderedArrays finds an element by its hash, or finds null by a
 * separate search, and reports a missing element as the bitwise complement of the slot where it
 * belongs. add and removeAt then shift ranges of both arrays to open or close a slot, growing or
 * shrinking the arrays as they go. add, removeAt and ensureCapacity compare the size before and
 * after and throw a concurrent modification error if it changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectArraySet<E> implements Collection<E>, Set<E>, Sized2 {
    /**
     * Number of live entries; slots at and beyond it in both arrays are spare.
     */
    public int size;
    /**
     * Holds the hash code of the element in the same slot of elements; null is stored with hash 0.
     */
    public int[] hashes = ArrayUtils2.EMPTY_INTS;
    public Object[] elements = ArrayUtils2.EMPTY_OBJECTS;

    /**
     * The iterator is bounded by the size at its creation, reads through elementAt and removes
     * through removeAt.
     */
    public final class ElementIterator extends IndexedIterator<E> {
        public ElementIterator() {
            super(ObjectArraySet.this.getSize());
        }

        @Override
        public E get(int index) {
            return ObjectArraySet.this.elementAt(index);
        }

        @Override
        public void remove(int index) {
            ObjectArraySet.this.removeAt(index);
        }
    }

    public ObjectArraySet(int capacity) {
        // A capacity of zero or less allocates nothing and keeps the shared empty arrays.
        if (capacity > 0) {
            OrderedArrays.allocate(this, capacity);
        }
    }

    /**
     * If bit 1 of mask is set, the given capacity is ignored and 0 is used.
     */
    public ObjectArraySet(int capacity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : capacity);
    }

    public ObjectArraySet() {
        // Mask 1 selects capacity 0, so the set starts on the empty arrays.
        this(0, 1, null);
    }

    @Override
    public boolean add(E e) {
        int oldSize = getSize();
        int index;
        int hash;
        if (e == null) {
            index = OrderedArrays.indexOfNull(this);
            hash = 0;
        } else {
            hash = e.hashCode();
            index = OrderedArrays.findEqualIndex(this, e, hash);
        }
        // A non-negative index means an equal element is already present, so the set is unchanged.
        if (index >= 0) {
            return false;
        }
        // Otherwise the complement gives the insertion slot; for example, a result of -3 gives 2.
        int insertAt = ~index;
        // Growth when full: a size of 8 or more grows by half (8 becomes 12), a size under 4 grows
        // to 4, and sizes 4 to 7 grow to 8.
        if (oldSize >= getHashes().length) {
            int newCapacity = 8;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize < 4) {
                newCapacity = 4;
            }
            int[] oldHashes = getHashes();
            Object[] oldElements = getElements();
            OrderedArrays.allocate(this, newCapacity);
            if (oldSize != getSize()) {
                ConcurrentModificationThrower.throwConcurrentModification();
                return false;
            }
            // The old contents are copied into the front of the new arrays, so the shift below
            // works on them.
            boolean hashesEmpty = getHashes().length == 0;
            if (!hashesEmpty) {
                ArrayUtils5.copyInts$default(oldHashes, getHashes(), 0, 0, oldHashes.length, 6, null);
                ArrayUtils5.copyObjects$default(oldElements, getElements(), 0, 0, oldElements.length, 6, null);
            }
        }
        // Entries from insertAt to the end move one slot right to free insertAt; appending at the
        // end needs no move.
        if (insertAt < oldSize) {
            int[] hashes2 = getHashes();
            int[] hashes3 = getHashes();
            int next = insertAt + 1;
            ArrayUtils5.copyInts(hashes2, hashes3, next, insertAt, oldSize);
            ArrayUtils5.copyObjects(getElements(), getElements(), next, insertAt, oldSize);
        }
        // The entry is written only if the size is unchanged and the slot lies inside the arrays.
        if (oldSize == getSize() && insertAt < getHashes().length) {
            getHashes()[insertAt] = hash;
            getElements()[insertAt] = e;
            setSize(getSize() + 1);
            return true;
        }
        ConcurrentModificationThrower.throwConcurrentModification();
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Growing once to the combined size avoids repeated growth, although duplicates may leave
        // some of that room unused.
        ensureCapacity(getSize() + collection.size());
        boolean changed = false;
        for (E element : collection) {
            changed |= add(element);
        }
        return changed;
    }

    public final void setHashes(int[] hashes) {
        this.hashes = hashes;
    }

    public int getCount() {
        return size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final E elementAt(int index) {
        return (E) getElements()[index];
    }

    @Override
    public void clear() {
        // Clearing swaps in the shared empty arrays instead of nulling each slot.
        if (getSize() != 0) {
            setHashes(ArrayUtils2.EMPTY_INTS);
            setElements(ArrayUtils2.EMPTY_OBJECTS);
            setSize(0);
        }
        if (getSize() == 0) {
            return;
        }
        ConcurrentModificationThrower.throwConcurrentModification();
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public final int getSize() {
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any Set of the same size that contains every element is equal; a null or type failure
        // inside its contains counts as not equal.
        if (other instanceof Set) {
            if (size() != ((Set) other).size()) {
                return false;
            }
            try {
                int n = getSize();
                for (int i = 0; i < n; i++) {
                    E element = elementAt(i);
                    if (!((Set) other).contains(element)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    public final void ensureCapacity(int newSize) {
        int oldSize = getSize();
        // Unlike add, this allocates exactly newSize, and only when the arrays are smaller; the
        // first size entries are copied over.
        if (getHashes().length < newSize) {
            int[] oldHashes = getHashes();
            Object[] oldElements = getElements();
            OrderedArrays.allocate(this, newSize);
            if (getSize() > 0) {
                ArrayUtils5.copyInts$default(oldHashes, getHashes(), 0, 0, getSize(), 6, null);
                ArrayUtils5.copyObjects$default(oldElements, getElements(), 0, 0, getSize(), 6, null);
            }
        }
        if (getSize() == oldSize) {
            return;
        }
        ConcurrentModificationThrower.throwConcurrentModification();
    }

    public final E removeAt(int index) {
        int oldSize = getSize();
        Object element = getElements()[index];
        // Removing the only remaining entry clears the set and drops its arrays.
        if (oldSize <= 1) {
            clear();
            return (E) element;
        }
        int last = oldSize - 1;
        int length = getHashes().length;
        int newSize = 8;
        // The arrays shrink when capacity exceeds 8 and under a third is used; for example,
        // capacity 30 with size 9 becomes 13, and a size of 8 or less becomes 8.
        if (length > 8 && getSize() < getHashes().length / 3) {
            if (getSize() > 8) {
                newSize = getSize() + (getSize() >> 1);
            }
            int[] oldHashes = getHashes();
            Object[] oldElements = getElements();
            OrderedArrays.allocate(this, newSize);
            // Entries before index are copied unchanged, and those after it land one slot left,
            // which skips the removed entry.
            if (index > 0) {
                ArrayUtils5.copyInts$default(oldHashes, getHashes(), 0, 0, index, 6, null);
                ArrayUtils5.copyObjects$default(oldElements, getElements(), 0, 0, index, 6, null);
            }
            if (index < last) {
                int[] hashes2 = getHashes();
                int next = index + 1;
                ArrayUtils5.copyInts(oldHashes, hashes2, index, next, oldSize);
                ArrayUtils5.copyObjects(oldElements, getElements(), index, next, oldSize);
            }
        } else {
            // Without shrinking, later entries shift left in place, and the freed last slot is
            // nulled so that it holds no reference.
            if (index < last) {
                int[] hashes3 = getHashes();
                int[] hashes4 = getHashes();
                int next = index + 1;
                ArrayUtils5.copyInts(hashes3, hashes4, index, next, oldSize);
                ArrayUtils5.copyObjects(getElements(), getElements(), index, next, oldSize);
            }
            getElements()[last] = null;
        }
        if (oldSize == getSize()) {
            setSize(last);
            return (E) element;
        }
        ConcurrentModificationThrower.throwConcurrentModification();
        return null;
    }

    @Override
    public int hashCode() {
        // Summing element hashes, with null counted as 0, lets equal sets of other Set types hash
        // alike.
        int[] hashes = getHashes();
        int n = getSize();
        int result = 0;
        for (int index = 0; index < n; index++) {
            result += hashes[index];
        }
        return result;
    }

    public final int indexOf(Object e) {
        if (e == null) {
            return OrderedArrays.indexOfNull(this);
        }
        return OrderedArrays.findEqualIndex(this, e, e.hashCode());
    }

    @Override
    public boolean isEmpty() {
        return getSize() <= 0;
    }

    @Override
    public Iterator<E> iterator() {
        return new ElementIterator();
    }

    public final Object[] getElements() {
        return this.elements;
    }

    @Override
    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= remove(element);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        int index = getSize() - 1;
        boolean changed = false;
        // The loop walks from the end, so removeAt's left shift moves only entries that were
        // already checked.
        for (; -1 < index; index--) {
            if (!CollectionUtils.contains(elements, getElements()[index])) {
                removeAt(index);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return getCount();
    }

    public final void setElements(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public final <T> T[] toArray(T[] destination) {
        Object[] result = ArraysUtils.resizeArray(destination, this.size);
        ArrayUtils5.copyObjects(this.elements, result, 0, 0, this.size);
        return (T[]) result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // The builder starts with 14 characters per element as a capacity estimate.
        int length = getSize() * 14;
        StringBuilder builder = new StringBuilder(length);
        builder.append('{');
        int n = getSize();
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            E e = elementAt(i);
            // A set that contains itself prints "(this Set)" there instead of recursing.
            if (e != this) {
                builder.append(e);
            } else {
                builder.append("(this Set)");
            }
        }
        return builder.append('}').toString();
    }

    public final int[] getHashes() {
        return this.hashes;
    }

    @Override
    public final Object[] toArray() {
        // The copy covers only indices below size, leaving out spare capacity.
        return ArrayUtils5.copyOfObjectRange(this.elements, 0, this.size);
    }
}
