/*
 * Shows File items as list rows that display each file's name in a single text view.
 * createViewHolder inflates the binding and tags the root view with its holder, bindViewHolder
 * sets the name text, and the item, content and payload comparisons defer to the
 * FileComparisonRules defaults.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

public final class FileAdapter2 extends ItemDelegate<File, BindingViewHolder<TextItemBinding>> implements FileComparisonRules {

    @Override
    public BindingViewHolder<TextItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        TextItemBinding binding = TextItemBinding.inflate(inflater, parent, false);
        BindingViewHolder<TextItemBinding> holder = new BindingViewHolder<>(binding);
        TextView root = binding.getRoot();
        // The holder is attached to the root view through ViewTagHelpers before the holder is
        // returned.
        ViewTagHelpers.setViewHolderTag(root, holder);
        return holder;
    }

    @Override
    public boolean areContentsTheSame(File oldItem, File newItem) {
        // These explicit overrides choose the FileComparisonRules defaults, so diffing follows
        // whatever that interface defines.
        return FileComparisonRules.super.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(File oldItem, File newItem) {
        return FileComparisonRules.super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(File oldItem, File newItem) {
        return FileComparisonRules.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<TextItemBinding> holder, int position, File file) {
        holder.getBinding().getRoot().setText(file.getName());
    }
}
