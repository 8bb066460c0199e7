package unnamed;

import android.os.Build;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Connects back handling to the platform OnBackInvokedDispatcher. On API 33 the callback forwards
 * only the final back invocation. On other levels it is an OnBackAnimationCallback that also
 * forwards started, progressed and cancelled events, with each BackEvent converted to the compat
 * type. Enabling registers the callback at the given priority and disabling unregisters it; the
 * registered flag makes repeated calls have no effect.
 */
public abstract class OnBackPressHandler extends Callback8 {
    public final int priority;
    public final OnBackInvokedDispatcher dispatcher;
    public final OnBackInvokedCallback callback;
    public boolean registered;

    public OnBackPressHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // OnBackAnimationCallback exists only from API 34, so API 33 gets a callback that handles
        // the final invocation alone.
        if (Build.VERSION.SDK_INT == 33) {
            this.callback = () -> invokeBack(this);
        } else {
            this.callback = this.createCallback();
        }

    }

    public static void invokeBack(OnBackPressHandler handler) {
        handler.onBackInvoked();
    }

    /**
     * The callback returned by each call is a new object; the constructor keeps one, and
     * registering and unregistering must use that same object.
     */
    public final OnBackInvokedCallback createCallback() {
        return new OnBackAnimationCallback() {
            public void onBackCancelled() {
                OnBackPressHandler.this.onBackCancelled();
            }

            public void onBackInvoked() {
                OnBackPressHandler.this.onBackInvoked();
            }

            public void onBackProgressed(BackEvent backEvent) {
                // Progress and start events are converted to the compat type before they reach the
                // handler.
                OnBackPressHandler.this.onBackProgressed(BackEventConverter.toBackEventCompat(backEvent));
            }

            public void onBackStarted(BackEvent backEvent) {
                OnBackPressHandler.this.onBackStarted(BackEventConverter.toBackEventCompat(backEvent));
            }
        };
    }

    public final void updateRegistration(boolean enabled) {
        // Registration changes only when the enabled state differs from the current one, so the
        // dispatcher never sees the callback registered twice or removed when it is absent.
        boolean wasRegistered = this.registered;
        if (enabled) {
            if (!wasRegistered) {
                this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
                this.registered = true;
            }
        } else if (wasRegistered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.updateRegistration(enabled);
    }

    public OnBackPressHandler(OnBackInvokedDispatcher dispatcher, int priority, DefaultConstructorMarker constructorMarker) {
        this(dispatcher, priority);
    }
}
