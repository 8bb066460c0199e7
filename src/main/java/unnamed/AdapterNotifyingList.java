/*
 * Wraps a CollectionEditor so that each edit the delegate reports as successful is followed by a
 * matching RecyclerView.Adapter notification. Positions and lookups are read from baseList, while
 * the edits themselves go to delegate. Every edit method returns the delegate's result and
 * notifies only when it is true, so a failed edit sends nothing. setAdapter must be called before
 * any edit succeeds, because getAdapter throws while the adapter is unset.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterNotifyingList<T> implements CollectionEditor<T> {
    public final ReadOnlyList<T> baseList;
    public final CollectionEditor<T> delegate;
    /**
     * Set through setAdapter. It is read only after a successful edit, so failed edits work even
     * before it is assigned.
     */
    public RecyclerView.Adapter<?> adapter;

    public AdapterNotifyingList(ReadOnlyList<T> readOnlyList, CollectionEditor<T> collectionEditor) {
        this.baseList = readOnlyList;
        this.delegate = collectionEditor;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // The size is read before adding, so it is the start of the new items, e.g. 5 existing
        // plus 3 added calls notifyItemRangeInserted(5, 3).
        int size = this.baseList.size();
        if (this.delegate.addAll(collection)) {
            getAdapter().notifyItemRangeInserted(size, collection.size());
            return true;
        }
        return false;
    }

    @Override
    public boolean add(T t) {
        // The size is read before the add, so it is the index of the appended item. For example, 4
        // existing items give notifyItemInserted(4).
        int size = this.baseList.size();
        if (this.delegate.add(t)) {
            getAdapter().notifyItemInserted(size);
            return true;
        }
        return false;
    }

    /**
     * A null collection clears the list, and any other collection replaces its contents. Either
     * path ends in notifyDataSetChanged when the delegate reports a change.
     */
    public boolean setItems(Collection<? extends T> collection) {
        if (collection == null) {
            return clear();
        }
        return replaceAll(collection);
    }

    @Override
    public boolean insertAt(T element, int index) {
        if (this.delegate.insertAt(element, index)) {
            getAdapter().notifyItemChanged(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean clear() {
        if (this.delegate.clear()) {
            getAdapter().notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAt(int index) {
        if (this.delegate.removeAt(index)) {
            getAdapter().notifyItemRemoved(index);
            return true;
        }
        return false;
    }

    public final RecyclerView.Adapter<?> getAdapter() {
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        // Throws for the unset property, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    @Override
    public boolean removeRange(int min, int max) {
        if (this.delegate.removeRange(min, max)) {
            getAdapter().notifyItemRangeRemoved(min, max);
            return true;
        }
        return false;
    }

    @Override
    public boolean addAllAt(int index, Collection<? extends T> elements) {
        if (this.delegate.addAllAt(index, elements)) {
            // Position and count come from the arguments. For example, inserting 2 elements at
            // index 3 notifies the range starting at 3 with count 2.
            getAdapter().notifyItemRangeInserted(index, elements.size());
            return true;
        }
        return false;
    }

    public boolean removeItem(T element) {
        // The index comes from baseList. A negative result (not found) returns false with no
        // notification. A found element goes through removeAt, which sends notifyItemRemoved.
        int indexOf = this.baseList.indexOf(element);
        if (indexOf >= 0) {
            return removeAt(indexOf);
        }
        return false;
    }

    @Override
    public boolean replaceAll(Collection<? extends T> elements) {
        // A replacement is reported through notifyDataSetChanged() as a whole change, not as ranges.
        if (this.delegate.replaceAll(elements)) {
            getAdapter().notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean addArray(T[] ts) {
        // An array add is reported through notifyDataSetChanged(), not with a position and count.
        if (this.delegate.addArray(ts)) {
            getAdapter().notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean setRange(int min, int max) {
        if (this.delegate.setRange(min, max)) {
            getAdapter().notifyItemMoved(min, max);
            return true;
        }
        return false;
    }

    /**
     * Has to run before the first successful edit.
     */
    public final void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
