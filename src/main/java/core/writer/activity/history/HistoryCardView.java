/*
 * A card that shows one week of a statistic: its date range, title, total and a line chart. bind
 * fills in the range and title at once, then loads the week asynchronously, tied to the hosting
 * context's lifecycle. On success, loadSummary converts the result into a StatSummary and fills in
 * the chart and total. setDisplayMode redraws the title, total and chart for another StatType from
 * that cached summary. Views are bound in onFinishInflate, so bind must come after inflation.
 */
package core.writer.activity.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.mate.async.AutoListener;
import core.writer.widget.WeekLineChartView;

import ext.lifecycle.LifecycleHost;

import app.mate.util.ArrayUtil;
import app.mate.util.DateUtil;
import app.mate.util.StringUtil;
import app.writer.module.stat.StatSource;
import app.writer.module.stat.StatSummary;
import app.writer.settings.AppSettings;
import app.writer.settings.store.stat.StatType;
import app.writer.toast.ToastUtil;

public class HistoryCardView extends CardView {

    @BindView
    public TextView titleTxtView;
    @BindView
    public TextView timeRangeTxtView;
    @BindView
    public TextView sumTxtView;
    @BindView
    public WeekLineChartView weekChartView;

    public StatSummary summary;
    public StatSource item;

    public HistoryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * time is the week's start in milliseconds. The range shows the full start date but only the
     * month and day for the end.
     */
    public void bind(StatSource source, long time) {
        item = source;

        String startDate = DateUtil.get()
                .format(time, "yyyy-MM-dd");

        // End of the week: start plus seven days, minus one millisecond
        String endDate = DateUtil.get()
                .format(time + 604800000L - 1, "MM-dd");
        timeRangeTxtView.setText(StringUtil.concat(startDate, "  ~  ", endDate));

        StatType type = AppSettings.get().getStatType();
        titleTxtView.setText(ToastUtil.get()
                .getString(source.getTitleRes(), type.toString()));

        weekChartView.setInteractive(true);
        weekChartView.setZoomEnabled(false);
        weekChartView.setScrollEnabled(false);

        // The cast requires the hosting context to be a LifecycleHost, so the load is tied to that
        // screen's lifecycle.
        AutoListener listener = source.loadWeek(time).asTask().bindTo((LifecycleHost) getContext());
        listener.onSuccess(summary -> {
            loadSummary(source, type, summary);
        });
        listener.execute();
    }

    private void loadSummary(StatSource source, StatType type, Object summary) {
        // Clears earlier data before the new data is set, since a card can be bound again.
        weekChartView.reset();
        // Caching the converted summary is what enables setDisplayMode later.
        this.summary = source.toSummary(summary);
        weekChartView.setData(this.summary.getLabels(), this.summary.getValues(), type.getCounter());

        long count = type.getCounter().count(this.summary);
        sumTxtView.setText(ArrayUtil.formatCount(count));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setDisplayMode(StatType type) {
        // Until a load succeeds, summary is null and a display-mode change is skipped.
        if (summary != null) {
            titleTxtView.setText(ToastUtil.get()
                    .getString(item.getTitleRes(), type.toString()));
            long count = type.getCounter().count(summary);
            sumTxtView.setText(ArrayUtil.formatCount(count));
            weekChartView.setData(summary.getLabels(), summary.getValues(), type.getCounter());
        }
    }
}
