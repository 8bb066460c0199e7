package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files page's selection: an action mode over the list in which a tap adds a row's file or
 * takes it out again. Copy and move hand the files to the paste state (FileActionFragment), which
 * puts them in the folder the user opens next; delete asks to move them to the recycle bin.
 */
public final class SelectingState extends BaseActionCallback {
    public final List<File> selected = new ArrayList<>();
    public ActionMode mode;
    /** Set once copy or move hands the action mode on to the paste state. */
    public boolean handedOver;

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        selected.clear();
        handedOver = false;
        mode = getComp().startActionMode();
        tellMode(SelectionMode.SELECTING);
        toggle((File) data);
    }

    @Override
    public boolean onFileClick(View view, int position, File file) {
        super.onFileClick(view, position, file);
        toggle(file);
        return true;
    }

    @Override
    public boolean onFileLongClick(View view, int position, File file) {
        super.onFileLongClick(view, position, file);
        toggle(file);
        return true;
    }

    /** The back key ends the selection. */
    @Override
    public boolean isFolderMode() {
        if (mode != null) {
            mode.finish();
        }
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        super.onCreateActionMode(mode, menu);
        mode.getMenuInflater().inflate(MenuIds.selectionMenu, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        super.onActionItemClicked(mode, item);
        // 1 copies and 2 moves, as the paste state reads them.
        if (item.getItemId() == ResourceIds11.copyItem) {
            handOver(mode, 1);
        } else if (item.getItemId() == ResourceIds11.moveItem) {
            handOver(mode, 2);
        } else if (item.getItemId() == ResourceIds11.deleteItem) {
            DeleteDialogFragment.Companion.newInstance(selected.toArray(new File[0])).showInActivity(getComp().getActivity());
            mode.finish();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        super.onDestroyActionMode(mode);
        if (!handedOver) {
            unmark();
            navigate(ListingState.class, null, false);
        }
    }

    /** Tells the page's parts the list's mode (the path bar takes no taps while selecting). */
    public final void tellMode(SelectionMode listMode) {
        getComp().events().forEachComponent(ListModeListener.class, listener -> {
            listener.onModeChanged(listMode);
            return kotlin.Unit.INSTANCE;
        });
    }

    public final void handOver(ActionMode mode, int action) {
        handedOver = true;
        unmark();
        navigate(FileActionFragment.class, new BulkBundle(mode, new ArrayList<>(selected), action), false);
    }

    /** Adds the file to the selection or takes it out, and shows the count. */
    public final void toggle(File file) {
        if (!selected.remove(file)) {
            selected.add(file);
        }
        FileListView list = getComp().events().requireComponent(FileListView.class);
        if (list.getFiles().contains(file)) {
            list.setItemSelected(list.getFiles().indexOf(file), selected.contains(file));
        }
        // Taking out the last file ends the selection.
        if (mode != null && selected.isEmpty()) {
            mode.finish();
        } else if (mode != null) {
            mode.setTitle(LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.selectedCount, selected.size()));
        }
    }

    public final void unmark() {
        FileListView list = getComp().events().requireComponent(FileListView.class);
        for (File file : selected) {
            if (list.getFiles().contains(file)) {
                list.setItemSelected(list.getFiles().indexOf(file), false);
            }
        }
    }
}
