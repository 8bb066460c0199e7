package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

/**
 * Adapter that maps each item of type T to an item of type E and
 * delegates view creation, binding and item callbacks to another adapter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MappedDelegateAdapter<T, E> extends 
        ItemDelegate<T, RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final ItemDelegate<E, RecyclerView.ViewHolder> delegate;
    public final Function1<T, E> mapper;

    public MappedDelegateAdapter(ItemDelegate<E, ?> delegate, Function1<? super T, ? extends E> mapper) {
        super();

        // The casts only change static types. The same mapper and delegate instances are stored,
        // and holders the delegate creates are handed back to it.
        this.mapper = (Function1<T, E>) mapper;
        this.delegate = (ItemDelegate<E, RecyclerView.ViewHolder>) delegate;
    }

    /**
     * Sets up both the current adapter and the internal delegate.
     */
    @Override
    public void attach(MultiTypeAdapter owner, int viewType, Class<?> itemClass) {
        super.attach(owner, viewType, itemClass);

        // The delegate gets the same owner, view type and item class as this adapter, so both are
        // set up before any view is created.
        this.delegate.attach(owner, viewType, itemClass);
    }

    /**
     * Maps the item to the delegate's item type before handing it to the delegate.
     */
    @Override
    public boolean onItemClick(RecyclerView.ViewHolder holder, View view, T item, int position) {
        // Map the User-domain item to an internal-domain item for the delegate's logic
        E e = MappedDelegateAdapter.this.mapper.invoke(item);

        // The mapper runs again on every click instead of being cached. Holder, view and position
        // pass through unchanged.
        return delegate.onItemClick(holder, view, e, position);
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, View view, T item, int position) {
        // Map the User-domain item to an internal-domain item for the delegate's logic
        E e = MappedDelegateAdapter.this.mapper.invoke(item);

        return delegate.onItemLongClick(holder, view, e, position);
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder, int position, T item) {
        // Nothing to do here
    }

    /**
     * When it's time to bind data to a view, map the item first, then pass it to the delegate.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, T item, List<Object> payloads) {
        // Every bind maps the item again before delegating, including partial binds with payloads.
        E e = MappedDelegateAdapter.this.mapper.invoke(item);

        delegate.bindViewHolder(holder, position, e, payloads);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, T item) {
        bindViewHolder(holder, position, item, java.util.Collections.emptyList());
    }

    /**
     * View creation is delegated directly to the internal adapter.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        // Holders come from the delegate, so bind and click calls get holders the delegate built.
        return delegate.createViewHolder(context, inflater, parent);
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }

        public final <T, E> MappedDelegateAdapter<T, E> create(ItemDelegate<E, ?> delegate, Function1<? super T, ? extends E> mapper) {
            return new MappedDelegateAdapter<>(delegate, mapper);
        }
    }
}
