/*
 * Binds EditDataComp's top-bar done button, changed indicator and progress bar from the inflated
 * view. Done clicks call saveAndExit() through a debouncing listener.
 */
package core.writer.activity.edit.comp.data;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class EditDataComp_ViewBinding implements Unbinder {
    public EditDataComp_ViewBinding(EditDataComp comp, View view) {
        View view_done = Utils.findRequiredView(view, R.id.imageButton_edit_topBar_done, "field 'doneBtn' and method 'saveAndExit'");
        comp.doneBtn = Utils.castView(view_done, R.id.imageButton_edit_topBar_done, "field 'doneBtn'", ImageButton.class);
        this.doneView = view_done;
        view_done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comp.saveAndExit();
            }
        });
        // The indicator is bound as a plain View, so any view type at that id is accepted.
        comp.changedIndicatorView = Utils.findRequiredView(view, R.id.imageView_edit_topBar_indicator, "field 'changedIndicatorView'");
        comp.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar_edit_topBar_progress, "field 'progressBar'", ProgressBar.class);
    }

    public View doneView;

    @Override
    public void unbind() {
        // Only the done button's listener and reference are released; the component's three fields
        // keep their views. The null check makes a second call do nothing.
        if (doneView != null) {
            doneView.setOnClickListener(null);
            doneView = null;
        }
    }
}
