/*
 * Binds DimFun's info container and color view from the root view. The lookup fails if either is
 * missing. unbind only marks the binding as cleared.
 */
package core.writer.activity.novel;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.ColorEvaluateView;

public class DimFun_ViewBinding implements Unbinder {
  private DimFun target;

  public DimFun_ViewBinding(DimFun target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.viewGroup_novel_info_container, "field 'container'", ViewGroup.class);
    target.mColorEvaluateView = Utils.findRequiredViewAsType(source, R.id.dimView_novel_info, "field 'mColorEvaluateView'", ColorEvaluateView.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields set on DimFun are left as they are, and a second call fails.
    this.target = null;
  }
}
