/*
 * Keeps a weak reference to the most recently resumed activity by registering itself for lifecycle
 * callbacks on the Application that the context holder returns. Registration is tried at
 * construction and again on each getCurrentActivity call, so it happens once the holder yields an
 * Application, and the AtomicBoolean keeps it to a single registration. The reference is cleared
 * when that same activity stops or is destroyed, so callers get null while no activity is in the
 * foreground.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CurrentActivityTracker implements SessionStore, Application.ActivityLifecycleCallbacks {
    /**
     * The field is volatile so a reader on another thread sees the reference set by the lifecycle
     * callbacks, and weak so a finished activity is not kept alive.
     */
    public volatile WeakReference<Activity> currentActivity;
    public final AtomicBoolean registered;
    public final ContextHolder5 appContextProvider;

    public CurrentActivityTracker(ContextHolder5 appContextProvider) {
        appContextProvider.getClass();
        this.appContextProvider = appContextProvider;
        this.registered = new AtomicBoolean(false);
        this.registerCallbacks();
    }

    @Override
    public Activity getCurrentActivity() {
        this.registerCallbacks();
        WeakReference<Activity> current = this.currentActivity;
        return current != null ? current.get() : null;
    }

    /**
     * The plain get skips all work once registered, and compareAndSet stops two racing callers
     * from both registering. If the context is not an Application, nothing is registered and the
     * flag stays false, so a later call tries again.
     */
    public final void registerCallbacks() {
        if(!registered.get()) {
            Context context = appContextProvider.getContext();
            Application application = (Application) (context instanceof Application ? context : null);
            if(application != null && registered.compareAndSet(false, true)) {
                application.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
        WeakReference<Activity> current = this.currentActivity;
        // This is an identity check, so stopping a different activity leaves the current one in
        // place; for example, when A opens B, B resumes before A stops, and A's stop does not
        // clear B.
        if((current != null ? current.get() : null) == activity) {
            this.currentActivity = null;
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        activity.getClass();
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        WeakReference<Activity> current = this.currentActivity;
        if((current != null ? current.get() : null) == activity) {
            this.currentActivity = null;
        }
    }
}
