/*
 * Binds Folder header rows for a file tree list, showing each folder's name, its chapter count and
 * an expand arrow that follows the shared tree state. The action button's icon, visibility and
 * clickability depend on the tree adapter's selection mode, and a drag listener is attached to the
 * button when each holder is created. In most modes, taps on the button go to the tree listener's
 * onGroupMoved. Partial rebinds with "reordering_changed" or "expand_changed" payloads refresh
 * only the part that changed.
 */
package unnamed;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class TocAdapter extends SelectableListAdapter<Folder, BindingViewHolder<ItemHeaderBinding>>
        implements Selectable, View.OnClickListener, EntryDiffCallback {

    /**
     * Source of the tree state, selection mode, listener and touch helper that every row reads.
     */
    public final FileTreeAdapter treeAdapter;

    /**
     * Turns the arrow to 90 degrees when the folder is expanded and to 0 when it is collapsed. It
     * then sets the button for the mode: VOLUMES gets a drag handle, CHAPTERS gets no icon, and
     * NONE gets a move icon.
     */
    public final void updateRowState(ItemHeaderBinding checked, Folder view) {
        final int ICON_DEFAULT = DrawableIds.expandArrow;
        checked.icon.setImageResource(ICON_DEFAULT);
        boolean isTrueExpanded = TreeUtils.isExpanded(treeAdapter.getTreeState(), view);
        checked.icon.setRotation(isTrueExpanded ? 90.0F : 0);

        ReadingMode boolInt = treeAdapter.getSelectionMode();

        int update;
        switch (boolInt) {
            case VOLUMES: update = DrawableIds.dragHandle; break;
            case CHAPTERS: update = 0; break;
            case NONE: update = DrawableIds.moveIcon; break;
            default: Unreachable.fail(); return;
        }

        // Without an icon the button is hidden but keeps its space.
        boolean hasValidResId = update != 0;
        checked.actionButton.setVisibility(hasValidResId ? View.VISIBLE : View.INVISIBLE);
        checked.actionButton.setImageResource(update);

        // In VOLUMES mode the drag listener is enabled and the button is made neither clickable
        // nor focusable, so it acts as a drag handle. In the other modes dragging is off, and taps
        // reach onClick.
        boolean isChecked = treeAdapter.getSelectionMode() == ReadingMode.VOLUMES;
        boolean enabled = isChecked;

        ImageRequestManager.PreferenceKey options = ImageRequestManager.DEFAULT;
        Object tag = checked.actionButton.getTag(TagIds.dragListener);
        // The drag listener is read back from the view tag that attachDragListener set up. A tag
        // of any other type is ignored.
        Toggleable dragListener = (tag instanceof DragStartListener) ? (DragStartListener) tag : null;
        if (dragListener != null) {
            dragListener.setEnabled(enabled);
        }
        ImageButton toggle = checked.actionButton;
        boolean disabled = isChecked;

        toggle.setClickable(!disabled);
        ImageButton block = checked.actionButton;
        boolean blocked = isChecked;
        block.setFocusable(!blocked);
    }

    @Override
    public boolean areItemsTheSame(Folder oldItem, Folder newItem) {
        return EntryDiffCallback.super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public void onClick(View v) {
        if (isNull(v)) {
            return;
        }

        // Reads the position that bindHolder stored on the button. If there is no position, or the
        // item at it is not a Folder, the tap is dropped.
        Integer position = ViewHolderUtils.getPosition(v);

        if (nonNull(position)) {
            int pos = position;
            Object item = this.getList().getItem(pos);
            Folder header = (item instanceof Folder) ? (Folder)item : null;
            if (nonNull(header)) {
                FileTreeAdapter.FileTreeListener listener = treeAdapter.getListener();
                if (nonNull(listener)) {
                    listener.onGroupMoved(v, header);
                }
            }
        }
    }

    @Override
    public void setViewHolderState(RecyclerView.ViewHolder holder, boolean selected) {
        holder.getClass();
        // An unselected row gets the default background, and a selected row gets the selection
        // background resource.
        if (!selected) {
            final int DEFAULT_BACKGROUND = DrawableIds.defaultBackground;
            holder.itemView.setBackgroundResource(DEFAULT_BACKGROUND);
            return;
        }

        final int BACKGROUND_FOR_ITEM_SELECTION = AnimationIds.itemBackground;
        View itemView = holder.itemView;
        ButtonExtensions.setBackgroundFromResource(itemView, BACKGROUND_FOR_ITEM_SELECTION);
    }

    @Override
    public Object getChangePayload(Folder oldItem, Folder newItem) {
        return EntryDiffCallback.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Folder oldItem, Folder newItem) {
        return EntryDiffCallback.super.areContentsTheSame(oldItem, newItem);
    }

    public final void updateExpandIcon(ItemHeaderBinding checked, Folder view) {
        final int ICON_DEFAULT = DrawableIds.expandArrow;
        checked.icon.setImageResource(ICON_DEFAULT);
        boolean isTrueExpanded = TreeUtils.isExpanded(treeAdapter.getTreeState(), view);
        checked.icon.setRotation(isTrueExpanded ? 90.0F : 0);
    }

    /**
     * Shows the folder's display name as the subtitle and its chapter count as the title, for
     * example "3" for three chapters.
     */
    @Override
    public void bindItem(BindingViewHolder<ItemHeaderBinding> holder, int position, Folder item) {
        holder.getClass();
        item.getClass();
        holder.getBinding().subtitleView.setText(item.getDisplayName());
        holder.getBinding().titleView.setText(String.valueOf(item.getChapters().size()));
        this.updateExpandIcon(holder.getBinding(), item);
        this.updateRowState(holder.getBinding(), item);
    }

    @Override
    public void bindPayloads(BindingViewHolder<ItemHeaderBinding> holder, int position, Folder item, List<Object> payloads) {
        holder.getClass();
        item.getClass();
        payloads.getClass();

        // With no payloads, the whole row is rebound. Otherwise each known payload updates only
        // its part, and unknown payloads are ignored.
        boolean isEmpty = payloads.isEmpty();
        if (isEmpty) {
            super.bindPayloads(holder, position, item, payloads);
            return;
        }

        for (Object payload : payloads) {
            if (Objects2.objectsEqual(payload, "reordering_changed")) {
                this.updateRowState(holder.getBinding(), item);
                continue;
            }
            if (Objects2.objectsEqual(payload, "expand_changed")) {
                this.updateExpandIcon(holder.getBinding(), item);
            }
        }
    }

    @Override
    public BindingViewHolder<ItemHeaderBinding> onCreateViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        boolean attachToGroup = false;
        BindingViewHolder partition = new BindingViewHolder<>(Objects.requireNonNull(ItemHeaderBinding.inflate(inflater, parent, attachToGroup)));
        ItemHeaderBinding body = (ItemHeaderBinding) partition.getBinding();
        ImageButton source = body.actionButton;
        // Links the button to its holder so onClick can find the row position from the clicked
        // view.
        ViewHolderUtils.bindHolder(source, partition);
        body.actionButton.setOnClickListener(this);
        ImageRequestManager client = treeAdapter.getTouchHelper();
        ImageButton host = body.actionButton;
        client.attachDragListener(partition, host).setSelector(0);
        return partition;
    }

    public TocAdapter(FileTreeAdapter treeAdapter) {
        super();
        treeAdapter.getClass();
        this.treeAdapter = treeAdapter;
    }
}
