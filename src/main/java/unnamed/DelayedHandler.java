/*
 * Runs onTimeout on the handler's looper after a delay, and only the most recent request stays
 * live. scheduleAfter bumps the shared token and posts a message carrying it. handleMessage acts
 * only when the message's token still matches. cancel bumps the token and drops queued messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DelayedHandler extends Handler {
    public final AtomicInteger token = new AtomicInteger(0);

    /**
     * Bit 1 of looperPresend makes the looper argument ignored in favour of the calling thread's
     * looper, as resolveLooper does.
     */
    public DelayedHandler(Looper looper, int looperPresend, DefaultConstructorMarker marker) {
        this(resolveLooper(looper, looperPresend));
    }

    public DelayedHandler(Looper looper) {
        super(looper);
    }

    // Falls back to the current thread's looper when the default flag is set.
    private static Looper resolveLooper(Looper who, int i) {
        if ((i & 1) != 0) {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                who = looper;
            } else {
                throw new IllegalStateException("Failed to retrieve looper for handler");
            }
        }

        return who;
    }

    /**
     * Bit 1 of mask replaces time with 0, so the message is posted at once; any non-null marker
     * throws instead of scheduling.
     */
    public static void scheduleAfterWithDefaults(DelayedHandler handler, long time, int mask, Object marker) {
        if (marker == null) {
            handler.scheduleAfter((mask & 1) != 0 ? 0L : time);
            return;
        }

        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
    }

    public abstract void onTimeout();

    public final void scheduleAfter(long time) {
        // Each call gets a new token, so earlier pending messages stop matching. Example: two
        // calls post what=1 and then what=2, and only the message with what=2 reaches onTimeout.
        int tick = this.token.incrementAndGet();
        if (time <= 0L) {
            this.sendEmptyMessage(tick);
        } else {
            this.sendEmptyMessageDelayed(tick, time);
        }

    }

    public void cancel() {
        // The increment makes a message already taken off the queue fail the token check in
        // handleMessage. The removal then clears everything still queued on this handler,
        // including plain callbacks.
        this.token.incrementAndGet();
        this.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages from superseded schedules or from before a cancel carry an older token and are
        // dropped here.
        if (msg.what != this.token.get()) {
            return;
        }

        this.onTimeout();
    }

}
