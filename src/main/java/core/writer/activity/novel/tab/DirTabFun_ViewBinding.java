/*
 * Binds the novel screen's coordinator layout, app bar, floating action menu, tab layout and view
 * pager to the fields of DirTabFun. It also wires the two floating buttons to createChapter and
 * createVolume. The button views are kept here so unbind can remove their listeners and drop every
 * reference. Each lookup is required, so a missing id fails during construction.
 */
package core.writer.activity.novel.tab;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;

import core.writer.R;
import core.writer.view.TouchCoordinatorLayout;
import core.writer.widget.CtrlViewPager;

public class DirTabFun_ViewBinding implements Unbinder {
  private DirTabFun target;

  /**
   * Kept only so unbind can detach the click listener set on this button.
   */
  private View newChapterView;

  private View newVolumeView;

  public DirTabFun_ViewBinding(final DirTabFun target, View source) {
    this.target = target;

    target.touchCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout_novel, "field 'touchCoordinatorLayout'", TouchCoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout_novel, "field 'appBarLayout'", AppBarLayout.class);
    target.floatingMenu = Utils.findRequiredViewAsType(source, R.id.floatingActionMenu_novel_fab, "field 'floatingMenu'", FloatingActionMenu.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_novel, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_novel, "field 'viewPager'", CtrlViewPager.class);
    newChapterView = Utils.findRequiredView(source, R.id.floatingActionButton_novel_fab_newChapter, "method 'createChapter'");
    // The debouncing listener ignores clicks that follow right after a handled one, so a quick
    // double tap does not start two chapter creations.
    newChapterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createChapter();
      }
    });
    newVolumeView = Utils.findRequiredView(source, R.id.floatingActionButton_novel_fab_newVolume, "method 'createVolume'");
    newVolumeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createVolume();
      }
    });
  }

  @Override
  public void unbind() {
    DirTabFun target = this.target;
    // A second unbind throws; the target is cleared on the first call, so this guard catches
    // repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchCoordinatorLayout = null;
    target.appBarLayout = null;
    target.floatingMenu = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks into the target.
    newChapterView.setOnClickListener(null);
    newChapterView = null;
    newVolumeView.setOnClickListener(null);
    newVolumeView = null;
  }
}
