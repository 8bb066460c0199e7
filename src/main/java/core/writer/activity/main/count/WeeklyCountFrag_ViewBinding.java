/*
 * Assigns WeeklyCountFrag's chart view and title text view from the root view by id, checking that
 * each has the expected type. Both fields are cleared on unbind, so the fragment no longer
 * references these views.
 */
package core.writer.activity.main.count;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class WeeklyCountFrag_ViewBinding implements Unbinder {
    private WeeklyCountFrag target;

    public WeeklyCountFrag_ViewBinding(WeeklyCountFrag target, View source) {
        this.target = target;

        target.weekDataView = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_weekly_count_chart, "field 'weekDataView'", WeekDataView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.textView_frag_weekly_count_data_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        WeeklyCountFrag target = this.target;
        // Guards against unbinding twice; the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weekDataView = null;
        target.titleView = null;
    }
}
