/*
 * Fills StatisticsFrag's toolbar and tab strip fields from the view tree by id, and clears both on
 * unbind.
 */
package core.writer.activity.main.count;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class StatisticsFrag_ViewBinding implements Unbinder {
  private StatisticsFrag target;

  @UiThread
  public StatisticsFrag_ViewBinding(StatisticsFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view has a different type, so
    // both views must exist before onViewCreated uses them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_frag_statistics, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFrag target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment holds neither view.
    target.toolbar = null;
    target.tabLayout = null;
  }
}
