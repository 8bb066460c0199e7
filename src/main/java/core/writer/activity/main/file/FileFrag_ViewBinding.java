/*
 * Connects FileFrag's three view fields to the views with matching ids in the given root view, and
 * clears them again on unbind.
 */
package core.writer.activity.main.file;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import core.writer.R;

public class FileFrag_ViewBinding implements Unbinder {

    private FileFrag target;

    public FileFrag_ViewBinding(FileFrag target, View view) {
        this.target = target;

        // Each lookup requires the view to exist, and the two typed lookups also require the right
        // class; the quoted field name identifies the field in the error raised otherwise.
        target.containerLayout = butterknife.internal.Utils.findRequiredViewAsType(view,
                R.id.viewGroup_frag_file,
                "field 'containerLayout'",
                FrameLayout.class);

        target.pathBar = butterknife.internal.Utils.findRequiredViewAsType(view,
                R.id.filePathBar_frag_file_path,
                "field 'pathBar'",
                FilePathBar.class);

        target.emptyView = butterknife.internal.Utils.findRequiredView(view,
                R.id.textView_frag_file_empty,
                "field 'emptyView'");
    }

    @Override
    public void unbind() {
        FileFrag target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
        target.pathBar = null;
        target.emptyView = null;
    }

}
