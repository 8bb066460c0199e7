/*
 * Connects AmountTrendsFrag's weekDataView field to the chart container by id, and drops it again
 * on unbind.
 */
package core.writer.activity.main.count;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class AmountTrendsFrag_ViewBinding implements Unbinder {
  private AmountTrendsFrag target;

  @UiThread
  public AmountTrendsFrag_ViewBinding(AmountTrendsFrag target, View source) {
    this.target = target;

    // Throws when the id is not found in source or when the view there is not an AmountDataView.
    target.weekDataView = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_amount_trends_chart, "field 'weekDataView'", AmountDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountTrendsFrag target = this.target;
    // target is nulled before the field, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDataView = null;
  }
}
