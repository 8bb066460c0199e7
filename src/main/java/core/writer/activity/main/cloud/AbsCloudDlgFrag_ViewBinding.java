/*
 * Assigns the base cloud dialog's viewFlipper and toolbar fields from a source view and clears
 * them on unbind. Subclass bindings extend this class and call its unbind last.
 */
package core.writer.activity.main.cloud;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class AbsCloudDlgFrag_ViewBinding implements Unbinder {
  private AbsCloudDlgFrag target;

  public AbsCloudDlgFrag_ViewBinding(AbsCloudDlgFrag target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper_dlg_cloud_container, "field 'viewFlipper'", ViewFlipper.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsCloudDlgFrag target = this.target;
    // Guards against a double unbind; this check uses the target held by this class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.toolbar = null;
  }
}
