/*
 * Adapts an Activity to ActivityLauncher by forwarding intent creation and activity starts to the
 * wrapped Activity. Companion.from gives callers a launcher for any Activity, and reuses the
 * Activity directly when it already implements the interface.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityNavigator implements ActivityLauncher {
  public static final Companion Companion;
  public final Activity activity;

  static {
    Companion = new Companion(null);
  }

  public ActivityNavigator(Activity activity) {
    if (activity == null) {
      throw new NullPointerException();
    }
    this.activity = activity;
  }

  @Override
  public Intent newIntent(Class<?> cls) {
    if (cls == null) {
      throw new NullPointerException();
    }
    return new Intent(this.activity, cls);
  }

  @Override
  public void startActivity(Intent intent) {
    if (intent == null) {
      throw new NullPointerException();
    }
    this.activity.startActivity(intent);
  }

  @Override
  public void startActivityForResult(Intent intent, int i) {
    if (intent == null) {
      throw new NullPointerException();
    }
    // The request code is passed through unchanged, so the result comes back to the wrapped
    // Activity.
    this.activity.startActivityForResult(intent, i);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final ActivityLauncher from(Activity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      // An Activity that already implements ActivityLauncher is returned as it is; only plain
      // activities get a new ActivityNavigator wrapper.
      return activity instanceof ActivityLauncher ? (ActivityLauncher)activity : new ActivityNavigator(activity);
    }
  }
}
