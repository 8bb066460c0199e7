package unnamed;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

/**
 * A handle that cancels the wrapped future, without interrupting it, when disposed.
 */
public final class FutureDisposableHandle implements DisposableHandle {
    public final Future<?> future;

    public FutureDisposableHandle(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        // If the future has already completed, this has no effect, so calling dispose again is
        // harmless.
        this.future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
