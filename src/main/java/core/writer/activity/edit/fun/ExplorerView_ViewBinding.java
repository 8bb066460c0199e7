/*
 * Looks up the explorer panel's tab layout, close button, drag anchor and resize anchor by id and
 * stores them in ExplorerView's fields, which ExplorerFun then uses to add tabs, close the panel
 * and attach its drag and resize handlers. Each lookup throws when its id is absent, and unbind
 * clears all four fields and may run only once.
 */
package core.writer.activity.edit.fun;

import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class ExplorerView_ViewBinding implements Unbinder {
  private ExplorerView target;

  public ExplorerView_ViewBinding(ExplorerView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_edit_explorer, "field 'tabLayout'", TabLayout.class);
    target.closeBtn = Utils.findRequiredView(source, R.id.imageButton_edit_explorer_close, "field 'closeBtn'");
    target.dragAnchor = Utils.findRequiredView(source, R.id.view_edit_explorer_dragAnchor, "field 'dragAnchor'");
    target.resizeAnchor = Utils.findRequiredView(source, R.id.view_edit_explorer_resizeAnchor, "field 'resizeAnchor'");
  }

  @Override
  public void unbind() {
    ExplorerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.closeBtn = null;
    target.dragAnchor = null;
    target.resizeAnchor = null;
  }
}
