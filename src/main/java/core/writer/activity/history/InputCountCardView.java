/*
 * Shows one week of input counts on a card. setWeekStart fills the year and date-range labels from
 * the week's start time and makes the chart fixed, with no zoom or scroll. It then runs a
 * WeekInputQuery on EditDatabase in the background, and bindCounts draws the result and the total
 * using the configured count mode. The view fields are only assigned in onFinishInflate, so
 * setWeekStart must not run before inflation has finished.
 */
package core.writer.activity.history;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.cardview.widget.CardView;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.common.util.CharsetUtil;
import core.common.util.DateUtil;
import core.common.util.StringUtil;
import core.writer.R;
import core.writer.config.AppConfig;
import core.writer.config.entry.InputCountConfig;
import core.writer.db.edit.EditDatabase;
import core.writer.db.edit.WeekInputQuery;
import core.writer.widget.WeekLineChartView;

/**
 * 展示编辑详情的视图的视图.
 */
public class InputCountCardView extends CardView {

    public static final String TAG = "InputCountCardView";

    @BindView(R.id.textView_inputHistory_year) TextView yearTimeTxtView;
    @BindView(R.id.textView_inputHistory_weekTime) TextView weekTimeTxtView;
    @BindView(R.id.textView_inputHistory_sum) TextView sumTxtView;
    @BindView(R.id.lineChartView_inputHistory_week) WeekLineChartView weekChartView;

    public InputCountCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setWeekStart(long startT) {
        yearTimeTxtView.setText(DateUtil.format(startT, "yyyy"));
        // The end label uses start plus one week minus one millisecond, so it stays inside the
        // same week. For example, a week starting at midnight on 03.01 ends on 03.07, not on the
        // next week's first day.
        weekTimeTxtView.setText(StringUtil.concat(
                DateUtil.format(startT, "MM.dd"),
                " ~ ",
                DateUtil.format(startT + DateUtils.WEEK_IN_MILLIS - 1, "MM.dd")
        ));
        weekChartView.setInteractive(true);
        weekChartView.setZoomEnabled(false);
        weekChartView.setScrollEnabled(false);
        // The context is cast to LifecycleOwner, so this card throws ClassCastException if its
        // hosting context is not one. The query's success callback is tied to that lifecycle.
        EditDatabase.getInstance().access(new WeekInputQuery(startT))
                .async().bindLifecycle((LifecycleOwner) getContext())
                .onSuccess(this::bindCounts)
                .start(new Void[0]);
    }

    private void bindCounts(WeekInputQuery.WeekInput sums) {
        InputCountConfig config = AppConfig.getHistoryConfig().getInputCountConfig();
        // Clears the chart first so points from a previously shown week don't remain. The same
        // count mode then drives both the chart and the sum, so the two always agree.
        weekChartView.clearData();
        weekChartView.setData(sums, config.getCountMode());
        long sum = config.getCountMode().sum(sums);
        sumTxtView.setText(CharsetUtil.formatNumber(sum));
    }

}
