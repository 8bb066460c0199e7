package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row delegate whose rows carry a text found apart from the item (a chapter's preview): a full
 * bind binds the row, then the text the selector holds for the item, or, while it holds none, the
 * text the item itself keeps.
 */
public abstract class BaseListAdapter<T, R extends CharSequence, VH extends RecyclerView.ViewHolder> extends ItemDelegate<T, VH> {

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
        } else {
            bindChapterNumber(holder, item);
        }
    }

    @Override
    public void bindViewHolder(VH holder, int position, T item, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindViewHolder(holder, position, item);
        } else {
            bindWithPayloads(holder, item, payloads);
        }
    }
}
