/*
 * Assigns the pick dialog's listView field from a source view by id and clears it on unbind. A
 * missing or wrongly typed view throws during lookup, and a second unbind throws
 * IllegalStateException.
 */
package core.writer.activity.main.cloud;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class PickCloudDlgFrag_ViewBinding implements Unbinder {
  private PickCloudDlgFrag target;

  public PickCloudDlgFrag_ViewBinding(PickCloudDlgFrag target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_dlg_pick_cloud, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCloudDlgFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
