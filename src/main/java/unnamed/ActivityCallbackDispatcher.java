/*
 * Fans out four activity lifecycle events (created, started, resumed, paused) from one
 * registration to the listeners held in the SafeList base. Each override rejects a null activity,
 * runs the interface's default method on itself, then calls the same method on every listener in
 * getItems order.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;

/** Forwards every lifecycle callback to all registered listeners. */
public final class ActivityCallbackDispatcher extends SafeList<ActivityLifecycleTracker.LifecycleCallbacks> implements ActivityLifecycleTracker.LifecycleCallbacks {
    public ActivityCallbackDispatcher() {
        super(false);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // activity.getClass() throws NullPointerException for a null activity before any listener
        // is called.
        activity.getClass();
        // The default method runs before the loop, so listeners see the event only after it has
        // returned.
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityCreated(activity);
        // A listener that throws ends the loop, so the listeners after it miss this event.
        Iterator<ActivityLifecycleTracker.LifecycleCallbacks> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activity.getClass();
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityStarted(activity);
        Iterator<ActivityLifecycleTracker.LifecycleCallbacks> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityResumed(activity);
        Iterator<ActivityLifecycleTracker.LifecycleCallbacks> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityPaused(activity);
        Iterator<ActivityLifecycleTracker.LifecycleCallbacks> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityPaused(activity);
        }
    }
}
