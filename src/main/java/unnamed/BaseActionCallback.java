/*
 * Abstract base that gives every FilePickerCallbacks and action-mode hook a default that does
 * nothing and returns false, so subclasses override only what they handle. It also holds an
 * ActionModeFragment2 in comp, which must be set through setComp or initComp before getComp is
 * read.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseActionCallback extends Router implements FilePickerCallbacks {

    /**
     * Delegates to the no-argument constructor; the marker is not used.
     */
    public BaseActionCallback(DefaultConstructorMarker marker) {
        this();
    }

    public BaseActionCallback() {}

    @Override
    public boolean canOpenFile() {
        return FilePickerCallbacks.super.canOpenFile();
    }
    @Override
    public boolean hasPermission() { return false; }
    @Override
    public boolean isFolderMode() {
        return false;
    }
    @Override
    public boolean isMultiSelectEnabled() {
        return false;
    }
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // getClass only forces a NullPointerException on null arguments; the same pattern recurs
        // in the other callbacks.
        mode.getClass();
        menu.getClass();
        return false;
    }
    @Override
    public boolean onFileClick(View view, int i, final File file) {
        view.getClass();
        file.getClass();
        return false;
    }

    @Override
    public boolean onFileLongClick(View view, int i, final File file) {
        view.getClass();
        file.getClass();
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        mode.getClass();
        item.getClass();
        return false;
    }


    public ActionModeFragment2 comp;

    /**
     * Returns comp once set; before that it reports the unset field through
     * throwLateinitNotInitialized and falls through to null.
     */
    public final ActionModeFragment2 getComp() {
        ActionModeFragment2 actionModeFragment2 = this.comp;
        if (actionModeFragment2 != null) {
            return actionModeFragment2;
        }
        KotlinStubsKt.throwLateinitNotInitialized("comp");
        return null;
    }

    public final void setComp(ActionModeFragment2 comp) {
        comp.getClass();
        this.comp = comp;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mode.getClass();
    }

    /**
     * Same effect as setComp, including the null check.
     */
    public final void initComp(ActionModeFragment2 comp) {
        comp.getClass();
        setComp(comp);
    }

    @Override
    public void onResult(Object result) {
        // Passes the result on to Router unchanged.
        super.onResult(result);
    }
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        mode.getClass();
        menu.getClass();
        return false;
    }
}
