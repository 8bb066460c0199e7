/*
 * Holds an ExpiringResource in the cache field and closes it when this factory is closed; the
 * no-argument constructor uses a 1200-second timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class ExpiringCache implements StateFactory {

    //<editor-fold desc="Init">
    public ExpiringCache() {
        this(1200L, TimeUnit.SECONDS);
    }

    public ExpiringCache(long timeout, TimeUnit timeUnit) {
        this.cache = new ExpiringResource<>(timeout, timeUnit);
    }
    //</editor-fold>

    //<editor-fold desc="Close">
    public final Closer cache;

    @Override
    public void close() {
        this.cache.close();
    }
    //</editor-fold>

}
