/*
 * Looks up AmountDataView's title text, count text and line chart by id on construction, and nulls
 * the three fields on unbind.
 */
package core.writer.activity.main.count;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.WeekLineChartView;

public class AmountDataView_ViewBinding implements Unbinder {
  private AmountDataView target;

  @UiThread
  public AmountDataView_ViewBinding(AmountDataView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type, so a
    // layout missing one of these views fails when binding.
    target.weekTitleTxtView = Utils.findRequiredViewAsType(source, R.id.textView_frag_amount_trends_data_title, "field 'weekTitleTxtView'", TextView.class);
    target.weekCountTxtView = Utils.findRequiredViewAsType(source, R.id.textView_frag_amount_trends_data_count, "field 'weekCountTxtView'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.lineChartView_frag_amount_trends_data, "field 'chartView'", WeekLineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDataView target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException instead of a
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view holds no references to the bound children.
    target.weekTitleTxtView = null;
    target.weekCountTxtView = null;
    target.chartView = null;
  }
}
