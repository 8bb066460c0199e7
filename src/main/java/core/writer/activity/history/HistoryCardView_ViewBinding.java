/*
 * Assigns the card's four views from the inflated source by id and fails if a view is missing or
 * has the wrong type. unbind leaves the fields as they are.
 */
package core.writer.activity.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.WeekLineChartView;

public class HistoryCardView_ViewBinding implements Unbinder {
    /**
     * Reached through ButterKnife.bind(this) in the card's onFinishInflate, where the card itself
     * is the source view.
     */
    public HistoryCardView_ViewBinding(HistoryCardView target, View source) {
        target.timeRangeTxtView = Utils.findRequiredViewAsType(source, R.id.textView_statistics_timeRange, "field 'timeRangeTxtView'", TextView.class);
        target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.textView_statistics_title, "field 'titleTxtView'", TextView.class);
        target.sumTxtView = Utils.findRequiredViewAsType(source, R.id.textView_inputHistory_sum, "field 'sumTxtView'", TextView.class);
        target.weekChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView_statistics_week, "field 'weekChartView'", WeekLineChartView.class);
    }

    @Override
    public void unbind() {
    }
}
