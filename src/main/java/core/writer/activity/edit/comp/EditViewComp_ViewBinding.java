/*
 * Binds EditViewComp's StateLayout and EditorView from the inflated layout by id and clears both
 * fields on unbind. Binding throws when either view is missing or of the wrong type. A repeat
 * unbind returns early because the first call cleared target.
 */
package core.writer.activity.edit.comp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.activity.edit.view.EditorView;
import core.writer.widget.state.StateLayout;

public class EditViewComp_ViewBinding implements Unbinder {
    private EditViewComp target;

    public EditViewComp_ViewBinding(EditViewComp comp, View view) {
        this.target = comp;
        comp.stateLayout = Utils.findRequiredViewAsType(view, R.id.stateLayout_edit, "field 'stateLayout'", StateLayout.class);
        comp.editorView = Utils.findRequiredViewAsType(view, R.id.editorView_edit, "field 'editorView'", EditorView.class);
    }

    @Override
    public void unbind() {
        EditViewComp target = this.target;
        if (target == null) return;
        this.target = null;
        target.stateLayout = null;
        target.editorView = null;
    }
}
