/*
 * Refreshes two widget helpers when an activity is created while the ActivityLifecycleTracker
 * reports nothing resumed, and asks the launcher to pin a widget provider on request. register
 * must be called first, because it adds the shared INSTANCE to the tracker; without it the
 * creation hook never runs. The other lifecycle overrides only forward to the interface defaults.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.os.Build;

import java.util.Objects;


public final class AppWidgetPinner implements ActivityLifecycleTracker.LifecycleCallbacks {
    public static final AppWidgetPinner INSTANCE = new AppWidgetPinner();

    @Override
    public void onActivityCreated(Activity activity) {
        Objects.requireNonNull(activity);
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityCreated(activity);
        // The refresh is skipped whenever the tracker already reports a resumed activity, so both
        // helpers refresh only on creations with nothing resumed.
        if (ActivityLifecycleTracker.INSTANCE.isResumed()) {
            return;
        }
        WidgetNoteBoard.INSTANCE.refreshWidgets();
        TodoWidgetHelper.INSTANCE.refreshWidgets();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityPaused(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityStarted(activity);
    }

    public final void register() {
        ActivityLifecycleTracker.INSTANCE.register(this);
    }

    public final boolean requestPinWidget(Class<? extends AppWidgetProvider> providerClass, int requestCode) {
        Objects.requireNonNull(providerClass);
        // Pinning needs API 26. On older releases, or when the launcher lacks pin support, false
        // is returned without asking, and requestCode is never read.
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        CoreApp app = CoreApp.Companion.getInstance();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);
        if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
            return false;
        }
        // No extras and no success callback are passed, so true only means the launcher accepted
        // the request.
        return appWidgetManager.requestPinAppWidget(new ComponentName(app, providerClass), null, null);
    }
}
