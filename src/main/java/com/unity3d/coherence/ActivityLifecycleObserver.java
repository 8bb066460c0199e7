/*
 * Turns Android activity lifecycle and memory callbacks into numbered events for a sink, and
 * register sends them to CoherenceBridge tagged with a handle. A set of started activities and the
 * started flag together track foreground state. Event 2 is sent when the app first becomes started
 * and event 3 when its last activity stops outside a configuration change. reportLaunch sends
 * event 1 at registration and sends event 2 too if the process is already in the foreground.
 */
package com.unity3d.coherence;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public final EventListener2 sink;
    public boolean started;
    /**
     * The identity-based map compares activities by reference, so an activity that overrides
     * equals is still counted once per instance.
     */
    public final Set<Activity> activities = Collections.newSetFromMap(new IdentityHashMap<>());

    public interface EventListener2 {
        void onEvent(int eventType, int flags, String className);
    }

    public ActivityLifecycleObserver(EventListener2 sink) {
        this.sink = sink;
    }

    /**
     * Any RuntimeException, such as a context whose application context is not an Application, is
     * swallowed, so registration fails silently.
     */
    public static void register(Context context, final long handle) {
        try {
            final Application app = (Application) context.getApplicationContext();
            Runnable registration = () -> {
                try {
                    ActivityLifecycleObserver observer = new ActivityLifecycleObserver((eventType, flags, className) -> CoherenceBridge.postPlatformEvent(handle, eventType, flags, className));
                    app.registerActivityLifecycleCallbacks(observer);
                    app.registerComponentCallbacks(observer);
                    // Run after both registrations, so the launch events come before any callback
                    // event.
                    observer.reportLaunch(isAppInForeground(app));
                } catch (RuntimeException ignored) {
                }
            };
            // Callbacks are registered on the main thread; from any other thread the work is
            // posted and runs after register has returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                registration.run();
            } else {
                new Handler(Looper.getMainLooper()).post(registration);
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Reads this process's importance through getMyMemoryState and treats only
     * IMPORTANCE_FOREGROUND as foreground; with no ActivityManager it returns false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    // Flag 8 marks a configuration change in progress, flag 16 a finishing activity.
    public final void report(int eventType, Activity activity) {
        // For example, an activity that is finishing while also changing configuration yields 8 |
        // 16 = 24.
        int flags = 0;
        if (activity.isChangingConfigurations()) {
            flags = 0 | 8;
        }
        if (activity.isFinishing()) {
            flags |= 16;
        }
        this.sink.onEvent(eventType, flags, activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        report(16, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        report(17, activity);
        // The activity is added before the check, so the set is never empty once event 2 is sent.
        this.activities.add(activity);
        if (!started) {
            started = true;
            this.sink.onEvent(2, 0, null);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        report(18, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        report(19, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        report(20, activity);
        this.activities.remove(activity);
        // A stop during a configuration change keeps the app started, so recreating an activity
        // does not send a background event followed by a foreground one.
        if (this.activities.isEmpty() && !activity.isChangingConfigurations()) {
            if (started) {
                started = false;
                this.sink.onEvent(3, 0, null);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        report(21, activity);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {}

    @Override
    public void onLowMemory() {
        this.sink.onEvent(7, 0, null);
    }

    public void reportLaunch(boolean foreground) {
        // Launch events carry flag 1, while the same event 2 from onActivityStarted carries 0.
        this.sink.onEvent(1, 1, null);
        if (foreground) {
            started = true;
            this.sink.onEvent(2, 1, null);
        }
    }

    // Running-critical and complete trim levels are reported as low memory.
    @Override
    public void onTrimMemory(int level) {
        // For example, level 15 and level 80 are reported, while 20 and 40 fall outside both
        // ranges and are ignored.
        if ((level >= 15 && level < 20) || level >= 80) {
            this.sink.onEvent(7, 0, null);
        }
    }
}
