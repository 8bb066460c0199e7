package unnamed;

import com.hierynomus.smbj.common.SMBRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CancelableFutureWrapper<V> extends BaseFuture<V> {
    public final Canceller canceller;
    public final BaseFuture<V> delegate;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();      // guards cancelled and the call of cancel()
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public interface Canceller {
        void cancel();
    }

    /**
     * Creates a wrapper for the {@link BaseFuture} delegate, that also supports cancellation of asynchronous tasks.
     * The {@code canceller} is invoked once cancellation is requested by {@link #cancel(boolean)}. A call is made
     * on the Canceller on a best-effort base. It may not prevent completion of the delegate {@link BaseFuture}.
     *
     * @param delegate  Delegate future that is wrapped.
     * @param canceller Canceller providing actual cancellation.
     */
    public CancelableFutureWrapper(BaseFuture<V> delegate, Canceller canceller) {
        this.delegate = delegate;
        this.canceller = canceller;
    }

    @Override
    public boolean cancel(boolean ifRunning) {
        lock.writeLock().lock();
        try {
            if (!isDone() && !cancelled.getAndSet(true)) {
                canceller.cancel();
            } else {
                return false;
                }
        } catch (Throwable e) {
                cancelled.set(false);
                throw SMBRuntimeException.Wrapper.wrap(e);
        } finally {
                lock.writeLock().unlock();
            }
            return true;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        lock.readLock().lock();
        try {
            return cancelled.get();
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public boolean isDone() {
        lock.readLock().lock();
        try {
            return cancelled.get() || delegate.isDone();
        } finally {
            lock.readLock().unlock();
        }
    }
}
