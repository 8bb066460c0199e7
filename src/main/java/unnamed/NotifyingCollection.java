/*
 * Wraps a mutable collection so that each successful change is passed on to a RecyclerView adapter
 * as a notification. Each mutator calls the delegate first and notifies only when the delegate
 * reports a change, so a failed operation leaves the adapter untouched. Positions are read from
 * the items list; add and addAll read its size before they call the delegate. setAdapter must be
 * called before the first successful change, because getAdapter throws while no adapter is set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyingCollection<T> implements MutableIndexedCollection<T> {

    public final ReadOnlyList<T> items;
    public final MutableIndexedCollection<T> delegate;
    /**
     * Stays null until setAdapter is called, and is read only through getAdapter.
     */
    public RecyclerView.Adapter<?> adapter;

    public NotifyingCollection(ReadOnlyList<T> items, MutableIndexedCollection<T> delegate) {
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public boolean add(T t) {
        // The size before adding is the index the new element takes at the end; with 3 items, the
        // adapter receives notifyItemInserted(3).
        final var pos = items.size();
        if (delegate.add(t)) {
            getAdapter().notifyItemInserted(pos);
            return true;
        }
        return false;
    }

    @Override
    public boolean addAllArray(T[] array) {
        if (delegate.addAllArray(array)) {
            // Array additions report no position, so the whole list is redrawn.
            getAdapter().notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean addAllAt(int index, Collection<? extends T> array) {
        if (delegate.addAllAt(index, array)) {
            getAdapter().notifyItemRangeInserted(index, array.size());
            return true;
        }
        return false;
    }

    @Override
    public boolean addAt(T t, int pos) {
        if (delegate.addAt(t, pos)) {
            getAdapter().notifyItemChanged(pos);
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends T> array) {
        // Captured before the delegate is called: adding 2 elements to a list of 5 notifies an
        // inserted range that starts at 5 and has length 2.
        var pos = items.size();
        if (delegate.addAll(array)) {
            getAdapter().notifyItemRangeInserted(pos, array.size());
            return true;
        }
        return false;
    }

    /**
     * A null argument clears everything; otherwise only the given elements are removed through
     * removeAll. Either way, a change ends in a full data-set notification.
     */
    public boolean replaceItems(@Nullable Collection<? extends T> data) {
        if (data == null) {
            return clear();
        } else {
            return removeAll(data);
        }
    }

    public boolean remove(T t) {
        // Looks up the position in items; a missing element gives -1, and the method returns false
        // without touching the delegate or the adapter.
        int index = items.indexOf(t);
        if (index >= 0) {
            return removeAt(index);
        }
        return false;
    }

    @Override
    public boolean removeAt(int index) {
        if (delegate.removeAt(index)) {
            getAdapter().notifyItemRemoved(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeRange(int start, int end) {
        if (delegate.removeRange(start, end)) {
            getAdapter().notifyItemRangeRemoved(start, end);
            return true;
        }
        return false;
    }

    @Override
    public boolean clear() {
        if (delegate.clear()) {
            getAdapter().notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<? extends T> array) {
        if (delegate.removeAll(array)) {
            getAdapter().notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean clearRange(int start, int end) {
        if (delegate.clearRange(start, end)) {
            getAdapter().notifyItemMoved(start, end);
            return true;
        }
        return false;
    }

    /**
     * Throws an uninitialized-property exception when no adapter has been set; that call always
     * throws, so the null return below exists only because Java requires a return statement.
     */
    public final RecyclerView.Adapter<?> getAdapter() {
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final void setAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
