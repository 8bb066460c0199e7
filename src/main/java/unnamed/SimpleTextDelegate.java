/*
 * Serves as a list delegate that shows TextItem rows in a single TextView binding and also acts as
 * the diff callback for those items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SimpleTextDelegate extends ItemDelegate<TextItem, BindingViewHolder<RowBinding>> implements DiffItemCallback<TextItem> {
    @Override
    public boolean areItemsTheSame(TextItem item1, TextItem item2) {
        // Two items count as the same row when their text matches, and their contents match when
        // getContent matches. A text change is therefore treated as removing one row and inserting
        // another.
        return Objects2.equal(item1.getText(), item2.getText());
    }

    @Override
    public boolean areContentsTheSame(TextItem item1, TextItem item2) {
        return Objects2.equal(item1.getContent(), item2.getContent());
    }

    @Override
    public Object getChangePayload(TextItem item1, TextItem item2) {
        // Uses the interface's default payload.
        return DiffItemCallback.super.getChangePayload(item1, item2);
    }

    @Override
    public BindingViewHolder<RowBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        RowBinding rowBindingInflate = RowBinding.inflate(inflater, parent, false);
        BindingViewHolder<RowBinding> holder = new BindingViewHolder<>(rowBindingInflate);
        TextView root = rowBindingInflate.getRoot();
        // Stores the holder as a tag on the root view so it can be found from the view later.
        ViewTagHelpers.setViewHolderTag(root, holder);
        return holder;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<RowBinding> holder, int position, TextItem item) {
        holder.binding().getRoot().setText(item.getText());
    }
}
