package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The reader page's rows. */
public final class ReaderItems {
    /** A line of the text, as it stands. */
    public static final ItemDelegate<String, BindingViewHolder<TextItemBinding>> line = new ItemDelegate<String, BindingViewHolder<TextItemBinding>>() {
        @Override
        public BindingViewHolder<TextItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
            TextItemBinding binding = TextItemBinding.inflate(inflater, parent, false);
            BindingViewHolder<TextItemBinding> holder = new BindingViewHolder<>(binding);
            ViewTagHelpers.setViewHolderTag(binding.getRoot(), holder);
            return holder;
        }

        @Override
        public void bindViewHolder(BindingViewHolder<TextItemBinding> holder, int position, String item) {
            holder.getBinding().getRoot().setText(item);
        }
    };
}
