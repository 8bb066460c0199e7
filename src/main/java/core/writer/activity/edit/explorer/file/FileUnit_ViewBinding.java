/*
 * Binds FileUnit's FilePathBar and RecyclerView from the inflated view, throwing when either is
 * missing or of the wrong type, and nulls both fields on unbind.
 */
package core.writer.activity.edit.explorer.file;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.FilePathBar;

public class FileUnit_ViewBinding implements Unbinder {
    private FileUnit target;

    public FileUnit_ViewBinding(FileUnit unit, View view) {
        this.target = unit;
        unit.filePathBar = Utils.findRequiredViewAsType(view, R.id.filePathBar_edit_explorer_file, "field 'filePathBar'", FilePathBar.class);
        unit.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_edit_explorer_file, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FileUnit target = this.target;
        // A second unbind throws here rather than returning early as the other bindings do, so
        // each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filePathBar = null;
        target.recyclerView = null;
    }
}
