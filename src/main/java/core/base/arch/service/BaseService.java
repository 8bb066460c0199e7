/*
 * Base for lifecycle-aware foreground services that keep a notice visible while they are alive.
 * onCreate and every onStartCommand show the localized foreground notice text through showMessage,
 * which also records when a notice was first shown. onDestroy marks the service destroyed and
 * removes the notice. Subclasses supply how the notice is shown and removed, and failures in
 * either are reported rather than thrown.
 */
package core.base.arch.service;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleService;

import unnamed.ErrorReporter2;
import unnamed.ForegroundService;
import unnamed.LocaleResourceCache;
import unnamed.ReflectUtils;
import unnamed.ResourceIds21;

public abstract class BaseService extends LifecycleService implements ForegroundService {
    public boolean destroyed;
    /**
     * Set on the first successful showMessage and never cleared here; null means no notice has
     * been shown yet.
     */
    public Long foregroundNotificationShownAt;

    /**
     * Shows the foreground notice with the given message.
     */
    public abstract void showNotice(String msg);

    /**
     * Removes the foreground notice.
     */
    public abstract void removeNotice();

    @Override
    public abstract int foregroundType();

    public final Long getForegroundNotificationShownTimestamp() {
        return foregroundNotificationShownAt;
    }

    public final boolean isDestroyed() {
        // The flag covers the stretch of onDestroy before the lifecycle itself reaches DESTROYED.
        return destroyed || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    public final void showMessage(String message) {
        if (isDestroyed()) {
            return;
        }
        try {
            showNotice(message);
            if (foregroundNotificationShownAt == null) {
                foregroundNotificationShownAt = System.currentTimeMillis();
            }
        } catch (Throwable e) {
            ErrorReporter2.INSTANCE.report(
                e,
                "<" + ReflectUtils.describeObject(this) + "> Failed to show message " + message
            );
        }
    }

    public final void cancelNotice() {
        try {
            removeNotice();
        } catch (Throwable e) {
            ErrorReporter2.INSTANCE
                .report(e, "<" + ReflectUtils.describeObject(this) + "> Failed to cancel notice");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showMessage(LocaleResourceCache.getCurrentResources().getString(ResourceIds21.foregroundNoticeText));
    }

    @Override
    public void onDestroy() {
        // Set before the notice is removed, so any showMessage arriving during teardown is ignored
        // instead of showing the notice again.
        destroyed = true;
        cancelNotice();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showMessage(LocaleResourceCache.getCurrentResources().getString(ResourceIds21.foregroundNoticeText));
        return super.onStartCommand(intent, flags, startId);
    }
}
