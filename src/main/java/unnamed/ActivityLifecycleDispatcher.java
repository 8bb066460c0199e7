/*
 * Forwards Activity lifecycle callbacks to every listener held in the inherited item collection.
 * Each of the four handlers first runs the interface's default behaviour for that callback. It
 * then calls the same callback on each registered listener in iteration order. Because the
 * dispatcher is itself a LifecycleListener, it can be registered anywhere a single listener is
 * expected.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;

public final class ActivityLifecycleDispatcher extends ItemCollection<ActivityTracker.LifecycleListener> implements ActivityTracker.LifecycleListener {

    public ActivityLifecycleDispatcher() {
        super(false, 1, null);
    }

    @Override
    public void onStopped(Activity activity) {
        // Calling getClass on the argument throws a NullPointerException for a null activity
        // before any listener runs.
        activity.getClass();
        // The interface default runs before the registered listeners, so its effect is already in
        // place when they are called.
        ActivityTracker.LifecycleListener.super.onStopped(activity);
        Iterator<ActivityTracker.LifecycleListener> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStopped(activity);
        }
    }

    @Override
    public void onCreated(Activity activity) {
        activity.getClass();
        ActivityTracker.LifecycleListener.super.onCreated(activity);
        Iterator<ActivityTracker.LifecycleListener> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onCreated(activity);
        }
    }

    @Override
    public void onResumed(Activity activity) {
        activity.getClass();
        ActivityTracker.LifecycleListener.super.onResumed(activity);
        Iterator<ActivityTracker.LifecycleListener> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onResumed(activity);
        }
    }

    @Override
    public void onPaused(Activity activity) {
        activity.getClass();
        ActivityTracker.LifecycleListener.super.onPaused(activity);
        Iterator<ActivityTracker.LifecycleListener> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().onPaused(activity);
        }
    }
}
