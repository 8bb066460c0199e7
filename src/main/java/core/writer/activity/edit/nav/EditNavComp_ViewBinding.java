/*
 * Binds the edit screen's navigation views to EditNavComp. First four views go into the target's
 * fields by id, then six clickable views get debounced click listeners that call the matching
 * EditNavComp method. Each click view is also kept in a field of this binding, and only the
 * upgrade view is stored on the target as well. All the work happens in the constructor; unbind
 * leaves the fields and listeners in place.
 */
package core.writer.activity.edit.nav;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import core.writer.R;

public class EditNavComp_ViewBinding implements Unbinder {
  /**
   * These click-target views are held by the binding itself, and unbind does not clear any of
   * them.
   */
  public View upgradeBtn;

  public View infoView;

  public View fontView;

  public View themeView;

  public View historyView;

  public View shareView;

  public EditNavComp_ViewBinding(final EditNavComp target, View source) {
    View view;
    target.navContainer = Utils.findRequiredViewAsType(source, R.id.container_edit_nav, "field 'navContainer'", LinearLayout.class);
    target.slidingMenu = Utils.findRequiredViewAsType(source, R.id.slidingMenu_edit, "field 'slidingMenu'", SlidingMenu.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_edit_nav, "field 'scrollView'", ScrollView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.view_edit_nav_divider, "field 'dividerView'");
    // The upgrade view is both a field on the target and the click target for showMore, which is
    // why its description names both.
    view = Utils.findRequiredView(source, R.id.view_edit_nav_upgrade, "field 'upgradeBtn' and method 'showMore'");
    target.upgradeBtn = view;
    upgradeBtn = view;
    // DebouncingOnClickListener suppresses clicks that follow each other in quick succession, so a
    // rapid double tap runs showMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    // From here on each view is bound only for its click method, so the target gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.view_edit_nav_info, "method 'showInfoPanel'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoPanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_nav_font, "method 'showFontPanel'");
    fontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFontPanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_nav_theme, "method 'showThemePanel'");
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showThemePanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_nav_history, "method 'showHistoryPanel'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHistoryPanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_nav_share, "method 'shareContent'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareContent();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
