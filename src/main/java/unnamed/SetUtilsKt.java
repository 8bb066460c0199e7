/*
 * Builds new insertion-ordered sets from an input set without changing it: removing one element,
 * unioning with an iterable, or adding an element.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public class SetUtilsKt extends Sets2 {
    public static <T> Set<T> minusFirst(Set<? extends T> set, T element) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(IterableUtils.expectedCapacity(set.size()));
        boolean removed = false;
        for (T item : set) {
            boolean keep = true;
            // The removed flag ensures only the first item equal to the element is dropped; later
            // equal items are kept.
            if (!removed && Objects2.equal(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(item);
            }
        }
        return linkedHashSet;
    }

    public static <T> Set<T> union(Set<? extends T> set, Iterable<? extends T> iterable) {
        int capacity;
        set.getClass();
        iterable.getClass();
        // When the iterable's size is known the capacity is the exact sum, e.g. 3 + 5 = 8;
        // otherwise it guesses twice the set's size.
        Number sizeIfKnown = CollectionSizes.sizeIfKnown(iterable);
        if (sizeIfKnown != null) {
            capacity = sizeIfKnown.intValue() + set.size();
        } else {
            capacity = set.size() << 1;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(IterableUtils.expectedCapacity(capacity));
        linkedHashSet.addAll(set);
        CollectionUtils.addAllIterable(linkedHashSet, iterable);
        return linkedHashSet;
    }

    public static <T> Set<T> plusElement(Set<? extends T> set, T element) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(IterableUtils.expectedCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        // The element goes last unless already present, in which case the order stays unchanged.
        linkedHashSet.add(element);
        return linkedHashSet;
    }
}
