/*
 * Layout that draws a backup summary as a week line chart and shows the latest total for one
 * chosen statistic type, under a title naming that type. bind records the type it used, so the
 * owning fragment can tell whether the display still matches the current setting.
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
import core.writer.db.backup.BackupQuery;
import core.writer.util.Toaster;
import core.writer.widget.WeekLineChartView;

public class AmountDataView extends LinearLayout {
    @BindView TextView weekTitleTxtView;
    @BindView TextView weekCountTxtView;
    @BindView WeekLineChartView chartView;

    /**
     * Null until the first bind, and AmountTrendsFrag skips its mode-mismatch rebind while it is
     * null.
     */
    private ConfigSection mode;

    public AmountDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public ConfigSection getMode() {
        return mode;
    }

    public void bind(BackupQuery.Summary summary, ConfigSection mode) {
        this.mode = mode;

        // The chart is cleared before setData, so each bind starts from an empty chart.
        chartView.clear();
        chartView.setData(summary.getDates(), summary.getEntries(), mode.getCounter());

        String title = Toaster.getInstance().getString(R.string.format_current_total, mode.toString());
        weekTitleTxtView.setText(title);
        weekTitleTxtView.setVisibility(VISIBLE);

        BackupQuery.Entry entry = summary.getLatest();
        // getLatest can return null, and then the shown count is 0 instead of a counter result.
        long current = entry != null ? mode.getCounter().count(entry) : 0;
        weekCountTxtView.setText(ArrayUtils.formatNumber((float) current));
    }
}
