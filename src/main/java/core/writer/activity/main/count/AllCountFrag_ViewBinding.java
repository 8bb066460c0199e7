/*
 * Connects AllCountFrag's allDataView field to the chart container view by id, and releases it on
 * unbind.
 */
package core.writer.activity.main.count;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class AllCountFrag_ViewBinding implements Unbinder {
  private AllCountFrag target;

  @UiThread
  public AllCountFrag_ViewBinding(AllCountFrag target, View source) {
    this.target = target;

    // Fails with an exception when the id is absent from source or when the view found is not an
    // AllDataView.
    target.allDataView = Utils.findRequiredViewAsType(source, R.id.viewGroup_frag_all_count_chart, "field 'allDataView'", AllDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCountFrag target = this.target;
    // Clearing target first makes a repeated unbind throw rather than silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allDataView = null;
  }
}
