package core.writer.activity.history;

import core.base.arch.activity.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.AppModules;
import unnamed.ModuleHost;

/**
 * Holds only a presenter: a new AppModules by default, replaced by whatever setPresenter last
 * received.
 */
public final class HistoryActivity extends BaseActivity {
  public static final Launcher Companion = new Launcher();

  public ModuleHost presenter = new AppModules();

  @Override public ModuleHost getPresenter() {
    return this.presenter;
  }

  @Override public void setPresenter(ModuleHost moduleHost) {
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
