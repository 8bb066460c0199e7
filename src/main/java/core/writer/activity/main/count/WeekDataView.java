/*
 * Layout that shows a week of edit entries as a line chart, plus this week's total for one
 * statistic type under a title naming that type. bind records the type it drew with, so
 * WeekCountFrag can detect when the stored type has moved on.
 */
package core.writer.activity.main.count;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.base.util.ArrayUtils;
import core.writer.R;
import core.writer.config.prefs.ConfigSection;
import core.writer.db.edit.EditWeekQuery;
import core.writer.util.Toaster;
import core.writer.widget.WeekLineChartView;

public class WeekDataView extends LinearLayout {
    @BindView TextView weekTitleTxtView;
    @BindView TextView weekCountTxtView;
    @BindView WeekLineChartView chartView;

    /**
     * Package-private so WeekCountFrag can compare it with the stored type, and null until the
     * first bind, which makes the fragment skip a rebind.
     */
    ConfigSection mode;

    public WeekDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public ConfigSection getMode() {
        return mode;
    }

    public void bind(EditWeekQuery.Result result, ConfigSection mode) {
        this.mode = mode;

        // Cleared before setData, so each bind starts from an empty chart.
        chartView.clear();
        // Only the entries go to the chart here, while AmountDataView also passes dates.
        chartView.setData(result.getEntries(), mode.getCounter());

        String title = Toaster.getInstance().getString(R.string.format_week_input, mode.toString());
        weekTitleTxtView.setText(title);
        weekTitleTxtView.setVisibility(VISIBLE);

        // The headline total is counted from the whole result with the mode's counter, not read
        // off the chart entries.
        long current = mode.getCounter().count(result);
        weekCountTxtView.setText(ArrayUtils.formatNumber((float) current));
    }
}
