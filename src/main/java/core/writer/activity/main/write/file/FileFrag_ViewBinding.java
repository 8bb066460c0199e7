/*
 * Finds the path bar and the empty view in the fragment's layout by id and stores them in
 * FileFrag's fields; unbind sets both back to null. Each required lookup fails if its view is
 * missing or has another type.
 */
package core.writer.activity.main.write.file;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.FilePathBar;

public class FileFrag_ViewBinding implements Unbinder {

    private FileFrag target;

    public FileFrag_ViewBinding(FileFrag frag, View view) {
        this.target = frag;
        frag.pathBar = Utils.findRequiredViewAsType(view, R.id.filePathBar_frag_file_path, "field 'pathBar'", FilePathBar.class);
        frag.emptyView = Utils.findRequiredView(view, R.id.textView_frag_file_empty, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        target.pathBar = null;
        target.emptyView = null;
    }

}
