/*
 * Presents a window of length elements of a BaseList, starting at offset. Each index is shifted by
 * offset, and the view shares the base's backing array. Slicing the view re-slices the base
 * instead of wrapping this view. The from and to indexes it reports are positions in the base's
 * own range.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubListView extends BaseList {
    public final BaseList base;
    public final transient int offset;
    public final transient int length;

    public SubListView(BaseList base, int offset, int length) {
        this.base = base;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final BaseList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's length, then shifted, so with offset 5,
        // subList(1, 3) becomes base.subList(6, 8).
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        BaseList list = this.base;
        int start = this.offset;
        return list.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int getFromIndex() {
        return this.base.getFromIndex() + this.offset;
    }

    @Override
    public final Object get(int index) {
        // Indexes past the window fail here even when the base has more elements.
        Preconditions.checkElementIndex(index, this.length);
        return this.base.get(index + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final Object[] getBackingArray() {
        return this.base.getBackingArray();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getToIndex() {
        return this.base.getFromIndex() + this.offset + this.length;
    }
}
