/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body. A subclass
 * can override only the events it needs, and an instance can be registered to receive callbacks
 * without acting on them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class NoOpActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public NoOpActivityCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
