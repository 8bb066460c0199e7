/*
 * Provides reversed list views and helpers for list equality and search. reverse chooses the view
 * by the list's type: Guava immutable lists reverse themselves, a ReverseList unwraps to its
 * backing list, and any other list gets a ReverseList wrapper that maps every index onto the
 * backing list. That wrapper also carries the RandomAccess marker when the backing list has it.
 * Writes through the view change the backing list. The equality and search helpers use indexed
 * loops for RandomAccess lists and iterators for other lists.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;

/**
 * Static utility methods pertaining to {@link List} instances.
 */
public final class ListUtils {

    /**
     * Adds only the RandomAccess marker, so index-based algorithms treat the view like its
     * fast-access backing list.
     */
    public static class RandomAccessReverseList<T> extends ReverseList<T> implements RandomAccess {

        public RandomAccessReverseList(List<T> forwardList) {
            super(forwardList);
        }
    }

    public static class ReverseList<T> extends AbstractList<T> {
        /**
         * Backing list; the view stores no elements of its own, so its size and contents follow
         * this list.
         */
        public final List<T> forwardList;

        public ReverseList(List<T> forwardList) {
            this.forwardList = Preconditions3.checkNotNull(forwardList);
        }

        public static int reversePositionOf(ReverseList<?> list, int index) {
            return list.reversePosition(index);
        }

        public List<T> getForwardList() {
            return forwardList;
        }

        /**
         * Maps an element index of the view to the forward list: with size 5, view index 0 is
         * forward index 4, and index 4 is forward index 0. Indexes outside 0 to size-1 throw.
         */
        public final int reverseIndex(int index) {
            final int size = size();
            Preconditions3.checkElementIndex(index, size);
            return (size - 1) - index;
        }

        /**
         * Maps a position between elements, from 0 to size inclusive: with size 5, position 0 is
         * forward 5 and position 5 is forward 0. Insertion points and sublist bounds use this
         * method, because size itself is a valid position.
         */
        public final int reversePosition(int index) {
            final int size = size();
            Preconditions3.checkPositionIndex(index, size);
            return size - index;
        }

        @Override
        public void add(int index, T element) {
            // Inserting at view position i becomes a forward insertion at size-i. Adding x at 0 to
            // view [a,b], stored as forward [b,a], gives forward [b,a,x], which reads as view
            // [x,a,b].
            forwardList.add(reversePosition(index), element);
        }

        @Override
        public void clear() {
            forwardList.clear();
        }

        @Override
        public T remove(int index) {
            return forwardList.remove(reverseIndex(index));
        }

        @Override
        public void removeRange(int fromIndex, int toIndex) {
            subList(fromIndex, toIndex).clear();
        }

        @Override
        public T set(int index, T element) {
            return forwardList.set(reverseIndex(index), element);
        }

        @Override
        public T get(int index) {
            return forwardList.get(reverseIndex(index));
        }

        @Override
        public int size() {
            return forwardList.size();
        }

        @Override
        public List<T> subList(int fromIndex, int toIndex) {
            Preconditions3.checkPositionIndexes(fromIndex, toIndex, size());
            // Bounds are mapped and swapped: with size 5, view range [1,3) becomes forward [2,4),
            // and reverse wraps that forward sublist again.
            return reverse(forwardList.subList(reversePosition(toIndex),
                    reversePosition(fromIndex)));
        }

        @Override
        public Iterator<T> iterator() {
            return listIterator();
        }

        @Override
        public ListIterator<T> listIterator(int index) {
            // The forward iterator starts at size-index, so its previous element is the view's
            // element at index.
            int start = reversePosition(index);
            final ListIterator<T> forwardIterator = forwardList.listIterator(start);
            return new ListIterator<T>() {

                // True only after next or previous has returned an element; add and remove reset
                // it, and remove and set check it.
                public boolean canRemoveOrSet;

                @Override
                public void add(T e) {
                    forwardIterator.add(e);
                    // Stepping back over the inserted element puts the view cursor after it, so a
                    // later next returns the element that followed before, and previous returns
                    // the new one.
                    forwardIterator.previous();
                    canRemoveOrSet = false;
                }

                @Override
                public boolean hasNext() {
                    return forwardIterator.hasPrevious();
                }

                @Override
                public boolean hasPrevious() {
                    return forwardIterator.hasNext();
                }

                @Override
                public T next() {
                    if (hasNext()) {
                        canRemoveOrSet = true;
                        return forwardIterator.previous();
                    }
                    IteratorErrors.noSuchElement();
                    return null;
                }

                @Override
                public int nextIndex() {
                    // View next index is size minus the forward next index: with size 5, forward
                    // next index 2 gives view index 3.
                    return ReverseList.reversePositionOf(ReverseList.this, forwardIterator.nextIndex());
                }

                @Override
                public T previous() {
                    if (hasPrevious()) {
                        canRemoveOrSet = true;
                        return forwardIterator.next();
                    }
                    IteratorErrors.noSuchElement();
                    return null;
                }

                @Override
                public int previousIndex() {
                    return nextIndex() - 1;
                }

                @Override
                public void remove() {
                    Preconditions8.checkCalled(canRemoveOrSet);
                    forwardIterator.remove();
                    canRemoveOrSet = false;
                }

                @Override
                public void set(T e) {
                    Preconditions3.checkState(canRemoveOrSet);
                    forwardIterator.set(e);
                }
            };
        }
    }

    /**
     * Returns a reversed view of the specified list.
     *
     * @param list the list to reverse
     * @return a reversed view of the specified list.
     */
    public static <T> List<T> reverse(List<T> list) {
        if (list instanceof ImmutableList) {
            return ((ImmutableList) list).reverse();
        } else if (list instanceof ReverseList) {
            // Reversing a ReverseList returns its backing list instead of nesting a second
            // wrapper.
            return ((ReverseList<T>)list).getForwardList();
        } else if (list instanceof RandomAccess) {
            return new RandomAccessReverseList<T>(list);
        } else {
            return new ReverseList<T>(list);
        }
    }

    public static boolean listEquals(List<?> list, Object object) {
        // The list is checked for null first, and the result is true at once when both arguments
        // are the same object.
        if (object == Preconditions3.checkNotNull(list)) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> o = (List<?>) object;

        int size = list.size();
        // Lists of different sizes fail before any element is compared.
        if (size != o.size()) {
            return false;
        }

        // Indexed comparison is used only when both lists are RandomAccess; otherwise both
        // iterators are walked in step.
        if (list instanceof RandomAccess && o instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectUtils.objectsEqual(list.get(i), o.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return Iterators.elementsEqual(list.iterator(), o.iterator());
        }
    }

    public static int indexOf(List<?> list, Object object) {
        if (list instanceof RandomAccess) {
            return indexOfRandomAccess(list, object);
        } else {
            ListIterator<?> it = list.listIterator();
            while (it.hasNext()) {
                if (ObjectUtils.objectsEqual(object, it.next())) {
                    // After next, previousIndex is the index of the element just returned.
                    return it.previousIndex();
                }
            }
            return -1;
        }
    }

    public static int indexOfRandomAccess(List<?> list, Object object) {
        int size = list.size();
        // Null is matched with ==, since calling equals on null would throw.
        if (object == null) {
            for (int i = 0; i < size; i++) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (object.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int lastIndexOf(List<?> list, Object object) {
        if (list instanceof RandomAccess) {
            return lastIndexOfRandomAccess(list, object);
        } else {
            ListIterator<?> it = list.listIterator(list.size());
            while (it.hasPrevious()) {
                if (ObjectUtils.objectsEqual(object, it.previous())) {
                    // After previous, nextIndex is the index of the element just returned.
                    return it.nextIndex();
                }
            }
            return -1;
        }
    }

    public static int lastIndexOfRandomAccess(List<?> list, Object object) {
        if (object == null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (object.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
