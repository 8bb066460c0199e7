/*
 * Shows folders and their chapter files as one flat list, with each Folder header followed by its
 * FileEntry4 children while it is expanded. TreeState records which folder paths are expanded, and
 * toggleGroup, expandAll and collapseAll insert or remove children in the list to match it. Drag
 * events from SelectionCallback arrive in onDetached. When a drag starts, the whole tree is
 * reshaped. When an item is dropped at a new position, a file is moved into the folder above it by
 * rewriting that folder's chapter list, and a folder move goes to host.exportChapters. The
 * expanded flag set during a drag makes onItemClick ignore taps until onItemReleased clears it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FileTreeAdapter extends MultiTypeAdapter implements ScrollPolicy {
    public static final Companion COMPANION = new Companion(null);

    public final ChapterListFragment host;
    public interface FileTreeListener {
        void onFileClicked(FileEntry4 fileEntry);
        void onGroupToggled(Folder folder);
        void onGroupMoved(View holder, Folder folder);
        default void onExpandChanged(boolean expand) {
        }
    }
    /**
     * Current tree state (expanded/collapsed groups).
     */
    public final TreeState treeState = new TreeState(new KeySource() {
        @Override
        public Sequence<String> keys() {
            // The keys are the full paths of the Folder items currently in the adapter; file
            // entries map to null and are dropped.
            return SequencesKt.mapNotNull(CollectionsKt.asSequence(FileTreeAdapter.this), it -> {
                if (it instanceof Folder) {
                    return ((Folder) it).getFullPath();
                }
                return null;
            });
        }
    }, null, 2, null);

    /**
     * Created with this adapter, and bound to the RecyclerView in onAttachedToRecyclerView.
     */
    public final SelectionCallback touchHelper = new SelectionCallback(this);

    /**
     * While this is NONE, canDropOver refuses every drop. Any other mode allows drops, makes
     * onItemClick ignore taps and makes onItemLongClick consume long clicks.
     */
    public ReadingMode selectionMode = ReadingMode.NONE;

    /**
     * Item delegate for group headers (Folder).
     */
    public final TocAdapter groupDelegate = new TocAdapter(this);

    /**
     * Item delegate for file entries (FileEntry4).
     */
    public final ChapterListAdapter itemDelegate;

    /**
     * Listener for user interactions with the tree.
     */
    public FileTreeListener listener;

    /**
     * Attaches the selection callback to the RecyclerView.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        touchHelper.attachTo(recyclerView);
    }

    /**
     * Detaches the selection callback from the recycled holder.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        touchHelper.deselect(holder);
    }

    /**
     * Updates adapter's selection mode.
     */
    public final void setSelectionMode(ReadingMode mode) {
        selectionMode = mode;
    }

    /**
     * State last passed to {@link #onDetached}, reset when an item is released.
     */
    public Boolean expanded = null;

    public final void setListener(FileTreeListener fileTreeListener) {
        listener = fileTreeListener;
    }

    public FileTreeAdapter(ChapterListFragment fileTreeFragment) {
        this.host = fileTreeFragment;
        this.itemDelegate = new ChapterListAdapter(host, this);
        // Each item class is registered to its delegate here. onDetached and onItemReleased later
        // look the delegates up by view type through getBinderRegistry.
        this.register(Folder.class, this.groupDelegate);
        this.register(FileEntry4.class, this.itemDelegate);
    }

    /**
     * Implementation of [ScrollPolicy.onDetached].
     *
     * When the state turns on, all groups are expanded or collapsed depending on the holder's type;
     * when it turns off at a new position, the moved file or group is applied.
     */
    @Override
    public void onDetached(
        RecyclerView.ViewHolder holder,
        boolean expandOrCollapse
    ) {
        // This is set first so that, while it is TRUE, onItemClick ignores taps made during the
        // drag.
        expanded = expandOrCollapse;
        if (listener != null) {
            listener.onExpandChanged(expandOrCollapse);
        }
        int position;
        int viewType = holder.getItemViewType();
        // At drag start, dragging a file expands every folder. Dragging a folder collapses them
        // all, leaving only headers, and headers are the only targets canDropOver allows for a
        // folder.
        if (expandOrCollapse) {
            if (viewType == itemDelegate.getViewType()) {
                expandAll();
            } else if (viewType == groupDelegate.getViewType()) {
                collapseAll();
            }
        }
        // A holder with no adapter position ends handling here, after the list has already been
        // reshaped above.
        var offsetOrNull = ViewHolderUtils.getPositionOrNull(holder);
        if (offsetOrNull == null) {
            return;
        }
        position = offsetOrNull;

        if (expandOrCollapse) {
            // The start position is remembered so that the drop branch can tell a real move from a
            // drag released where it began.
            lastSettledPosition = position;
        }
        var delegatePos = getBinderRegistry().getDelegateForType(viewType);
        if (!(delegatePos instanceof ViewHolderStateListener)) {
            return;
        }
        ((ViewHolderStateListener) delegatePos).setViewHolderState(holder, expandOrCollapse);
        // Drag start ends once the delegate has been told of the new state; only a drop goes on to
        // the move logic.
        if (expandOrCollapse) {
            return;
        }
        // A drop at the start position writes nothing. For example, an item picked up at 5 and
        // dropped at 5 returns here.
        if (lastSettledPosition == position) {
            return;
        }
        if (holder.getItemViewType() == itemDelegate.getViewType()) {
            // For a file, the drop position decides its new folder through moveFileToGroup. A
            // moved folder is passed to host.exportChapters instead.
            moveFileToGroup(position);
        } else if (holder.getItemViewType() == groupDelegate.getViewType()) {
            host.exportChapters();
        }
    
    }

    /**
     * Implementation of [ScrollPolicy.canFling].
     */
    @Override
    public boolean canFling(RecyclerView recyclerView, int velocityX, int velocityY) {
        return ScrollPolicy.super.canFling(recyclerView, velocityX, velocityY);
    }

    @Override
    public boolean canDropOver(RecyclerView unused, RecyclerView.ViewHolder currentViewHolder, RecyclerView.ViewHolder target) {
        Integer position;
        int currentType;
        // Drops are refused entirely while selectionMode is NONE.
        if (selectionMode == ReadingMode.NONE) {
            return false;
        }
        var positionOrNull = ViewHolderUtils.getPositionOrNull(target);
        if (positionOrNull == null) {
            return false;
        }
        position = positionOrNull;
        currentType = currentViewHolder.getItemViewType();
        if (currentType == itemDelegate.getViewType()) {
            // A file may drop anywhere except onto the header at position 0. This keeps a folder
            // above every file, so that findParentGroup can find one after the drop.
            return (target.getItemViewType() != groupDelegate.getViewType()) || (position != 0);
        }
        // A folder may only be dropped over another folder header.
        return (currentType == groupDelegate.getViewType()) && (target.getItemViewType() == groupDelegate.getViewType());
    }

    /**
     * Implementation of [ScrollPolicy.getMovementFlags]
     */
    @Override
    public int getMovementFlags(
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder
    ) {
        return ScrollPolicy.super.getMovementFlags(recyclerView, viewHolder);
    }

    /**
     * Implementation of [ScrollPolicy.onItemReleased].
     *
     * Resets the expand state when an item is released.
     */
    @Override
    public void onItemReleased(RecyclerView.ViewHolder holder) {
        // Release clears the drag flag, so taps work again, and tells the delegate that the holder
        // has left the drag state.
        expanded = Boolean.FALSE;
        if (listener != null) {
            listener.onExpandChanged(false);
        }
        int viewType = holder.getItemViewType();
        var delegate = getBinderRegistry().getDelegateForType(viewType);
        if (!(delegate instanceof ViewHolderStateListener)) {
            return;
        }
        ((ViewHolderStateListener) delegate).setViewHolderState(holder, false);
    
    }

    /**
     * Collapses all expanded groups and clears group states.
     */
    public final void collapseAll() {
        // Walks backwards over the list, tracking runs of non-folder items. values holds one past
        // the end of the current run, or -1 when there is none, and reaching a folder removes the
        // run after it. For example, [F0, a, b, F3, c]: at i=4 values becomes 5; at i=3
        // removeRange(4, 1) runs; at i=0 removeRange(1, 2) runs, leaving [F0, F3].
        treeState.clear();
        int i = size() - 1;
        int values = -1;
        while (true) {
            if (i < 0) {
                break;
            }
            if (!(get(i) instanceof Folder)) {
                if (values == -1) {
                    values = i + 1;
                }
            } else if (values != -1) {
                removeRange(i + 1, values - i - 1);
                values = -1;
            }
            i += -1;
        }
        // Items before the first folder form a leading run, which is removed from index 0.
        if (values != -1) {
            removeRange(0, values);
        }
        size();
        AdapterUpdates.notifyAdapterItemChanged(this, "expand_changed");
    }

    /**
     * Expands all groups and adds their children below corresponding parent groups.
     */
    public final void expandAll() {
        treeState.markAllExpanded();
        // Walks backwards, so inserting children after index i does not shift the indices still to
        // be visited. A folder whose next item is not a FileEntry4 gets its chapters inserted. A
        // folder already followed by files is left unchanged, so its children are not added twice.
        int i = size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            var item = get(i);
            Collection children = null;
            if (!(getItem(i + 1) instanceof FileEntry4)) {
                if (item instanceof Folder) {
                    children = ((Folder) item).getChapters();
                }
                notifyItemChangedAt(i, "expand_changed");
            }
            if (children != null && !children.isEmpty()) {
                insertItems(i + 1, children);
            }
            i += -1;
        }
        size();
    }

    /**
     * Scans upward from the item before position to the nearest Folder, and returns it with its
     * index. Returns null when no folder comes before position, which includes position 0.
     */
    public final Pair<Folder, Integer> findParentGroup(int position) {
        Folder parent = null;
        int index = -1;
        for (int i = position - 1; i >= 0; i += -1) {
            var item = get(i);
            if (item instanceof Folder) {
                parent = (Folder) item;
                index = i;
                break;
            }
        }
        if (parent == null) {
            return null;
        }
        return Pairs.of(parent, index);
    }
    public int lastSettledPosition = -1;

    /**
     * Moves a file entry from one group to another after drag interaction.
     *
     * @param fromPos Index of the item being moved.
     */
    public final void moveFileToGroup(int fromPos) {
        // Each failed check below calls host.refresh and returns, so no chapter list is written.
        var item = getItem(fromPos);
        FileEntry4 fileEntry = item instanceof FileEntry4 ? (FileEntry4) item : null;
        Folder fromParent = fileEntry != null ? fileEntry.getFolder() : null;
        if (fromParent == null) {
            host.refresh();
            return;
        }
        // The new parent is the nearest folder above the drop position, which may differ from the
        // file's own folder.
        var pair = findParentGroup(fromPos);
        Folder toParent = pair != null ? pair.component1() : null;
        Integer firstPos = pair != null ? pair.component2() : null;
        if (toParent == null || firstPos == null || firstPos >= fromPos) {
            host.refresh();
            return;
        }
        File linear = fileEntry.getFile();
        // A move across directories goes through FileLocator's newBinarySink into the target
        // directory. The first file returned becomes the entry to list, and a missing or non-file
        // result aborts the move.
        if (!FileUtils2.isSameFile(toParent.getDir(), fromParent.getDir())) {
            File[] files = FileLocator.INSTANCE.newZipFiles(linear).newBinarySink(toParent.getDir());
            File io = files != null ? ArrayUtils.firstOrNull(files) : null;
            if (io == null || !io.isFile()) {
                host.refresh();
                return;
            }
            linear = io;
        }
        // The index among the target's chapters is the drop position minus the header index minus
        // one. For example, a header at 3 and a file dropped at 6 give 2.
        int targetIndex = fromPos - firstPos - 1;
        // An index equal to the chapter count appends the file; a larger index aborts.
        if (toParent.getChapters().size() < targetIndex) {
            host.refresh();
            return;
        }
        // The target's chapter files are collected without the moved entry, then the moved file is
        // inserted at targetIndex and the list is written to the folder's directory.
        List<File> destIterator = new ArrayList<>();
        for (FileEntry4 file : toParent.getChapters()) {
            if (!Objects.equals(file, fileEntry)) {
                destIterator.add(file.getFile());
            }
        }
        destIterator.add(targetIndex, linear);
        ChapterWriter.writeChapters(MmkvConfigStore.getStaticValue().getScope(), toParent.getDir(),
                destIterator.iterator(), null, 4, null);
        host.refresh();
    }

    /**
     * Replaces current adapter items with a new tree representation.
     *
     * Also merges new groups into [treeState] and applies expansion state.
     */
    public final void setItems(
        ItemsUpdate data,
        BookDumpResult treeData
    ) {
        // New folder paths default to expanded; paths already present in treeState keep their
        // stored state.
        for (Folder it : treeData.getFolders()) {
            String path = it.getFullPath();
            if (!treeState.getExpandedMap().containsKey(path)) {
                treeState.setExpanded(path, true);
            }
        }
        // The flat list is built from the expanded state of each folder and then submitted to the
        // adapter.
        var nestedItemList = TreeStates.getExpandedItems(treeState, treeData.getFolders());
        AdapterItems.submitItems(this, data, nestedItemList, false, null, 12, null);
    }

    public final SelectionCallback getTouchHelper() {
        return touchHelper;
    }

    public final Boolean getExpanded() {
        return expanded;
    }

    /**
     * Public accessor for current tree state.
     */
    public final TreeState getTreeState() {
        return treeState;
    }

    /**
     * Retrieves the current listener.
     */
    public final FileTreeListener getListener() {
        return listener;
    }

    /**
     * Retrieves the current selection mode.
     */
    public final ReadingMode getSelectionMode() {
        return selectionMode;
    }

    /**
     * Toggle all groups: collapse if all are expanded, expand otherwise.
     */
    public final void toggleAll() {
        if (treeState.isAllExpanded()) {
            this.collapseAll();
            return;
        }
        this.expandAll();
    }

    /**
     * Toggles a single group's visibility and syncs it via listener.
     */
    public final void toggleGroup(Folder group, int groupPosition) {
        // Add or remove chapter-type children of this group from the flat list
        if (TreeStates.isExpanded(treeState, group)) {
            // Remove child items of this group
            getItems().removeAll(CollectionsKt.toSet(group.getChapters()));
            // The removed range is reported as the chapter count starting just after the header,
            // which is where the else branch inserts the chapters.
            notifyItemsRemoved(groupPosition + 1, group.getChapters().size());
        } else {
            // Insert chapters directly after the group header
            List<Object> items = getItems();
            items.addAll(groupPosition + 1, group.getChapters());
            notifyItemsInserted(groupPosition + 1, group.getChapters().size());
        }
        // The state is flipped only after the list has changed, because the branch above had to
        // read the old state.
        TreeStates.toggle(treeState, group);
        if (listener != null) {
            listener.onGroupToggled(group);
        }
        // The header itself is rebound with the expand_changed payload.
        notifyItemChangedAt(groupPosition, "expand_changed");
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
        // Taps are ignored during a drag, when expanded is TRUE, and whenever a selection mode is
        // active.
        if (Objects.equals(expanded, Boolean.TRUE) || selectionMode != ReadingMode.NONE) {
            return;
        }
        // get type of the item in the flat list and toggle accordingly
        super.onItemClick(holder, v, position);
        var item = getItem(position);
        if (item == null) {
            return;
        }
        if (item instanceof Folder) {
            toggleGroup((Folder) item, position);
            return;
        }
        if (item instanceof FileEntry4) {
            if (listener != null) {
                listener.onFileClicked((FileEntry4) item);
            }
        }

    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, View v, int position) {
        // While a selection mode is active, long clicks are consumed without the default handling.
        if (selectionMode != ReadingMode.NONE) {
            return true;
        }
        return super.onItemLongClick(holder, v, position);
    }

    @Override
    public BindingAdapter<?, ?> getAdapter() {
        return this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
