/*
 * Looks up the top bar's container, toolbar and button container by id and assigns them to
 * EditTopBarComp. It holds no listeners, so unbind only nulls those fields. A repeat unbind
 * returns quietly.
 */
package core.writer.activity.edit.bar;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.CoreBar;

public class EditTopBarComp_ViewBinding implements Unbinder {
    private EditTopBarComp target;

    public EditTopBarComp_ViewBinding(EditTopBarComp target, View source) {
        this.target = target;
        target.topBarContainer = Utils.findRequiredViewAsType(source, R.id.container_edit_topbar, "field 'topBarContainer'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar_edit, "field 'toolbar'", CoreBar.class);
        target.btnContainer = Utils.findRequiredViewAsType(source, R.id.container_edit_topbar_btns, "field 'btnContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        EditTopBarComp target = this.target;
        // A target already cleared by an earlier unbind makes this call a no-op.
        if (target == null) return;
        this.target = null;
        target.topBarContainer = null;
        target.toolbar = null;
        target.btnContainer = null;
    }
}
