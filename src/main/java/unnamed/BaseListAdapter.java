package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row delegate whose rows carry a text loaded apart from the item (a chapter's preview): a full
 * bind binds the row, then the text the selector holds for the item; while it holds none, the row
 * shows what the item keeps and the differ's request for the item loads the text, which the
 * selector then holds and a "loader_changed" rebind shows.
 */
public abstract class BaseListAdapter<T, R extends CharSequence, VH extends RecyclerView.ViewHolder> extends ItemDelegate<T, VH> implements LoadCallbacks<R> {

    public abstract AsyncCache<T, R> getDiffer();

    public abstract Mapping<T, R> getSelector();

    public abstract void bindChapter(VH holder, T item);

    public abstract void bindTitle(VH holder, T item, R text);

    public abstract void bindChapterNumber(VH holder, T item);

    /** A bind with change payloads: the subclass updates what each payload names. */
    public void bindWithPayloads(VH holder, T item, List<Object> payloads) {
    }

    @Override
    public void bindViewHolder(VH holder, int position, T item) {
        bindChapter(holder, item);
        R text = getSelector().apply(item);
        if (text != null && text.length() != 0) {
            bindTitle(holder, item, text);
            return;
        }
        bindChapterNumber(holder, item);
        // One request per item: a bind while it loads starts no second one.
        if (getDiffer().get(item) == null) {
            LoadRequest<R> request = getDiffer().lookup(item);
            request.setResult(item);
            request.setListener(this);
            getDiffer().put(item, request);
            request.dispatch();
        }
    }

    @Override
    public void bindViewHolder(VH holder, int position, T item, List<Object> payloads) {
        if (payloads.isEmpty() || payloads.contains("loader_changed")) {
            bindViewHolder(holder, position, item);
        } else {
            bindWithPayloads(holder, item, payloads);
        }
    }

    /**
     * The loaded text goes to the selector, and the item's row is bound again with it (after the
     * list's layout when the text came while the list was laying out its rows).
     */
    @Override
    public void onSuccess(LoadRequest<R> request, int stamp, R value) {
        T item = (T) request.getResult();
        getSelector().put(item, value);
        RecyclerView list = getAdapter() != null ? getAdapter().getRecyclerView() : null;
        if (list != null && list.isComputingLayout()) {
            list.post(() -> rebind(item));
        } else {
            rebind(item);
        }
    }

    public final void rebind(T item) {
        int position = getAdapter() != null ? getAdapter().indexOf(item) : -1;
        if (position >= 0) {
            getAdapter().notifyItemChanged(position, "loader_changed");
        }
    }
}
