/*
 * Lets the user draw a pattern on the bound LockView. Once a pattern is completed, it is saved as
 * the lock pattern in the encrypted MMKV store and the screen closes. The first completed pattern
 * is stored as given, with no confirmation step in this class.
 */
package core.writer.activity.lock;

import android.os.Bundle;

import core.base.arch.activity.BaseActivity;
import core.writer.widget.lock.LockView;

import unnamed.ActivityLauncher;
import unnamed.EncryptedMmkvStore;
import kotlin.reflect.KProperty;
import unnamed.LayoutIds;
import unnamed.LazyView;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Unit;
import unnamed.ViewBinder2;
import unnamed.ViewIds;

public final class SetupPatternLockActivity extends BaseActivity {
  public static final KProperty<?>[] delegatedProperties = {new PropertyReference1Impl(SetupPatternLockActivity.class, "view", "getView()Lcore/writer/widget/lock/LockView;", 0)};

  public static final Launcher Companion = new Launcher();

  public final int layoutRes = LayoutIds.activitySetupPatternLock;

  public final LazyView view;

  public SetupPatternLockActivity() {
    this.view = ViewBinder2.bindView(this, ViewIds.lockViewId, null, 2, null);
  }

  public static Unit onPatternComplete(SetupPatternLockActivity activity, String pattern) {
    // No activity result is set, so callers learn of the new pattern only through the store.
    EncryptedMmkvStore.getInstance().setLockPattern(pattern);
    activity.finish();
    return Unit.INSTANCE;
  }

  @Override public int getLayoutRes() {
    return this.layoutRes;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener is registered on every onCreate, including recreation, and passes the drawn
    // pattern string to onPatternComplete.
    getView().getPatternView().setOnPatternComplete(pattern -> onPatternComplete(this, pattern));
  }

  private final LockView getView() {
    return (LockView) this.view.getValue(this, delegatedProperties[0]);
  }

  public static final class Launcher {
    public Launcher() {
    }

    public final void start(ActivityLauncher launcher) {
      launcher.startActivity(launcher.newIntent(SetupPatternLockActivity.class));
    }
  }
}
