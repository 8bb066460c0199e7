/*
 * Runs the action-mode menu for choosing a target folder when copying or moving a batch of files.
 * onResult receives the batch, stores it, and titles the mode by action and file count. Confirming
 * sends the files to the presenter's file-operation listener for the current directory. Back, stop
 * and exit finish the mode, route back to FileActionCallbacks and clear the stored batch.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

import java.io.File;
import java.util.Objects;
import kotlin.Unit;

public final class SelectionMenuFragment extends BaseMenuCallback {
    /**
     * Set by onResult and cleared by onExit. While null, confirming only triggers back handling.
     */
    public BulkBundle selection;

    public SelectionMenuFragment() {
        super(null);
    }

    @Override
    public boolean onMenuItemSelected(MenuActionMode mode, MenuItem item) {
        Objects.requireNonNull(mode);
        Objects.requireNonNull(item);
        // The base class gets the first chance. Only its unhandled items reach the confirm check.
        if (super.onMenuItemSelected(mode, item)) {
            return true;
        }
        if (item.getItemId() == ResourceIds11.action_confirm) {
            confirmSelection();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleBack() {
        // The base handler always runs. With no selection, the method returns false whatever the
        // base returned. Otherwise it finishes the action mode, navigates, and returns the base
        // result.
        boolean handled = super.handleBack();
        BulkBundle localSelection = this.selection;
        if (localSelection == null) {
            return false;
        }
        localSelection.getMode().finish();
        Router.navigate(this, FileActionCallbacks.class, null, true, 2, null);
        return handled;
    }

    @Override
    public boolean isSelectable(View view, int position, File item) {
        Objects.requireNonNull(view);
        Objects.requireNonNull(item);
        // The base result is ignored: only regular files are selectable, so directories give
        // false.
        super.isSelectable(view, position, item);
        return item.isFile();
    }

    /**
     * Action code 1 calls copyFiles and 2 calls moveFiles, each followed by handleBack. Another
     * code with a valid directory returns without doing anything. A missing or non-directory
     * target goes back without any file operation.
     */
    public final void confirmSelection() {
        BulkBundle localSelection = this.selection;
        if (localSelection == null) {
            handleBack();
            return;
        }
        BookSource source = getPresenter().events().get(BookSource.class);
        File targetDirectory = source.getFile();
        if (targetDirectory != null && targetDirectory.isDirectory()) {
            if (localSelection.getAction() == 1) {
                FileOperationListener targetController = getPresenter().events().get(FileOperationListener.class);
                targetController.copyFiles(targetDirectory, localSelection.getFiles());
                handleBack();
            } else if (localSelection.getAction() == 2) {
                FileOperationListener targetController2 = getPresenter().events().get(FileOperationListener.class);
                targetController2.moveFiles(targetDirectory, localSelection.getFiles());
                handleBack();
            }
            return;
        }
        handleBack();
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        Objects.requireNonNull(data);
        // data must be a non-null BulkBundle. A null throws NullPointerException and another type
        // throws ClassCastException.
        this.selection = (BulkBundle) data;
        BulkBundle localSelection = this.selection;
        localSelection.getMode().invalidate();
        // Codes other than 1 and 2 leave the existing title.
        if (localSelection.getAction() == 1) {
            localSelection.getMode().setTitleRes(StringIds.copy_title);
        } else if (localSelection.getAction() == 2) {
            localSelection.getMode().setTitleRes(StringIds.move_title);
        }
        // The plural form follows the file count, so three files use the quantity string for 3.
        localSelection.getMode().setSubtitle(LocaleResourceCache.getCurrentResources().getQuantityString(StringIds.selected_items, localSelection.getFiles().size()));
        // Each delivered result adds this subscription, which sets the event's selection mode to
        // OPERATING.
        getPresenter().events().subscribe(OperatingEvent.class, SelectionMenuFragment::onOperatingEvent);
    }

    public static Unit onOperatingEvent(OperatingEvent selectionEvent) {
        Objects.requireNonNull(selectionEvent);
        selectionEvent.setSelectionMode(SelectionMode.OPERATING);
        return Unit.INSTANCE;
    }

    @Override
    public void onStop(MenuActionMode mode) {
        Objects.requireNonNull(mode);
        super.onStop(mode);
        // Stopping the action mode always routes back to FileActionCallbacks, with or without a
        // pending selection.
        Router.navigate(this, FileActionCallbacks.class, null, false, 6, null);
    }

    @Override
    public void onExit() {
        super.onExit();
        this.selection = null;
    }

    @Override
    public boolean inflateMenu(MenuActionMode mode, Menu menu) {
        Objects.requireNonNull(mode);
        Objects.requireNonNull(menu);
        super.inflateMenu(mode, menu);
        // Clearing first means the menu holds only the selection menu's items, whatever the base
        // class inflated.
        menu.clear();
        FragmentActivity activity = getPresenter().getActivity();
        MenuInflater inflater = activity != null ? activity.getMenuInflater() : null;
        if (inflater == null) {
            // Fall back to the application context when no activity inflater is available
            inflater = new MenuInflater(activity != null ? activity : CoreApp.Companion.getInstance());
        }
        inflater.inflate(MenuIds.SELECTION_MENU, menu);
        return true;
    }
}
