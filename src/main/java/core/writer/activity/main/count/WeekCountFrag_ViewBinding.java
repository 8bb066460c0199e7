/*
 * Connects WeekCountFrag's weekDataView field to the chart container by id, and clears it on
 * unbind.
 */
package core.writer.activity.main.count;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class WeekCountFrag_ViewBinding implements Unbinder {
  private WeekCountFrag target;

  @UiThread
  public WeekCountFrag_ViewBinding(WeekCountFrag target, View source) {
    this.target = target;

    // Throws when the id is missing from source or when the view there is not a WeekDataView.
    target.weekDataView = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_week_count_chart, "field 'weekDataView'", WeekDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekCountFrag target = this.target;
    // target is nulled before the field, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDataView = null;
  }
}
