/*
 * Wraps another IoTimeout and forwards every deadline and timeout query or change to it, so the
 * target can be swapped while callers keep one wrapper. Each forwarding method returns the
 * delegate's result, not this wrapper, so chained calls continue on that result.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends IoTimeout {
    public IoTimeout delegate;

    public DelegatingTimeout(IoTimeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public IoTimeout withDeadline(long deadline) {
        return delegate.withDeadline(deadline);
    }

    public final IoTimeout getDelegate() {
        return delegate;
    }

    /**
     * Later forwarded calls go to the new target. The method returns this wrapper so calls can be
     * chained.
     */
    public final DelegatingTimeout replaceDelegate(IoTimeout delegate) {
        this.delegate = delegate;
        return this;
    }

    @Override
    public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public IoTimeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }

    @Override
    public IoTimeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public IoTimeout withTimeout(long timeout, TimeUnit unit) {
        return delegate.withTimeout(timeout, unit);
    }

    @Override
    public long timeoutNanos() {
        return delegate.timeoutNanos();
    }
}
