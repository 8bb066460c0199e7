/*
 * Immutable sorted set backed by an ImmutableList held in comparator order, so lookups are binary
 * searches over that list. headIndex and tailIndex turn a search result into a boundary index.
 * Head, tail and sub sets, and lower, floor, ceiling and higher, all build on those two methods,
 * and createSubset wraps a sublist of the range. containsAll and equals walk both collections in
 * step when the other one is sorted by the same comparator; otherwise they fall back to the
 * superclass check or to containsAll.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

@SuppressWarnings("serial")
public final class ImmutableSortedSetList<E> extends ImmutableSortedSet<E> {

    /**
     * Shared empty set using natural ordering.
     */
    public static final ImmutableSortedSetList<Comparable> EMPTY_NATURAL_ORDER =
            new ImmutableSortedSetList<>(ImmutableList.of(), Orderings.natural());

    /**
     * Every binary search here assumes this list is sorted by the comparator; nothing in this
     * class checks that.
     */
    public final transient ImmutableList<E> elements;

    public ImmutableSortedSetList(ImmutableList<E> elements, Comparator<? super E> comparator) {
        super(comparator);
        this.elements = elements;
    }

    
    @Override
    public ReadOnlyIterator2<E> iterator() {
        return elements.iterator();
    }

    @Override
    public ReadOnlyIterator2<E> descendingIterator() {
        return elements.reverse().iterator();
    }

    @Override
    public boolean isPartialView() {
        return elements.isPartialView();
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        return elements.copyIntoArray(dst, offset);
    }

    @Override
    public ImmutableList<E> for__4() {
        return elements;
    }

    @Override
    public int case__3() {
        return elements.case__3();
    }

    @Override
    public Object[] internalArray() {
        return elements.internalArray();
    }

    @Override
    public int else__3() {
        return elements.else__3();
    }

    @Override
    public boolean contains(Object o) {
        // Null counts as absent and is never passed to the comparator; an element of an
        // incompatible type makes the comparator throw ClassCastException and also counts as
        // absent.
        if (o == null) {
            return false;
        }
        try {
            return indexOfObject(o) >= 0;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public boolean containsAll(Collection<?> targets) {
        // A SetProvider is unwrapped into its set so the sorted fast path can still apply.
        if (targets instanceof SetProvider) {
            SetProvider interfaceResult = (SetProvider) targets;
            targets = interfaceResult.asSet();
        }
        // A different ordering, or at most one target, goes to the general element-by-element
        // check.
        if (!ComparatorUtil.sameComparator(comparator(), targets) || (targets.size() <= 1)) {
            return super.containsAll(targets);
        }

        /*
         * If targets is a sorted set with the same comparator, containsAll can run
         * in O(n) time stepping through the two collections.
         */
        Iterator<E> thisIterator = iterator();
        Iterator<?> thatIterator = targets.iterator();

        // Targets hold at least two elements at this point, so an empty set cannot contain them.
        if (!thisIterator.hasNext()) {
            return false;
        }
        Object theirCurrent = thatIterator.next();
        Object ourCurrent = thisIterator.next();
        try {
            while (true) {
                // Both sides advance in step: if ours is smaller, advance ours; if they are equal,
                // advance theirs; if ours is already larger, their element cannot come later in
                // our order. For ours [1,3,5] and theirs [3,5]: 1<3 moves ours, 3=3 moves theirs,
                // 5=5 uses up theirs, so the result is true.
                int comparison = unsafeCompare(comparator, ourCurrent, theirCurrent);
                if (comparison < 0) {
                    if (!thisIterator.hasNext()) {
                        return false;
                    }
                    ourCurrent = thisIterator.next();
                } else if (comparison == 0) {
                    if (!thatIterator.hasNext()) {
                        return true;
                    }
                    theirCurrent = thatIterator.next();
                } else if (comparison > 0) {
                    return false;
                }
            }
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public final int indexOfObject(Object target) {
        // Gives the index when the element is found, or a negative value encoding the insertion
        // point, following Collections.binarySearch.
        return Collections.binarySearch(elements, target, comparatorAsObject());
    }

    @Override
    public ImmutableSortedSet<E> createDescendingSet() {
        Comparator<? super E> reversedComparator = Collections.reverseOrder(comparator);
        // The comparator and the list are reversed together, so the list stays in the new
        // comparator's order.
        return isEmpty() ? new ImmutableSortedSetList<E>(ImmutableList.<E>of(), reversedComparator)
                : new ImmutableSortedSetList<E>(elements.reverse(), reversedComparator);
    }

    @Override
    public ImmutableSortedSet<E> subSetImpl(E fromElement, boolean fromInclusive,
                                            E toElement, boolean toInclusive) {
        // Trims the start first, then trims the end of that result.
        return tailSetImpl(fromElement, fromInclusive).headSetImpl(toElement, toInclusive);
    }

    @Override
    public ImmutableSortedSet<E> headSetImpl(E toElement, boolean inclusive) {
        return createSubset(0, headIndex(toElement, inclusive));
    }

    @Override
    public ImmutableSortedSet<E> tailSetImpl(E fromElement, boolean inclusive) {
        int startIndex = tailIndex(fromElement, inclusive);
        return createSubset(startIndex, size());
    }


    public ImmutableSortedSetList<E> createSubset(int newFromIndex, int newToIndex) {
        // The whole range returns this set itself, and an empty or inverted range gives a new
        // empty set.
        if (newFromIndex == 0 && newToIndex == size()) {
            return this;
        } else if (newFromIndex < newToIndex) {
            return new ImmutableSortedSetList<E>(elements.subList(newFromIndex, newToIndex), comparator);
        } else {
            return new ImmutableSortedSetList<E>(ImmutableList.<E>of(), comparator);
        }
    }

    /**
     * Index just past the last element that lies below toElement (or equal to it when inclusive).
     * For [10,20,30] and 20, exclusive gives 1 and inclusive gives 2; for 25 the search returns -3
     * and ~(-3) is 2.
     */
    public int headIndex(E toElement, boolean inclusive) {
        int index = Collections.binarySearch(elements, Preconditions3.checkNotNull(toElement), comparator());
        if (index >= 0) {
            return inclusive ? index + 1 : index;
        } else {
            return ~index;
        }
    }

    /**
     * Index of the first element above fromElement (or equal to it when inclusive). For [10,20,30]
     * and 20, inclusive gives 1 and exclusive gives 2; 25 gives 2.
     */
    public int tailIndex(E fromElement, boolean inclusive) {
        int index = Collections.binarySearch(
                elements, Preconditions3.checkNotNull(fromElement), comparator());
        if (index >= 0) {
            return inclusive ? index : index + 1;
        } else {
            return ~index;
        }
    }

    @SuppressWarnings("unchecked")
    public Comparator<Object> comparatorAsObject() {
        return (Comparator<Object>) comparator;
    }

    @Override
    public E first() {
        if (isEmpty()) {
            // An empty set goes through NoSuchElementThrower instead of reading from the list.
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        } else {
            return elements.get(0);
        }
    }

    @Override
    public E last() {
        if (isEmpty()) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        } else {
            return elements.get(size() - 1);
        }
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean equals(Object object) {
        // Follows the Set contract: any Set with the same size and the same elements is equal,
        // whatever its class.
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }

        Set<?> that = (Set<?>) object;
        if (size() != that.size()) {
            return false;
        }

        if (isEmpty()) {
            return true;
        }

        // With the same comparator both sides iterate in the same order, so elements are compared
        // in pairs; a null, an incompatible type or the other iterator running out early means not
        // equal.
        if (ComparatorUtil.sameComparator(comparator, that)) {
            Iterator<?> otherIterator = that.iterator();
            try {
                Iterator<E> iterator = iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Object otherElement = otherIterator.next();
                    if (otherElement == null || unsafeCompare(comparator, element, otherElement) != 0) {
                        return false;
                    }
                }
                return true;
            } catch (ClassCastException e) {
                return false;
            } catch (NoSuchElementException e) {
                return false;
            }
        }

        // The sizes already match, so checking containment in one direction is enough.
        return containsAll(that);
    }

    @Override public E lower(E element) {
        // The element just before the exclusive boundary; -1 means nothing is smaller. For
        // [10,20,30], lower(20) gives index 0, which is 10.
        int index = headIndex(element, false) - 1;
        return (index == -1) ? null : elements.get(index);
    }

    @Override public E floor(E element) {
        // floor(20) takes the inclusive boundary 2 minus 1, giving 20; floor(5) gives -1, so the
        // result is null.
        int index = headIndex(element, true) - 1;
        return (index == -1) ? null : elements.get(index);
    }

    @Override public E ceiling(E element) {
        // A boundary equal to size means no such element: for [10,20,30], ceiling(25) is index 2,
        // which is 30, and ceiling(35) is null.
        int index = tailIndex(element, true);
        return (index == size()) ? null : elements.get(index);
    }

    @Override public E higher(E element) {
        // higher(30) gets the exclusive boundary 3, which equals size, so the result is null.
        int index = tailIndex(element, false);
        return (index == size()) ? null : elements.get(index);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
