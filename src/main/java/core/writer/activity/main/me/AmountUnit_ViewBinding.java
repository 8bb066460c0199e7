/*
 * Binds an AmountUnit to its layout: the state layout, scroll view and AmountDataView are assigned
 * to its fields, and the history, character statistics and rule views each get a listener that
 * calls the matching method. unbind removes all three listeners.
 */
package core.writer.activity.main.me;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;

import core.writer.R;
import core.writer.widget.state.StateLayout;

import f.b.b;
import f.b.c;

public class AmountUnit_ViewBinding implements Unbinder {
	public View showHistoryView;
	public View showCharStatisticsView;
	public View showRuleView;

	public AmountUnit_ViewBinding(final AmountUnit target, View source) {
		View view;
		target.stateLayout = c.c(source, R.id.stateLayout_frag_me_amount_data, "field 'stateLayout'", StateLayout.class);
		target.scrollView = c.c(source, R.id.scrollView_frag_me_amount, "field 'scrollView'", ScrollView.class);
		target.weekDataView = c.c(source, R.id.viewGroup_frag_amount_trends_chart, "field 'weekDataView'", AmountDataView.class);
		// Each clickable view is kept in its own field so unbind can detach its listener.
		view = c.b(source, R.id.button_frag_me_amount_count_history, "method 'showHistory'");
		showHistoryView = view;
		view.setOnClickListener(new b() {
			public void a(View v) {
				target.showHistory();
			}
		});
		view = c.b(source, R.id.button_frag_me_amount_charStatistic, "method 'showCharStatistics'");
		showCharStatisticsView = view;
		view.setOnClickListener(new b() {
			public void a(View v) {
				target.showCharStatistics();
			}
		});
		view = c.b(source, R.id.textView_frag_me_amount_rule, "method 'showRule'");
		showRuleView = view;
		view.setOnClickListener(new b() {
			public void a(View v) {
				target.showRule();
			}
		});
	}

	@Override
	public void unbind() {
		// A null showHistoryView means unbind already ran, so the method returns before touching
		// the other two, which are cleared in the same pass.
		if (showHistoryView == null) {
			return;
		}
		showHistoryView.setOnClickListener(null);
		showHistoryView = null;
		showCharStatisticsView.setOnClickListener(null);
		showCharStatisticsView = null;
		showRuleView.setOnClickListener(null);
		showRuleView = null;
	}
}
