/*
 * Binds MainMenuFun's view fields and click handlers from a source view. Views that carry a click
 * handler are also kept in this class's own fields so unbind can remove their listeners. The
 * theme, settings and exit entries are kept only here, since MainMenuFun declares no field for
 * them. Each click goes through a DebouncingOnClickListener to the matching MainMenuFun method.
 * unbind nulls the target fields, detaches all six listeners, and throws if it is called twice.
 */
package core.writer.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import core.writer.R;

public class MainMenuFun_ViewBinding implements Unbinder {
  private MainMenuFun target;

  /**
   * Each of these six fields holds one clickable view so its listener can be removed in unbind.
   */
  private View cloudView;

  private View mainView;

  private View countView;

  private View themeView;

  private View settingView;

  private View exitView;

  public MainMenuFun_ViewBinding(final MainMenuFun target, View source) {
    this.target = target;

    View view;
    // The cloud container is both a target field and a click source, so the same view is stored in
    // cloudView and in target.cloudContainer.
    cloudView = target.cloudContainer = Utils.findRequiredView(source, R.id.view_main_nav_cloud, "field 'cloudContainer' and method 'showCloud'");
    cloudView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCloud();
      }
    });
    target.cloudImgContainer = Utils.findRequiredViewAsType(source, R.id.viewGroup_main_nav_cloud_container, "field 'cloudImgContainer'", ViewGroup.class);
    target.syncingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_main_nav_cloud_syncing, "field 'syncingProgressBar'", ProgressBar.class);
    target.cloudImg = Utils.findRequiredViewAsType(source, R.id.imageView_main_nav_cloud_icon, "field 'cloudImg'", ImageView.class);
    target.cloudName = Utils.findRequiredViewAsType(source, R.id.textView_main_nav_cloud_name, "field 'cloudName'", TextView.class);
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.fadedLinearLayout_main_nav, "field 'navLayout'", NavLayout.class);
    view = Utils.findRequiredView(source, R.id.view_main_nav_main, "field 'mainBtn' and method 'showEdit'");
    // castView checks that the found view really is a Button before it is assigned; the
    // description string names both the field and the method for the error message.
    target.mainBtn = Utils.castView(view, R.id.view_main_nav_main, "field 'mainBtn'", Button.class);
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_main_nav_count, "field 'statisticBtn' and method 'showStatistic'");
    target.statisticBtn = Utils.castView(view, R.id.view_main_nav_count, "field 'statisticBtn'", Button.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatistic();
      }
    });
    target.slidingMenu = Utils.findRequiredViewAsType(source, R.id.slidingMenu_main, "field 'slidingMenu'", SlidingMenu.class);
    // This view has no target field; only its click handler is bound, so themeView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.view_main_nav_theme, "method 'toggleTheme'");
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_main_nav_setting, "method 'openSettings'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_main_nav_exit, "method 'exit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    MainMenuFun target = this.target;
    // Clearing target first makes a second unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudContainer = null;
    target.cloudImgContainer = null;
    target.syncingProgressBar = null;
    target.cloudImg = null;
    target.cloudName = null;
    target.navLayout = null;
    target.mainBtn = null;
    target.statisticBtn = null;
    target.slidingMenu = null;

    // The anonymous listeners capture target, so removing them stops these views from calling
    // into, or holding, the MainMenuFun after unbind.
    cloudView.setOnClickListener(null);
    cloudView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    countView.setOnClickListener(null);
    countView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
