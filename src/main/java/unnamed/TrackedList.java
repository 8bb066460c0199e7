/*
 * Wraps an ArrayList and counts changes in modCount, one step per successful mutation. snapshot
 * pairs a copy of the items with that count. Some mutators act differently from their names:
 * addAllArray and removeAll replace the whole content, addAt overwrites an index, and clearRange
 * moves a single element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TrackedList<T> implements Iterable<T>, ReadOnlyList<T>, MutableIndexedCollection<T>, KMappedMarker {
    public final List<T> items;

    /**
     * Raised by one per successful mutation, not per element, so addAll with three elements adds
     * one.
     */
    public int modCount;

    public TrackedList() {
        items = new ArrayList<>();
    }
    @Override
    public final T get(int index) {
        return items.get(index);
    }
    @Override
    public final int indexOf(T element) {
        return items.indexOf(element);
    }
    @Override
    public final boolean add(T element) {
        items.add(element);
        modCount += 1;
        return true;
    }
    @Override
    public final boolean addAllArray(T[] elements) {
        elements.getClass();
        // Returns false only when both the list and the array are empty. Otherwise the content is
        // replaced and counted, even if it was equal.
        if (isEmpty() && elements.length == 0) {
            return false;
        }
        items.clear();
        CollectionUtils.addAllArray(items, elements);
        modCount += 1;
        return true;
    }
    @Override
    public final boolean addAllAt(int index, Collection<? extends T> elements) {
        elements.getClass();
        if (elements.isEmpty()) {
            return false;
        }
        items.addAll(index, elements);
        modCount += 1;
        return true;
    }
    @Override
    public final boolean addAt(T element, int index) {
        // Overwrites the element at index rather than inserting, so the index must already exist.
        items.set(index, element);
        modCount += 1;
        return true;
    }
    @Override
    public final boolean addAll(Collection<? extends T> elements) {
        elements.getClass();
        if (elements.isEmpty()) {
            return false;
        }
        items.addAll(elements);
        modCount += 1;
        return true;
    }
    @Override
    public final boolean removeAll(Collection<? extends T> elements) {
        elements.getClass();
        // Replaces the content with the given elements unless both are empty or the argument is
        // this list's own backing list.
        if (!isEmpty() || !elements.isEmpty()) {
            if (items != elements) {
                items.clear();
                items.addAll(elements);
                modCount += 1;
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean clear() {
        if (items.isEmpty()) {
            return false;
        }
        items.clear();
        modCount += 1;
        return true;
    }
    @Override
    public final boolean removeAt(int index) {
        items.remove(index);
        modCount += 1;
        return true;
    }
    @Override
    public final boolean removeRange(int start, int count) {
        if (count <= 0) {
            return false;
        }
        // Removes count elements starting at start. Example: start 2 and count 3 clears indices 2
        // to 4.
        items.subList(start, count + start).clear();
        modCount += 1;
        return true;
    }

    public final ListSnapshot<T> snapshot() {
        // CollectionsKt.toList builds a new list, so later changes don't reach the snapshot, which
        // keeps the count from the moment of copying.
        return new ListSnapshot<>(CollectionsKt.toList(items), modCount);
    }
    @Override
    public final int size() {
        return items.size();
    }
    /**
     * Returns the backing list itself, so changes made through it do not raise modCount.
     */
    public final List<T> getItems() {
        return items;
    }
    @Override
    public final Iterator<T> iterator() {
        return items.iterator();
    }
    public final int getModCount() {
        return modCount;
    }
    @Override
    public final T elementAt(int index) {
        return items.get(index);
    }
    @Override
    public final boolean clearRange(int fromIndex, int toIndex) {
        if (fromIndex == toIndex) {
            return false;
        }
        // Moves one element. Because the removal comes first, toIndex refers to the shortened
        // list. Example: [a, b, c] with 0 and 2 becomes [b, c, a].
        T item = items.get(fromIndex);
        items.remove(fromIndex);
        items.add(toIndex, item);
        modCount += 1;
        return true;
    }
    @Override
    public final boolean isNotEmpty() {
        return ReadOnlyList.super.isNotEmpty();
    }
    @Override
    public final boolean isEmpty() {
        return items.isEmpty();
    }
}
