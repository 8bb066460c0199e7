/*
 * Binds ExplorerComp's StaticViewPager, content container and progress bar from the inflated view
 * by id. Each lookup throws if its view is missing or of the wrong type, so a layout lacking any
 * of them fails at bind time. unbind clears the three fields once, and later calls return early.
 */
package core.writer.activity.edit.explorer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.StaticViewPager;

public class ExplorerComp_ViewBinding implements Unbinder {
    private ExplorerComp target;

    public ExplorerComp_ViewBinding(ExplorerComp comp, View view) {
        this.target = comp;
        comp.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager_edit, "field 'viewPager'", StaticViewPager.class);
        comp.container = Utils.findRequiredViewAsType(view, R.id.container_edit_explorer, "field 'container'", ViewGroup.class);
        comp.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar_edit_explorer, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExplorerComp target = this.target;
        if (target == null) return;
        this.target = null;

        target.viewPager = null;
        target.container = null;
        target.progressBar = null;
    }
}
