/*
 * Looks up the free-use ImageButton in the inflated view, assigns it to
 * EditFeatureComp.freeUseBtn, and clears that field again on unbind.
 */
package core.writer.activity.edit.comp;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class EditFeatureComp_ViewBinding implements Unbinder {
    private EditFeatureComp target;

    public EditFeatureComp_ViewBinding(EditFeatureComp comp, View view) {
        // Throws if the id is missing or the view found is not an ImageButton.
        comp.freeUseBtn = Utils.findRequiredViewAsType(view, R.id.imageButton_edit_topBar_freeUse, "field 'freeUseBtn'", ImageButton.class);
        target = comp;
    }

    @Override
    public void unbind() {
        EditFeatureComp target = this.target;
        // A second unbind returns here because the first call cleared target.
        if (target == null) return;
        this.target = null;
        target.freeUseBtn = null;
    }
}
