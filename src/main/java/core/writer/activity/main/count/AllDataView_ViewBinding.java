/*
 * Looks up AllDataView's title text, count text and column chart by id when constructed, and nulls
 * those three fields on unbind.
 */
package core.writer.activity.main.count;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.SimpleColumnChartView;

public class AllDataView_ViewBinding implements Unbinder {
  private AllDataView target;

  @UiThread
  public AllDataView_ViewBinding(AllDataView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or if the view has a different type, so
    // a layout lacking any of the three fails at bind time and not later in set.
    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.textView_frag_all_count_data_title, "field 'titleTxtView'", TextView.class);
    target.weekCountTxtView = Utils.findRequiredViewAsType(source, R.id.textView_frag_all_count_data_count, "field 'weekCountTxtView'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.columnChartView_frag_all_count_data, "field 'chartView'", SimpleColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDataView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the target holds none of these view references.
    target.titleTxtView = null;
    target.weekCountTxtView = null;
    target.chartView = null;
  }
}
