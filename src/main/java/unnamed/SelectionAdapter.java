/*
 * Binds FileSelection rows and turns clicks into folder selection changes on the owning adapter.
 * Each row shows a tri-state checkbox from the item's selection state, plus an overlay and icon
 * chosen by isEnabled. selectionMode, set by onSelectAll, swaps the checkbox for the mode icon and
 * stops row clicks from toggling. Icon taps and row clicks call toggleFolder or
 * toggleFolderSelection, and setSelected stores or clears folder paths. All of these act only when
 * the owning adapter is a FileSelectionAdapter and do nothing otherwise. File counts and file
 * lists come only from items whose isEnabled() is false.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionAdapter extends ItemDelegate<FileSelection, BindingViewHolder<VolumeItemBinding>> implements View.OnClickListener, FileItemCallbacks<FileSelection> {
    /**
     * Creates a touch listener on each new holder's mode icon.
     */
    public final SwipeSelectHelper listener;
    /**
     * Starts false and changes only through onSelectAll.
     */
    public boolean selectionMode;
    /**
     * Folder paths returned by collectAndDeselectFolders while a row is selected; reset to null on
     * deselection.
     */
    public Collection<String> savedSelection;

    public SelectionAdapter(SwipeSelectHelper listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<VolumeItemBinding> holder, int position, FileSelection item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        VolumeItemBinding binding = holder.getBinding();
        binding.label.setText(item.describe());
        SelectionState state = item.getSelectionState();
        // PARTIAL_SELECTED maps to indeterminate, FULL_SELECTED to checked, and any other state to
        // unchecked.
        binding.checkBox.setCheckedState(state != SelectionState.PARTIAL_SELECTED ? (state == SelectionState.FULL_SELECTED ? MaterialCheckBox.STATE_CHECKED : MaterialCheckBox.STATE_UNCHECKED) : MaterialCheckBox.STATE_INDETERMINATE);
        View overlay = binding.overlay;
        Intrinsics.checkNotNullExpressionValue(overlay, "overlay");
        // The overlay shows only on disabled items
        // and keeps its space when hidden.
        overlay.setVisibility(item.isEnabled() ? View.INVISIBLE : View.VISIBLE);
        binding.icon.setImageResource(item.isEnabled() ? ResourceIds9.itemIconEnabled : ResourceIds9.itemIconDisabled);
        // INVISIBLE keeps each view's space, so swapping the checkbox and the mode icon does not
        // shift the row.
        binding.checkBox.setVisibility(this.selectionMode ? View.INVISIBLE : View.VISIBLE);
        binding.modeIcon.setVisibility(!this.selectionMode ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onSelectAll(boolean selected) {
        this.selectionMode = selected;
    }

    /**
     * Reports every pair of items as the same item, whatever their content.
     */
    @Override
    public boolean isSameItem(FileSelection oldItem, FileSelection newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public BindingViewHolder<VolumeItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        VolumeItemBinding binding = VolumeItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        BindingViewHolder holder = new BindingViewHolder(binding);
        VolumeItemBinding itemBinding = (VolumeItemBinding) holder.getBinding();
        // The checkbox ignores taps, so its state changes only through bindViewHolder.
        itemBinding.checkBox.setClickable(false);
        View icon = itemBinding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        // The icon is tagged with its holder and handled by onClick, which reads a position back
        // from the same view's tag.
        ViewTagHelpers.setViewHolderTag(icon, holder);
        icon.setOnClickListener(this);
        SwipeSelectHelper swipeSelectHelper = this.listener;
        ImageView imageView = itemBinding.modeIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "modeIcon");
        // Each holder receives its touch listener once, at creation, not on every bind.
        swipeSelectHelper.createTouchListener(holder, imageView);
        return holder;
    }

    @Override
    public void bindFiles(FileSelection item, List<File> files) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(files, "files");
        // Enabled items add nothing; only disabled ones append their selected files.
        if (item.isEnabled()) {
            return;
        }
        item.collectSelected(files);
    }

    @Override
    public int getFileCount(FileSelection item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Mirrors bindFiles: returns 0 for enabled items and the item's selected count otherwise.
        if (item.isEnabled()) {
            return 0;
        }
        return item.countSelected();
    }

    @Override
    public boolean onItemClick(BindingViewHolder<VolumeItemBinding> holder, View view, FileSelection item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        // In selection mode the click only returns true. Outside it, the toggle also needs the
        // owning adapter to be a FileSelectionAdapter.
        if (!this.selectionMode) {
            MultiTypeAdapter it = getAdapter();
            Object adapter = null;
            if (it instanceof FileSelectionAdapter) {
                adapter = it;
            }
            FileSelectionAdapter selectionAdapter = (FileSelectionAdapter) adapter;
            if (selectionAdapter != null) {
                selectionAdapter.toggleFolderSelection(item, position);
            }
        }
        return true;
    }

    @Override
    public void setSelected(RecyclerView.ViewHolder holder, boolean selected) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MultiTypeAdapter it = getAdapter();
        Object adapter = null;
        if (it instanceof FileSelectionAdapter) {
            adapter = it;
        }
        FileSelectionAdapter selectionAdapter = (FileSelectionAdapter) adapter;
        if (selectionAdapter != null) {
            // Selecting saves the paths that collectAndDeselectFolders returns. Unselecting passes
            // any non-empty saved paths to deselectFoldersByPath and then clears them.
            if (selected) {
                this.savedSelection = selectionAdapter.collectAndDeselectFolders();
            } else {
                Collection<String> collection = this.savedSelection;
                if (collection != null) {
                    if (!collection.isEmpty()) {
                        selectionAdapter.deselectFoldersByPath(collection);
                    }
                }
                this.savedSelection = null;
            }
            // Only BindingViewHolder rows get their background switched; other holders just update the
            // saved selection.
            BindingViewHolder bindingHolder = holder instanceof BindingViewHolder ? (BindingViewHolder) holder : null;
            if (bindingHolder != null) {
                VolumeItemBinding itemViewBinding = (VolumeItemBinding) bindingHolder.getBinding();
                if (itemViewBinding != null) {
                    // Unselected rows get the plain item background resource; selected rows get a
                    // themed selected background.
                    if (!selected) {
                        itemViewBinding.getRoot().setBackgroundResource(ResourceIds9.itemBackground);
                        return;
                    }
                    FrameLayout root = itemViewBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtils2.setThemedBackground(root, (ResourceIds12.selectedBackground));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Number positionTag = ViewTagHelpers.getPositionTag(v);
        // An icon without a position tag is ignored.
        if (positionTag != null) {
            int pos = positionTag.intValue();
            MultiTypeAdapter itemAdapterBase = getAdapter();
            Object adapter = null;
            if (itemAdapterBase instanceof FileSelectionAdapter) {
                adapter = itemAdapterBase;
            }
            FileSelectionAdapter selectionAdapter = (FileSelectionAdapter) adapter;
            Object entity = selectionAdapter != null ? selectionAdapter.get(pos) : null;
            // A missing adapter yields a null entity, so this check also guarantees selectionAdapter is
            // non-null here.
            if (entity instanceof FileSelection) {
                selectionAdapter.toggleFolder((FileSelection) entity, pos);
            }
        }
    }
}
