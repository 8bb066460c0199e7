/*
 * Assigns the title, count and chart views of an AmountDataView from its layout. unbind sets those
 * fields back to null and forgets the view, and a second unbind returns early because target is
 * already null.
 */
package core.writer.activity.main.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import core.writer.R;
import core.writer.widget.WeekLineChartView;

import f.b.c;

public class AmountDataView_ViewBinding implements Unbinder {
	private AmountDataView target;

	public AmountDataView_ViewBinding(AmountDataView target, View source) {
		this.target = target;

		target.weekTitleTxtView = c.c(source, R.id.textView_frag_me_amount_data_title, "field 'weekTitleTxtView'", TextView.class);
		target.weekCountTxtView = c.c(source, R.id.textView_frag_me_amount_data_count, "field 'weekCountTxtView'", TextView.class);
		target.chartView = c.c(source, R.id.lineChartView_frag_me_amount_data, "field 'chartView'", WeekLineChartView.class);
	}

	@Override
	public void unbind() {
		AmountDataView target = this.target;
		if (target == null) return;
		this.target = null;

		target.weekTitleTxtView = null;
		target.weekCountTxtView = null;
		target.chartView = null;
	}
}
