/*
 * Layout that shows a week of amount data: a line chart, a title naming the current statistic type
 * and the figure for the last day. showData redraws everything for a given result and type, and
 * getMode reports the type last shown.
 */
package core.writer.activity.main.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.writer.R;
import core.writer.widget.WeekLineChartView;

import app.base.util.ArrayUtil;
import app.core.data.amount.WeekAmountTask;
import app.core.settings.statistic.type.StatisticType;
import app.core.util.ToastUtil;

public class AmountDataView extends LinearLayout {
	@BindView
	public TextView weekTitleTxtView;
	@BindView
	public TextView weekCountTxtView;

	@BindView
	public WeekLineChartView chartView;

	public StatisticType mode;

	public AmountDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Binding after inflation means the child views exist, and every method below that touches
		// them needs this call to have run.
		ButterKnife.bind(this);
	}

	public void setOnValueTouchListener(m.a.a.e.c listener) {
		this.chartView.setOnValueTouchListener(listener);
	}

	public void showData(WeekAmountTask.Result data, StatisticType mode) {
		// The mode is stored so AmountUnit can compare it with the setting and redraw when the two
		// differ.
		this.mode = mode;

		chartView.clear();
		chartView.setData(data.getDates(), data.getValues(), mode.getCounter());

		String title = ToastUtil.getInstance().format(R.string.format_current_total, mode.toString());
		weekTitleTxtView.setText(title);
		weekTitleTxtView.setVisibility(View.VISIBLE);

		// The count stays 0 when the result has no last day; otherwise the type's counter takes
		// the figure from that day's record.
		long count = 0;
		WeekAmountTask.DayAmount lastData = data.getLastDay();
		if (lastData != null)
			count = mode.getCounter().count(lastData);

		weekCountTxtView.setText(ArrayUtil.formatNumber(count));
	}

	public StatisticType getMode() {
		return this.mode;
	}
}
