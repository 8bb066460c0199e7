/*
 * Assigns CountFrag's toolbar and tab layout from the root view by id, failing if either view is
 * missing or has the wrong type, and clears both on unbind.
 */
package core.writer.activity.main.count;

import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class CountFrag_ViewBinding implements Unbinder {
  private CountFrag target;

  public CountFrag_ViewBinding(CountFrag target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_frag_count, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CountFrag target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
  }
}
