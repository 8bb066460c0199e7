/*
 * Wraps a Throwable with a one-shot handled flag held as a volatile int and changed only through
 * an AtomicIntegerFieldUpdater, so concurrent callers agree on who handled it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.DebugStringsKt;

public class HandledThrowable {
    public final Throwable cause;
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledThrowable.class, "_handled$volatile");
    private volatile int _handled$volatile;

    public HandledThrowable(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    /**
     * Bit 1 of i forces handled to false; e.g. i = 2 gives an unhandled wrapper whatever handled
     * says.
     */
    public HandledThrowable(Throwable cause, boolean handled, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(cause, ((i & 2) != 0) ? false : handled);
    }

    public static final AtomicIntegerFieldUpdater getHandledUpdater() {
        return HANDLED_UPDATER;
    }

    public final boolean isHandled() {
        return getHandledUpdater().get(this) == 1;
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + "[" + this.cause + "]";
    }

    /**
     * Compare-and-set from 0 to 1: only the first caller gets true, and later calls, or wrappers
     * created as handled, get false.
     */
    public final boolean tryHandle() {
        return getHandledUpdater().compareAndSet(this, 0, 1);
    }
}
