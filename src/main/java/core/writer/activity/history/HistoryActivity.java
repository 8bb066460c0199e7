package core.writer.activity.history;

import core.base.arch.activity.BaseActivity;

import unnamed.ActionContext;
import unnamed.ActivityLauncher;
import unnamed.PluginRegistry2;

/**
 * Holds only its component set: a new PluginRegistry2 (the history list and its helpers) by
 * default, replaced by whatever setEventManager last received.
 */
public final class HistoryActivity extends BaseActivity {
  public static final Launcher Companion = new Launcher();

  public ActionContext presenter = new PluginRegistry2();

  @Override public ActionContext getEventManager() {
    return this.presenter;
  }

  @Override public void setEventManager(ActionContext moduleHost) {
    this.presenter = moduleHost;
  }

  public static final class Launcher {
    public Launcher() {
    }

    public final void start(ActivityLauncher launcher) {
      launcher.startActivity(launcher.newIntent(HistoryActivity.class));
    }
  }
}
