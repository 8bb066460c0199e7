/*
 * Base for components that report to an ImapListener looked up through events(). notifyEvent and
 * notifyFailure share one volatile flag: the first call sets it, and once it is set neither call
 * reaches the listener again, while notifyFinished forwards on every call. onStart stores the
 * owning presenter and onRestore keeps the restored bundle for later reads.
 */
package unnamed;

import android.os.Bundle;

public abstract class BaseComponent2 extends EventSource implements Launchable {
    public BasePresenter owner;
    public Bundle savedState;

    /**
     * Set by the first notifyEvent or notifyFailure call and never cleared in this class, so later
     * calls of either are dropped.
     */
    public volatile boolean failureReported;

    /**
     * Default-argument bridge: bit 2 of mask means the error argument was omitted, so null is
     * passed instead; a non-null marker is rejected.
     */
    public static void notifyFailure$default(BaseComponent2 component, String message, Throwable error, int mask, Object marker) {
        if (marker == null) {
            component.notifyFailure(message, (mask & 2) != 0 ? null : error);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyFailure");
    }

    public Bundle getSavedState() {
        return this.savedState;
    }

    public BasePresenter getOwner() {
        return this.owner;
    }

    public final void notifyEvent(Object event) {
        if (!this.failureReported) {
            this.failureReported = true;
            // The flag is set before the lookup, so it stays set even when no listener is found
            // and the event is lost.
            Object listener = this.events().getEvent(ImapListener.class);
            if (listener != null) {
                ((ImapListener) listener).onEvent(event);
            }
        }
    }

    public final void notifyFailure(String message, Throwable error) {
        if (!this.failureReported) {
            this.failureReported = true;
            Object listener = this.events().getEvent(ImapListener.class);
            if (listener != null) {
                ((ImapListener) listener).onError(message, error);
            }
        }
    }

    @Override
    public void onStart(BasePresenter owner) {
        this.owner = owner;
    }

    /**
     * Not guarded by the flag, so it fires after an event or failure and on every repeated call.
     */
    public final void notifyFinished() {
        Object listener = this.events().getEvent(ImapListener.class);
        if (listener != null) {
            ((ImapListener) listener).onFinished();
        }
    }

    @Override
    public void onRestore(Bundle state) {
        this.savedState = state;
    }
}
