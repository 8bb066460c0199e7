/*
 * Looks up WeekDataView's title text, count text and line chart by id on construction, and nulls
 * all three on unbind.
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

public class WeekDataView_ViewBinding implements Unbinder {
  private WeekDataView target;

  @UiThread
  public WeekDataView_ViewBinding(WeekDataView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or if the view has another type, so a
    // layout without one of these fails while binding.
    target.weekTitleTxtView = Utils.findRequiredViewAsType(source, R.id.textView_frag_week_count_data_title, "field 'weekTitleTxtView'", TextView.class);
    target.weekCountTxtView = Utils.findRequiredViewAsType(source, R.id.textView_frag_week_count_data_count, "field 'weekCountTxtView'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.lineChartView_frag_week_count_data, "field 'chartView'", WeekLineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekDataView target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view keeps no references to these children.
    target.weekTitleTxtView = null;
    target.weekCountTxtView = null;
    target.chartView = null;
  }
}
