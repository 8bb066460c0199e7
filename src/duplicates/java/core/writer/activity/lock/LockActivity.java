/*
 * Shows a lock screen that stays up until an UnlockHelper reports a successful unlock, then
 * finishes itself. onCreate obtains the helper, wires its unlock callback to finish, hands it the
 * bound LockView and ties it to this activity's lifecycle. onDestroy releases the helper and
 * clears the field. Back presses are swallowed, and the Launcher starts the screen from any
 * Context.
 */
package core.writer.activity.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;
import core.writer.widget.lock.LockView;

import unnamed.ActivityTracker;
import unnamed.AppContext2;
import unnamed.AutoLockPolicy;
import kotlin.reflect.KProperty;
import unnamed.LayoutIds;
import unnamed.LazyView;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.ResourceToaster;
import unnamed.StringIds;
import unnamed.UnlockHelper;
import kotlin.Unit;
import unnamed.ViewBinder2;
import unnamed.ViewIds;

public final class LockActivity extends BaseActivity implements AutoLockPolicy {
  /**
   * Null until onCreate gets a helper, and null again after onDestroy; onDestroy calls release
   * only when it is set.
   */
  public UnlockHelper lockManager;

  /**
   * Property reference passed to LazyView.getValue by getView; index 0 matches the single view
   * delegate.
   */
  public static final KProperty<?>[] delegatedProperties = {new PropertyReference1Impl(LockActivity.class, "view", "getView()Lcore/writer/widget/lock/LockView;", 0)};

  public static final Launcher Companion = new Launcher();

  public final int layoutRes = LayoutIds.activityLock;

  public final LazyView view;

  public LockActivity() {
    this.view = ViewBinder2.bindView(this, ViewIds.lockViewId, null, 2, null);
  }

  public static Unit onUnlocked(LockActivity activity) {
    activity.finish();
    return Unit.INSTANCE;
  }

  @Override public int getLayoutRes() {
    return this.layoutRes;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UnlockHelper unlockHelper = UnlockHelper.companion.createOrNull(this);
    // createOrNull can give null; then only an error toast is shown, and no callback or lock view
    // is wired.
    if (unlockHelper == null) {
      ResourceToaster.showToast(AppContext2.getContext(), StringIds.errorLockUnavailable, null, 0, 6, null);
      ActivityTracker.INSTANCE.hasAliveActivity();
    }
    else {
      // The unlock callback is the only path in this class that finishes the screen, since
      // onBackPressed does nothing.
      unlockHelper.setOnUnlocked(() -> onUnlocked(this));
      unlockHelper.setupLockView(getView());
      unlockHelper.attachLifecycle(this);
      this.lockManager = unlockHelper;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    UnlockHelper unlockHelper = this.lockManager;
    if (unlockHelper != null) {
      unlockHelper.release();
    }
    this.lockManager = null;
  }

  public final LockView getView() {
    return (LockView) this.view.getValue(this, delegatedProperties[0]);
  }

  @Override public boolean allowAutoLock() {
    return false;
  }

  @Override public void onBackPressed() {
  }

  public static final class Launcher {
    public Launcher() {
    }

    public final void start(Context context) {
      Intent intent = new Intent(context, LockActivity.class);
      // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
      // flag is added only in that case.
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    }
  }
}
