package unnamed;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row delegate whose rows show their item in its own typeface: a bind binds the row, then the
 * typeface the item's load request holds, or the plain one while it loads; the first bind of an
 * item starts its request, and a loaded typeface binds the item's row again.
 */
public abstract class TypefaceRowDelegate<T, VH extends RecyclerView.ViewHolder> extends ItemDelegate<T, VH> implements LoadCallbacks<Typeface> {

    public abstract AsyncCache<T, Typeface> getCache();

    public abstract void bind(VH holder, T item);

    public abstract void applyTypeface(VH holder, T item, Typeface tf);

    public abstract void resetTypeface(VH holder, T item);

    /** The load request of the item, null before its row was first bound. */
    public final LoadRequest<Typeface> getRequest(T item) {
        return getCache().get(item);
    }

    /** The item at the adapter's position when it is one of this delegate's, else null. */
    @SuppressWarnings("unchecked")
    public final T itemAt(int position) {
        Object item = getAdapter().get(position);
        return getItemClass().isInstance(item) ? (T) item : null;
    }

    @Override
    public void bindViewHolder(VH holder, int position, T item) {
        bind(holder, item);
        LoadRequest<Typeface> request = getRequest(item);
        if (request == null) {
            request = getCache().lookup(item);
            request.setResult(item);
            request.setListener(this);
            getCache().put(item, request);
            request.dispatch();
        }
        Typeface typeface = request.getValue();
        if (typeface != null) {
            applyTypeface(holder, item, typeface);
        } else {
            resetTypeface(holder, item);
        }
    }

    /** The row is bound again (after the list's layout when the typeface came during it). */
    @Override
    public void onSuccess(LoadRequest<Typeface> request, int stamp, Typeface value) {
        RecyclerView list = getAdapter() != null ? getAdapter().getRecyclerView() : null;
        if (list != null && list.isComputingLayout()) {
            list.post(() -> rebind(request.getResult()));
        } else {
            rebind(request.getResult());
        }
    }

    public final void rebind(Object item) {
        int position = getAdapter() != null ? getAdapter().indexOf(item) : -1;
        if (position >= 0) {
            getAdapter().notifyItemChanged(position);
        }
    }
}
