/*
 * Fills DriveLinkView's toolbar field from the view tree by id and clears it again on unbind, with
 * one instance serving one target.
 */
package core.writer.activity.main.cloud.drive;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class DriveLinkView_ViewBinding implements Unbinder {
  private DriveLinkView target;

  @UiThread
  public DriveLinkView_ViewBinding(DriveLinkView target, View source) {
    this.target = target;

    // Throws if no view with that id exists or if it is not a Toolbar, and the quoted field name
    // is used in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveLinkView target = this.target;
    // The target is nulled before its fields, so a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
