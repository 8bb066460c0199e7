/*
 * Closer backed by an ExpiringMap: close runs the map's cleanUp, and the two-argument constructor
 * passes a null ExpiryHandler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class ExpiringResource<T>
implements Closer<T> {



    public final ExpiringMap<T> worker;

    @Override
    public void close() {
        worker.cleanUp();
    }

    public ExpiringResource(ExpiryHandler<T> closer, long n, TimeUnit timeUnit) {
        this.worker = new ExpiringMap<>(closer, n, timeUnit);
    }

    public ExpiringResource(long timeOut, TimeUnit unit) {
        this(null, timeOut, unit);
    }


}
