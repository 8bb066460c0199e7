package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adapter that reads its items from one list and hands every change to a dispatcher.
 */
public abstract class DelegatingListAdapter<T, VH extends RecyclerView.ViewHolder> extends ClickableRecyclerAdapter<T, VH>
        implements ReadOnlyList<T>, CollectionEditor<T> {

    /**
     * Reads go to primary and every edit goes through delegate, so the adapter keeps no items of
     * its own.
     */
    public final ReadOnlyList<T> primary;
    public final MutableIndexedCollection<T> secondary;
    public final NotifyingCollection<T> delegate;

    public DelegatingListAdapter(ReadOnlyList<T> primary, MutableIndexedCollection<T> secondary, NotifyingCollection<T> delegate) {
        this.primary = primary;
        this.secondary = secondary;
        this.delegate = delegate;

        // Called last, so every field is already set when the dispatcher receives this adapter.
        delegate.setAdapter(this);
    }

    /**
     * Bit 4 of {@code defaults} replaces the dispatcher with one built from the list and the editor.
     */
    public DelegatingListAdapter(ReadOnlyList<T> primary, MutableIndexedCollection<T> secondary, NotifyingCollection<T> delegate,
            int defaults, DefaultConstructorMarker marker) {
        // Only bit 4 is tested: defaults 4 or 5 build a new dispatcher over primary and secondary
        // and ignore the passed delegate, while 0 or 1 keep it.
        this(primary, secondary, (defaults & 4) != 0 ? new NotifyingCollection<>(primary, secondary) : delegate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Binding is done by the overload that takes payloads.
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // The superclass bind runs before the item is read; position must be below primary.size(),
        // the same value getItemCount returns.
        super.onBindViewHolder(holder, position, payloads);
        bindItemWithPayload(holder, position, primary.get(position), getItemViewType(position), payloads);
    }

    /**
     * Perform the bind.
     *
     * @param holder    View holder to bind.
     * @param position  Holder's position in the list.
     * @param item      Item at this position.
     * @param viewType  View type of the item.
     * @param payloads  Payloads passed to the bind.
     */
    public void bindItemWithPayload(VH holder, int position, T item, int viewType, List<Object> payloads) {
        // Payloads stop here, so subclasses that need them override bindItemWithPayload instead.
        bindItem(holder, position, item, viewType);
    }

    /**
     * Receives the item already read from primary at position.
     */
    public abstract void bindItem(VH holder, int position, T item, int viewType);

    public boolean setItems(Collection<? extends T> collection) {
        return delegate.replaceItems(collection);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        return delegate.addAll(collection);
    }

    @Override
    public boolean addArray(T[] items) {
        return delegate.addAllArray(items);
    }

    @Override
    public boolean add(T item) {
        return delegate.add(item);
    }

    @Override
    public boolean insertAt(T item, int index) {
        return delegate.addAt(item, index);
    }

    public boolean remove(T item) {
        return delegate.remove(item);
    }

    @Override
    public boolean removeAll2(Collection<? extends T> items) {
        return delegate.removeAll(items);
    }

    @Override
    public boolean setRange(int start, int end) {
        return delegate.clearRange(start, end);
    }

    @Override
    public boolean removeRange(int start, int end) {
        return delegate.removeRange(start, end);
    }

    @Override
    public boolean addAllAt(int position, Collection<? extends T> items) {
        return delegate.addAllAt(position, items);
    }

    @Override
    public boolean removeAt(int position) {
        return delegate.removeAt(position);
    }

    @Override
    public boolean clear() {
        return delegate.clear();
    }

    @Override
    public int getItemCount() {
        // Reads the same size as size(), so the two always agree.
        return primary.size();
    }

    public T getItem(int position) {
        return primary.get(position);
    }

    @Override
    public boolean isEmpty() {
        return primary.isEmpty();
    }

    @Override
    public boolean isNotEmpty() {
        return primary.isNotEmpty();
    }

    @Override
    public int size() {
        return primary.size();
    }

    @Override
    public int indexOf(T item) {
        return primary.indexOf(item);
    }

    @Override
    public Iterator<T> iterator() {
        return primary.iterator();
    }

    @Override
    public T get(int position) {
        return primary.get(position);
    }

    @Override
    public T elementAt(int position) {
        return primary.elementAt(position);
    }
}
