/*
 * Assigns FileFrag's container, path bar and empty view from the inflated layout by id, each
 * lookup required and the first two cast to their types. No listeners are attached, so unbind only
 * drops the target and throws IllegalStateException when called a second time.
 */
package core.writer.activity.main.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class FileFrag_ViewBinding implements Unbinder {
    private FileFrag target;

    public FileFrag_ViewBinding(FileFrag target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_file, "field 'containerLayout'", FrameLayout.class);
        target.pathBar = Utils.findRequiredViewAsType(source, R.id.filePathBar_frag_file_path, "field 'pathBar'", FilePathBar.class);
        target.emptyView = Utils.findRequiredView(source, R.id.textView_frag_file_empty, "field 'emptyView'");

    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("no target to unbind");


        target = null;
    }
}
