/*
 * Adapts a Future to a CancelHandler, so cancelling the handler cancels the future.
 */
package unnamed;

import java.util.concurrent.Future;

public final class CancelFutureOnCancel implements CancelHandler {
    public final Future<?> future;

    public CancelFutureOnCancel(Future<?> future) {
        this.future = future;
    }

    @Override
    public void cancel(Throwable cause) {
        // Passing false lets an already running task finish; the cause is ignored.
        future.cancel(false);
    }

    @Override
    public String toString() {
        return "CancelFutureOnCancel[" + future + "]";
    }
}
