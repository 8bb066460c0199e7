/*
 * Creates threads through the platform's default thread factory and renames each one from a
 * counter shared by all calls on this instance, so its threads are named PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory
{
    public final ThreadFactory delegate;
    public final AtomicInteger threadCounter;
    
    /**
     * The argument is only checked for null and is not stored.
     */
    public BillingThreadFactory(final com.android.billingclient.api.for_ j) {
        Objects.requireNonNull(j);
        this.delegate = Executors.defaultThreadFactory();
        this.threadCounter = new AtomicInteger(1);
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = this.delegate.newThread(runnable);
        // getAndIncrement returns the old value, so the first thread gets 1 and the counter is
        // then 2; concurrent calls still get distinct numbers.
        thread.setName("PlayBillingLibrary-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
