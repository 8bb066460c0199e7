/*
 * getCurrent() builds the ErrorLogger through createState on first call and attaches it to the
 * CoreApp instance before returning it. tryRelease forces that creation and marks the session
 * ready only for a DeferredLogger.
 */
package unnamed;

import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;

/** Lazily creates its state on first access and attaches it to the application. */
public abstract class LazyStateHolder {

    public final Lazy<ErrorLogger> lazyState;

    public LazyStateHolder() {
        // NONE mode uses no locking, so concurrent first calls could each create and attach a
        // logger. The first access must happen on one thread.
        lazyState = LazyFactory.lazyWithMode(LazyThreadSafetyMode.NONE, () -> {
            ErrorLogger mm = this.createState();
            mm.attach(CoreApp.Companion.getInstance());
            return mm;
        });
    }

    public abstract ErrorLogger createState();

    public final ErrorLogger getCurrent() {
        return lazyState.getValue();
    }

    public final boolean tryRelease() {
        ErrorLogger mm = this.getCurrent();
        // Returns false for any other logger type, after creating the logger if it did not exist
        // yet.
        if (!(mm instanceof DeferredLogger)) {
            return false;
        } else {
            ((DeferredLogger)mm).markSessionReady();
            return true;
        }
    }

}
