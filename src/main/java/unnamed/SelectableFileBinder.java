package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

/**
 * The row of one text of a volume in the export screen's list: its name and tick; a click ticks
 * it on or off, and in selection mode its handle drags it inside its volume.
 */
public final class SelectableFileBinder extends ItemDelegate<SelectableFile, BindingViewHolder<VolumeItemBinding>>
        implements FileItemCallbacks<SelectableFile> {
    public final SwipeSelectHelper helper;
    public boolean selectionMode;

    public SelectableFileBinder(SwipeSelectHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public BindingViewHolder<VolumeItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        BindingViewHolder<VolumeItemBinding> holder = new BindingViewHolder<>(VolumeItemBinding.inflate(inflater, parent, false));
        VolumeItemBinding binding = holder.getBinding();
        binding.checkBox.setClickable(false);
        binding.icon.setVisibility(View.INVISIBLE);
        binding.overlay.setVisibility(View.INVISIBLE);
        this.helper.createTouchListener(holder, binding.modeIcon);
        return holder;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<VolumeItemBinding> holder, int position, SelectableFile item) {
        VolumeItemBinding binding = holder.getBinding();
        binding.label.setText(item.getFile().getName());
        binding.checkBox.setChecked(item.isSelected());
        binding.checkBox.setVisibility(this.selectionMode ? View.INVISIBLE : View.VISIBLE);
        binding.modeIcon.setVisibility(this.selectionMode ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onItemClick(BindingViewHolder<VolumeItemBinding> holder, View view, SelectableFile item, int position) {
        if (!this.selectionMode && getAdapter() instanceof FileSelectionAdapter adapter) {
            adapter.toggleFile(item, position);
        }
        return true;
    }

    @Override
    public void bindFiles(SelectableFile item, List<File> files) {
        if (item.isSelected()) {
            files.add(item.getFile());
        }
    }

    @Override
    public boolean isSameItem(SelectableFile oldItem, SelectableFile newItem) {
        // A text is dragged only among the texts of its own volume.
        return oldItem.getItem() == newItem.getItem();
    }

    @Override
    public int getFileCount(SelectableFile item) {
        return item.isSelected() ? 1 : 0;
    }

    @Override
    public void setSelected(RecyclerView.ViewHolder holder, boolean selected) {
        if (holder instanceof BindingViewHolder<?> bindingHolder
                && bindingHolder.getBinding() instanceof VolumeItemBinding binding) {
            if (selected) {
                ViewUtils2.setThemedBackground(binding.getRoot(), ResourceIds12.selectedBackground);
            } else {
                binding.getRoot().setBackgroundResource(ResourceIds9.itemBackground);
            }
        }
    }

    @Override
    public void onSelectAll(boolean selectAll) {
        this.selectionMode = selectAll;
    }
}
