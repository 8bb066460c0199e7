/*
 * Adapts Connection2 to Future-style calls: both get methods block in its await helpers, with or
 * without a timeout, and isCancelled reports whether the stored result is an Outcome2.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureResult extends Connection2 implements ExtendedMarker {
    @Override
    public final Object get() throws InterruptedException {
        return awaitResult();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return awaitResultWithTimeout(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.result instanceof Outcome2;
    }
}
