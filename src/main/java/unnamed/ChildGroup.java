/*
 * Holds the child selections under one parent and shows them as a flat list of headers and items,
 * sorted lazily. setSortOrder only records the wanted order. getSortedChildren applies that order
 * on the next read and remembers it in cachedSorted. getFlatItems reads through getSortedChildren,
 * so flattening also runs any pending re-sort. countItems reads children directly and counts every
 * item, including those of disabled children that getFlatItems leaves out.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ChildGroup {

    public final FileRef parent;

    public final List<FileSelection> children;
    public ChapterSortingMode sortOrder;
    /**
     * Starts null, so the first getSortedChildren call always runs the comparator pass.
     */
    public ChapterSortingMode cachedSorted;

    public ChildGroup(FileRef parent, List<FileSelection> children, ChapterSortingMode initialSortOrder) {
        // Each getClass call throws NullPointerException on a null argument.
        parent.getClass();
        children.getClass();
        initialSortOrder.getClass();

        this.parent = parent;
        this.children = children;

        this.sortOrder = initialSortOrder;
    }

    public final List<Object> getFlatItems() {
        final List<Object> results = new ArrayList<Object>();

        final List localChildren = getSortedChildren();
        final Iterator iterator = localChildren.iterator();

        while (iterator.hasNext()) {
            final FileSelection child = (FileSelection) iterator.next();
            // A child with no items is dropped along with its header. An enabled child is followed
            // by its items, and a disabled one shows only its header. Example: A enabled with 2
            // items, B disabled with 3 and C empty give [A, a1, a2, B].
            if (!child.getItems().isEmpty()) {
                results.add(child);
                if (child.isEnabled()) {
                    results.addAll(child.getItems());
                }
            }
        }
        return results;
    }

    public final boolean isEmpty() {
        return this.children.isEmpty();
    }

    public final void setSortOrder(ChapterSortingMode value) {
        value.getClass();
        this.sortOrder = value;

    }

    public static File getFile(SelectableFile item) {
        item.getClass();
        return item.getFile();
    }

    // Re-sorts the items of each child only when the sort order has changed.
    public final List<FileSelection> getSortedChildren() {
        ChapterSortingMode currentOrder = this.sortOrder;
        if (this.cachedSorted != currentOrder) {
            Comparator comparator = null;

            final Iterator childIterator = this.children.iterator();
            while (childIterator.hasNext()) {
                final FileSelection child = (FileSelection) childIterator.next();
                final List items = child.getItems();

                if (!items.isEmpty()) {
                    // The comparator returned for one child is passed into the call for the next,
                    // so later children can reuse it.
                    comparator = SortUtils.createListComparator(currentOrder, items, ChildGroup::getFile, comparator);
                }
            }
            this.cachedSorted = currentOrder;
        }
        return this.children;
    }

    public final int countItems() {
        int total = 0;
        final Iterator it = this.children.iterator();

        while (it.hasNext()) {
            final FileSelection child = (FileSelection) it.next();
            total += child.getItems().size();
        }
        return total;
    }
}
