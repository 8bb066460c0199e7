package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards edits to delegate and calls the adapter only when delegate reports a change. setAdapter
 * must come first, or getAdapter throws.
 */
public final class AdapterNotifyingList<T> implements CollectionEditor<T> {
    public final ReadOnlyList<T> baseList;
    public final CollectionEditor<T> delegate;
    public RecyclerView.Adapter<?> adapter;

    public AdapterNotifyingList(ReadOnlyList<T> readOnlyList, CollectionEditor<T> collectionEditor) {
        this.baseList = readOnlyList;
        this.delegate = collectionEditor;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // The size is read before adding, so it is the start of the new items, e.g. 5 existing
        // plus 3 added calls F(5, 3).
        int size = this.baseList.size();
        if (this.delegate.addAll(collection)) {
            getAdapter().F(size, collection.size());
            return true;
        }
        return false;
    }

    @Override
    public boolean add(T t) {
        int size = this.baseList.size();
        if (this.delegate.add(t)) {
            getAdapter().B(size);
            return true;
        }
        return false;
    }

    /**
     * A null collection clears the list. Otherwise the contents are replaced.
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
            getAdapter().z(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean clear() {
        if (this.delegate.clear()) {
            getAdapter().y();
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAt(int index) {
        if (this.delegate.removeAt(index)) {
            getAdapter().H(index);
            return true;
        }
        return false;
    }

    public final RecyclerView.Adapter<?> getAdapter() {
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    @Override
    public boolean removeRange(int min, int max) {
        if (this.delegate.removeRange(min, max)) {
            getAdapter().G(min, max);
            return true;
        }
        return false;
    }

    @Override
    public boolean addAllAt(int index, Collection<? extends T> elements) {
        if (this.delegate.addAllAt(index, elements)) {
            getAdapter().F(index, elements.size());
            return true;
        }
        return false;
    }

    /**
     * Removes only the first occurrence found by indexOf. An absent element returns false.
     */
    public boolean removeItem(T element) {
        int indexOf = this.baseList.indexOf(element);
        if (indexOf >= 0) {
            return removeAt(indexOf);
        }
        return false;
    }

    @Override
    public boolean replaceAll(Collection<? extends T> elements) {
        // A replacement is reported through y() as a whole change, not as ranges.
        if (this.delegate.replaceAll(elements)) {
            getAdapter().y();
            return true;
        }
        return false;
    }

    @Override
    public boolean addArray(T[] ts) {
        // An array add is reported through y(), not with a position and count.
        if (this.delegate.addArray(ts)) {
            getAdapter().y();
            return true;
        }
        return false;
    }

    @Override
    public boolean setRange(int min, int max) {
        if (this.delegate.setRange(min, max)) {
            getAdapter().C(min, max);
            return true;
        }
        return false;
    }

    public final void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
