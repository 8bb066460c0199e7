/*
 * Base for immutable sets ordered by a fixed comparator. Navigation queries such as floor,
 * ceiling, first and last are built from the headSet, tailSet and iterator primitives, and the
 * public range methods check their arguments before delegating to the *Internal hooks that
 * subclasses supply. New instances come from createFromArray, usually through the Builder, which
 * sorts and deduplicates an array into an ImmutableSortedSetList. Mutating methods throw, and
 * serialization goes through SerializedForm.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.NavigableSet;

public abstract class ImmutableSortedSet<E> extends ImmutableSetBase<E>
        implements NavigableSet<E>, ComparatorSource<E> {
    private static final long serialVersionUID = 912559L;
    public final transient Comparator<? super E> comparator;

    /**
     * Filled lazily by descendingSet, after which the two sets point at each other, so
     * descendingSet().descendingSet() returns this set without a second createDescendingSet call.
     */
    public transient ImmutableSortedSet<E> cachedDescending;

    public ImmutableSortedSet(Comparator<? super E> comparator) {
        this.comparator = comparator;
    }

    @Override
    public Comparator<? super E> comparator() {
        return comparator;
    }

    @Override
    abstract public ReadOnlyIterator<E> iterator();

    @Override
    public ImmutableSortedSet<E> descendingSet() {
        ImmutableSortedSet<E> result = cachedDescending;
        if (result == null) {
            result = cachedDescending = createDescendingSet();
            result.cachedDescending = this;
        }
        return result;
    }

    public abstract ImmutableSortedSet<E> createDescendingSet();

    @Override
    public abstract ReadOnlyIterator<E> descendingIterator();

    public abstract ImmutableSortedSet<E> subSetInternal(
            E fromElement,
            boolean fromInclusive,
            E toElement,
            boolean toInclusive
    );

    public abstract ImmutableSortedSet<E> headSetInternal(E toElement, boolean inclusive);

    public abstract ImmutableSortedSet<E> tailSetInternal(E fromElement, boolean inclusive);

    public static <E> ImmutableSortedSet<E> emptySet() {
        return (ImmutableSortedSet<E>) ImmutableSortedSetList.EMPTY;
    }

    public static <E extends Comparable<?>> Builder<E> newBuilder() {
        return new Builder<E>(Ordering.natural());
    }

    public static final class Builder<E> extends ImmutableSetBase.Builder<E> {
        public final Comparator<? super E> comparator;

        public Builder(Comparator<? super E> comparator) {
            this.comparator = ArgChecks.checkNotNull(comparator);
        }

        @Override
        public Builder<E> add(E element) {
            super.add(element);
            return this;
        }

        public Builder<E> addAllElements(E... elements) {
            super.addAll(elements);
            return this;
        }

        @Override
        public ImmutableSortedSet<E> build() {
            // createFromArray sorts and compacts the builder's contents array in place, so size is
            // reset to the deduplicated count and forceCopy is set afterwards.
            ImmutableSortedSet<E> result =
                    ImmutableSortedSet.createFromArray(comparator, size, (E[]) contents);
            size = result.size();
            forceCopy = true;
            return result;
        }
    }

    /**
     * Largest element not above e: walks the inclusive head set from its top and takes the first,
     * or null when the head set is empty; lower does the same with an exclusive bound.
     */
    @Override
    public E floor(E e) {
        return Iterators.getNext(headSet(e, true).descendingIterator(), null);
    }

    /**
     * Smallest element not below e, or null when nothing qualifies; higher uses an exclusive tail
     * set instead.
     */
    @Override
    public E ceiling(E e) {
        return IterablesKt.firstOrDefault(tailSet(e, true), null);
    }

    @Override
    public E lower(E e) {
        return Iterators.getNext(headSet(e, false).descendingIterator(), null);
    }

    @Override
    public E higher(E e) {
        return IterablesKt.firstOrDefault(tailSet(e, false), null);
    }

    /**
     * Relies on the iterator starting at the smallest element; last uses the descending iterator
     * the same way.
     */
    @Override
    public E first() {
        return iterator().next();
    }

    @Override
    public E last() {
        return descendingIterator().next();
    }

    /**
     * Removal is not supported on an immutable set, so both poll methods always throw.
     */
    @Deprecated
    @Override
    public final E pollFirst() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final E pollLast() {
        throw new UnsupportedOperationException();
    }

    /**
     * Half-open range: from is included and to is excluded, the same defaults used by headSet(to)
     * and tailSet(from).
     */
    @Override
    public ImmutableSortedSet<E> subSet(E fromElement, E toElement) {
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public ImmutableSortedSet<E> subSet(
            E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
        ArgChecks.checkNotNull(fromElement);
        ArgChecks.checkNotNull(toElement);
        // Both bounds must be non-null, and from must not sort after to under this set's
        // comparator, or checkArgument rejects the call.
        ArgChecks.checkArgument(comparator.compare(fromElement, toElement) <= 0);
        return subSetInternal(fromElement, fromInclusive, toElement, toInclusive);
    }

    @Override
    public ImmutableSortedSet<E> headSet(E toElement) {
        return headSet(toElement, false);
    }

    @Override
    public ImmutableSortedSet<E> headSet(E toElement, boolean inclusive) {
        return headSetInternal(ArgChecks.checkNotNull(toElement), inclusive);
    }

    @Override
    public ImmutableSortedSet<E> tailSet(E fromElement) {
        return tailSet(fromElement, true);
    }

    @Override
    public ImmutableSortedSet<E> tailSet(E fromElement, boolean inclusive) {
        return tailSetInternal(ArgChecks.checkNotNull(fromElement), inclusive);
    }

    /**
     * Only the first size slots are used and must be non-null. Example with natural order:
     * [3,1,3,2,1] with size 5 sorts to [1,1,2,3,3], and the loop keeps 1, 2 and 3, so uniques is
     * 3. Slots 3 and 4 are then nulled, and since 3 is not below 5/2 = 2, the array is kept
     * without trimming.
     */
    public static <E> ImmutableSortedSet<E> createFromArray(Comparator<? super E> comparator, int size, E... elements) {
        if (size == 0) {
            return createEmpty(comparator);
        }

        ArrayChecks.checkElementsNotNull(elements, size);
        Arrays.sort(elements, 0, size, comparator);

        int uniques = 1;
        for (int i = 1; i < size; i++) {
            E cur = elements[i];
            // Comparing against the last kept element works because sorting places
            // comparator-equal elements next to each other.
            E prev = elements[uniques - 1];
            if (comparator.compare(cur, prev) != 0) {
                elements[uniques++] = cur;
            }
        }

        Arrays.fill(elements, uniques, size, null);

        // Trims only when more than half the array would be wasted, so small amounts of slack do
        // not cost a copy.
        if (uniques < elements.length / 2) {
            elements = Arrays.copyOf(elements, uniques);
        }

        return new ImmutableSortedSetList<E>(FixedList.fromArray(elements, uniques), comparator);
    }

    /**
     * Unchecked cast so that plain Objects can be passed to a comparator typed for E.
     */
    public static int unsafeCompare(Comparator<?> comparator, Object a, Object b) {

        Comparator<Object> unsafeComparator = (Comparator<Object>) comparator;

        return unsafeComparator.compare(a, b);
    }

    public int compareObjects(Object a, Object b) {
        return unsafeCompare(comparator, a, b);
    }

    /**
     * Natural ordering shares the single EMPTY instance, while any other comparator gets its own
     * empty list so that comparator() still reports it.
     */
    public static <E> ImmutableSortedSetList<E> createEmpty(Comparator<? super E> comparator) {
        if (Ordering.natural().equals(comparator)) {
            return (ImmutableSortedSetList<E>) ImmutableSortedSetList.EMPTY;
        } else {
            return new ImmutableSortedSetList<E>(FixedList.empty(), comparator);
        }
    }

    // Instances are only deserialized through SerializedForm.
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public Object writeReplace() {
        return new SerializedForm<E>(comparator, toArray());
    }

    /*
     * Serialized form of every ImmutableSortedSet: the comparator and the
     * elements, rebuilt through the Builder when read back.
     */
    public static class SerializedForm<E> implements Serializable {
        private static final long serialVersionUID = 0;
        public final Comparator<? super E> comparator;
        public final Object[] elements;

        public SerializedForm(Comparator<? super E> comparator, Object[] elements) {
            this.comparator = comparator;
            this.elements = elements;
        }

        /**
         * Rebuilding through Builder sorts and deduplicates the elements again with the stored
         * comparator.
         */
        public Object readResolve() {
            return new Builder<E>(comparator).addAllElements((E[]) elements).build();
        }
    }
}
