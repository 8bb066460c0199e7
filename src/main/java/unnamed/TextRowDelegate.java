package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Draws a text's row in the drawer's storage listing (its name); getItem gives the list's item at a position when it is one of these rows. */
public final class TextRowDelegate extends ItemDelegate<StampFile, BindingViewHolder<TextItemBinding>> {
    @Override
    public BindingViewHolder<TextItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        TextItemBinding binding = TextItemBinding.inflate(inflater, parent, false);
        BindingViewHolder<TextItemBinding> holder = new BindingViewHolder<>(binding);
        ViewTagHelpers.setViewHolderTag(binding.getRoot(), holder);
        return holder;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<TextItemBinding> holder, int position, StampFile item) {
        holder.getBinding().getRoot().setText(item.getFile().getName());
    }

    public final StampFile getItem(int position) {
        Object item = position >= 0 && position < getAdapter().size() ? getAdapter().get(position) : null;
        return item instanceof StampFile ? (StampFile) item : null;
    }
}
