/*
 * Assigns FindDlgFrag's two text fields, close button, empty view and list from the layout by id.
 * The binding sets no listeners, so unbind only nulls those fields, and it throws if called a
 * second time.
 */
package core.writer.activity.edit.bar;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class FindDlgFrag_ViewBinding implements Unbinder {
    private FindDlgFrag target;

    public FindDlgFrag_ViewBinding(FindDlgFrag target, View source) {
        this.target = target;

        target.findEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_dlg_find_keyWord, "field 'findEditTxt'", EditText.class);
        target.replaceEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_dlg_find_replacement, "field 'replaceEditTxt'", EditText.class);
        target.closeBtn = Utils.findRequiredView(source, R.id.imageButton_edit_find_close, "field 'closeBtn'");
        target.emptyView = Utils.findRequiredView(source, R.id.view_dlg_find_empty, "field 'emptyView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_dlg_find, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FindDlgFrag target = this.target;
        // A second unbind finds target null and throws instead of returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.findEditTxt = null;
        target.replaceEditTxt = null;
        target.closeBtn = null;
        target.emptyView = null;
        target.recyclerView = null;
    }
}
