package unnamed;

import core.kit.CoreApp;
import core.writer.R;

/**
 * When the app locks itself after it went to the background: never, at once, or after a minute.
 */
public enum AutoLockMode {
    DISABLE(-1L, R.string.auto_lock_disable),
    IMMEDIATELY(0L, R.string.auto_lock_immediately),
    ONE_MINUTE(60000L, R.string.auto_lock_one_minute);

    /** Milliseconds in the background before the lock shows; negative when the mode never locks. */
    public final long timeout;
    public final int labelRes;

    AutoLockMode(long timeout, int labelRes) {
        this.timeout = timeout;
        this.labelRes = labelRes;
    }

    public final boolean isActive() {
        return this.timeout >= 0L;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final String getLabel() {
        return CoreApp.Companion.getContext().getString(this.labelRes);
    }

    /** The label, as the auto-lock choice dialog shows the mode. */
    @Override
    public String toString() {
        return getLabel();
    }
}
