/*
 * Wraps a cancellable channel task with a priority and an absolute expiry time. channel, run and
 * getDelegate pass straight through to the wrapped task.
 */
package unnamed;

import java.nio.channels.SelectableChannel;

public class ExpiringTask implements TimedChannelTask {

    public final long expiresAt;

    public final int priority;

    public final CancellableChannelTask delegate;

    public ExpiringTask(CancellableChannelTask delegate, int priority, long expiresAfter) {
        // The deadline is fixed at construction in wall-clock milliseconds; for example,
        // expiresAfter 5000 gives a value 5 seconds after creation.
        this.expiresAt = System.currentTimeMillis() + expiresAfter;
        this.priority = priority;
        this.delegate = delegate;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public SelectableChannel channel() {
        return delegate.channel();
    }

    @Override
    public CancellableChannelTask getDelegate() {
        return delegate;
    }

    @Override
    public void run() {
        delegate.run();
    }

    @Override
    public long getExpiresAt() {
        return expiresAt;
    }
}
