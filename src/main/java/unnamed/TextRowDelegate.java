package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.function.Function;

/**
 * Draws a row of one line of text: a text's or a folder's name in the drawer's storage listing,
 * a line on the reader page; getItem gives the list's item at a position when it is one of these
 * rows.
 */
public class TextRowDelegate<T> extends ItemDelegate<T, BindingViewHolder<TextItemBinding>> {
    private final Class<T> type;
    private final Function<T, CharSequence> label;

    public TextRowDelegate(Class<T> type, Function<T, CharSequence> label) {
        this.type = type;
        this.label = label;
    }

    @Override
    public BindingViewHolder<TextItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        TextItemBinding binding = TextItemBinding.inflate(inflater, parent, false);
        BindingViewHolder<TextItemBinding> holder = new BindingViewHolder<>(binding);
        ViewTagHelpers.setViewHolderTag(binding.getRoot(), holder);
        return holder;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<TextItemBinding> holder, int position, T item) {
        holder.getBinding().getRoot().setText(label.apply(item));
    }

    public final T getItem(int position) {
        Object item = kotlin.collections.CollectionsKt.getOrNull(getAdapter().getItems(), position);
        return type.isInstance(item) ? type.cast(item) : null;
    }
}
