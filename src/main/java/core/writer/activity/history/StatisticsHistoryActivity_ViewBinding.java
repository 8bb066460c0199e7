/*
 * Fills StatisticsHistoryActivity's viewPager field from the required view with its id, and clears
 * it on unbind; a second unbind throws because the target is already null.
 */
package core.writer.activity.history;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class StatisticsHistoryActivity_ViewBinding implements Unbinder {
  private StatisticsHistoryActivity target;

  public StatisticsHistoryActivity_ViewBinding(StatisticsHistoryActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_statisticsHistory, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StatisticsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
