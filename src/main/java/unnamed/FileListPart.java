package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;
import core.writer.util.MessageException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * The files page's list part: it gives the page its layout (the page's view group, the explorer's
 * state layout and the list) and shows in the list the folder the explorer loaded, one row for each
 * folder or file; a folder's row opens that folder. The create menu's new folder and new text open
 * their dialogs on the shown folder; the selection's copy and move run into the folder told; the
 * toolbar's sort choice re-sorts the shown listing.
 */
public final class FileListPart extends LayoutFragment2 implements ExplorerListener, FileListView, FileEventListener, ActionCallback {
    public Integer recyclerId;
    public Integer viewGroupId;
    public final List<FileData> items = new ArrayList<>();
    public final Set<Integer> selected = new HashSet<>();
    public Integer selectedPosition;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileData item = items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getLastModifiedText());
            ((TextView) holder.itemView.findViewById(android.R.id.text1))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconAttr(), 0, 0, 0);
            holder.itemView.setActivated(selected.contains(position));
            holder.itemView.setOnClickListener(view -> {
                FilePickerCallbacks callbacks = events().findComponent(FilePickerCallbacks.class);
                if (callbacks == null || !callbacks.onFileClick(view, holder.getBindingAdapterPosition(), item.getFile())) {
                    onItemClick(item);
                }
            });
            holder.itemView.setOnLongClickListener(view -> {
                FilePickerCallbacks callbacks = events().findComponent(FilePickerCallbacks.class);
                return callbacks != null && callbacks.onFileLongClick(view, holder.getBindingAdapterPosition(), item.getFile());
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public FileListPart() {
        this.layoutRes = LayoutIds.filesPage;
    }

    public final void setRecyclerId(Integer recyclerId) {
        this.recyclerId = recyclerId;
    }

    public final void setViewGroupId(Integer viewGroupId) {
        this.viewGroupId = viewGroupId;
    }

    @Override
    public void onReady() {
        super.onReady();
        RecyclerView list = recyclerId != null ? findView(recyclerId) : null;
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
        }
    }

    @Override
    public void onLoaded(ImportSession session, boolean changed) {
        items.clear();
        items.addAll(session.getItems());
        adapter.notifyDataSetChanged();
    }

    /** The toolbar's sort choice: the shown folder's listing in the order picked. */
    @Override
    public void onAction(SortOrder2 order) {
        ImportSession session = events().requireComponent(FileHolder.class).getStore();
        if (session != null) {
            session.setPending(order);
            onLoaded(session, false);
        }
    }

    @Override
    public void onLoadFailed() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** A tap the selection and listing leave: a folder opens in the page's explorer. */
    public final void onItemClick(FileData item) {
        if (item.isDirectory()) {
            events().requireComponent(FileHolder.class).setFile(item.getFile());
        }
    }

    @Override
    public int getPosition() {
        return selectedPosition != null ? selectedPosition : RecyclerView.NO_POSITION;
    }

    @Override
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (FileData item : items) {
            files.add(item.getFile());
        }
        return files;
    }

    @Override
    public RecyclerView getRecyclerView5() {
        return findView(recyclerId);
    }

    @Override
    public void showLoading() {
        ((StateLayout) findView(ResourceIds12.E7)).showLoading();
    }

    @Override
    public void hideLoading() {
        ((StateLayout) findView(ResourceIds12.E7)).showContent();
    }

    @Override
    public void setItemSelected(int position, boolean isSelected) {
        if (isSelected ? selected.add(position) : selected.remove(position)) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setSelectedPosition(Integer position) {
        selectedPosition = position;
        if (position != null) {
            getRecyclerView5().scrollToPosition(position);
        }
    }

    /** The create menu's new folder: the new-folder dialog on the shown folder. */
    @Override
    public void onReset() {
        CacheToggleFragment dialog = new CacheToggleFragment();
        dialog.setArguments(new TargetDirCategory(events().requireComponent(FileHolder.class).getFile()).toBundle());
        AutoOpenUtilsKt.enableAutoOpen(dialog).showInActivity(getActivity());
    }

    /** The create menu's new text: the new-text dialog on the shown folder. */
    @Override
    public void onCleared() {
        FilePickerFragment dialog = new FilePickerFragment();
        dialog.setArguments(new TargetDirCategory(events().requireComponent(FileHolder.class).getFile()).toBundle());
        AutoOpenUtilsKt.enableAutoOpen(dialog).showInActivity(getActivity());
    }

    @Override
    public void onFileSelected(File file) {
        events().requireComponent(FileHolder.class).setFile(file);
    }

    @Override
    public void onFileDeleted(File file) {
        events().requireComponent(FileHolder.class).refresh();
    }

    /** The selection's copy: the files are copied into the folder (the watcher shows them). */
    @Override
    public void onFilesChanged(File current, List<? extends File> siblings) {
        FlowBuilder.createTask(TaskExtKt.simplify(new FileTransferTask(), new FileTransferTask.Params(current, siblings)),
                LifecycleScopes.getLifecycleScope(this)).onError(FileListPart::showError).start();
    }

    @Override
    public void onFilesUpdated(List<? extends File> files) {
        events().requireComponent(FileHolder.class).refresh();
    }

    /** The selection's move: the files are moved into the folder. */
    @Override
    public void onFilesRemoved(File file, List<? extends File> removed) {
        UseCase<Unit, File[]> move = (unit, continuation) ->
                FileWriterFactory.instance.openSplitArchive(removed.toArray(new File[0])).extractTo(file);
        FlowBuilder.createTask(move, LifecycleScopes.getLifecycleScope(this)).onError(FileListPart::showError).start();
    }

    /** A failed copy or move shows its own message, if it has one. */
    public static Unit showError(Throwable error) {
        MessageException.Companion.fromThrowable(error);
        return Unit.INSTANCE;
    }
}
