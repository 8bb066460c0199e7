/*
 * Assigns the four views of InputCountCardView by id when constructed and nulls them again on
 * unbind. Each findRequiredViewAsType call fails with an exception if the id is absent or the view
 * has a different type, and the quoted field name goes into that message.
 */
package core.writer.activity.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.WeekLineChartView;

public class InputCountCardView_ViewBinding implements Unbinder {
    private InputCountCardView target;

    public InputCountCardView_ViewBinding(InputCountCardView target, View source) {
        this.target = target;

        target.yearTimeTxtView = Utils.findRequiredViewAsType(source, R.id.textView_inputHistory_year, "field 'yearTimeTxtView'", TextView.class);
        target.weekTimeTxtView = Utils.findRequiredViewAsType(source, R.id.textView_inputHistory_weekTime, "field 'weekTimeTxtView'", TextView.class);
        target.sumTxtView = Utils.findRequiredViewAsType(source, R.id.textView_inputHistory_sum, "field 'sumTxtView'", TextView.class);
        target.weekChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView_inputHistory_week, "field 'weekChartView'", WeekLineChartView.class);
    }

    @Override public void unbind() {
        InputCountCardView target = this.target;
        // target is cleared after the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yearTimeTxtView = null;
        target.weekTimeTxtView = null;
        target.sumTxtView = null;
        target.weekChartView = null;
    }
}
