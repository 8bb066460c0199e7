/*
 * Ties a popup window's dismissal to a lifecycle owner. When the owner is not destroyed and any
 * given delay is positive, a cleaner holding the popup weakly is registered with the lifecycle. If
 * a delay was given, the cleaner schedules a delayed dismissal and returns it as a Job. In every
 * other case the popup is dismissed at once.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Job;

public final class PopupLifecycleBinder {
    /**
     * Default-argument entry point: when bit 2 is set in mask, delayMillis was omitted and is
     * replaced by null.
     */
    public static Job bindToLifecycle$default(PopupWindow popupWindow, LifecycleOwner lifecycleOwner, Long delayMillis, int mask, Object obj) {
        if ((mask & 2) != 0) {
            delayMillis = null;
        }
        return bindToLifecycle(popupWindow, lifecycleOwner, delayMillis);
    }

    public static final Job bindToLifecycle(PopupWindow popupWindow, LifecycleOwner lifecycleOwner, Long delayMillis) {
        // A missing delay counts as valid; a given one must be positive.
        boolean hasValidDelay = true;
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            if (delayMillis != null) {
                hasValidDelay = delayMillis.longValue() > 0;
            }
            if (hasValidDelay) {
                PopupWindowCleaner observer = new PopupWindowCleaner(new WeakReference(popupWindow));
                StoreExtensions.addOrGet(lifecycleOwner.getLifecycle(), observer);
                if (delayMillis != null) {
                    return observer.delayDismiss(lifecycleOwner, delayMillis.longValue());
                }
                return null;
            }
        }
        dismissSafely(popupWindow);
        return null;
    }

    /**
     * Any error from dismiss goes to SafeUtils.rethrowIfEnabled; if that returns, false reports
     * that dismissal failed.
     */
    public static final boolean dismissSafely(PopupWindow popupWindow) {
        try {
            popupWindow.dismiss();
            return true;
        } catch (Throwable e) {
            SafeUtils.rethrowIfEnabled(e);
            return false;
        }
    }
}
