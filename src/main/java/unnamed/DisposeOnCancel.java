/*
 * Bridges a coroutine DisposableHandle to CancelHandler: cancel disposes the wrapped handle and
 * does not look at the throwable it is given.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Adapter that transforms [DisposableHandle] into [CancelHandler].
 */

public final class DisposeOnCancel implements CancelHandler {
    public final DisposableHandle job;

    @Override public void cancel(Throwable t) {
        job.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + job + ']';
    }

    public DisposeOnCancel(DisposableHandle job) {
        this.job = job;
    }
}
