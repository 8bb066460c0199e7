/*
 * Wraps a result future so it can be cancelled through a separate Canceller callback, while
 * results still come from the delegate. A read-write lock guards the cancelled flag: cancel holds
 * the write lock so the flag change and the callback form one step, and isDone and isCancelled
 * take the read lock. Once cancelled, isDone reports true even if the delegate has not finished,
 * and get calls pass straight through.
 */
package unnamed;

import com.hierynomus.smbj.common.SMBRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CancellableFuture<V> implements ResultFuture<V> {
 
    public final ResultFuture<V> delegate;
    public final Canceller canceller;
    public final AtomicBoolean cancelled;
    public final ReentrantReadWriteLock stateLock;
 
    public CancellableFuture(ResultFuture<V> delegate, Canceller canceller) {
        this.cancelled = new AtomicBoolean(false);
        this.stateLock = new ReentrantReadWriteLock();
        this.delegate = delegate;
        this.canceller = canceller;
    }
 
    @Override
    public V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }
 
    @Override
    public boolean cancel(boolean valueToCancel) {
        this.stateLock.writeLock().lock();
        try {
            // Calling isDone here takes the read lock while this thread holds the write lock,
            // which ReentrantReadWriteLock permits. getAndSet makes a second caller see true and
            // skip the canceller.
            if (this.isDone() || this.cancelled.getAndSet(true)) {
                return false;
            }
            this.canceller.cancel();
        } catch (Throwable throwable) {
            // Roll back the cancelled flag when cancelling fails.
            this.cancelled.set(false);
            throw SMBRuntimeException.Wrapper.wrap(throwable);
        } finally {
            this.stateLock.writeLock().unlock();
        }
        // Reached only when this call set the flag and the canceller returned normally.
        return true;
    }
 
    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
 
    @Override
    public boolean isDone() {
        this.stateLock.readLock().lock();
        try {
            return this.cancelled.get() || this.delegate.isDone();
        } finally {
            this.stateLock.readLock().unlock();
        }
    }
 
    @Override
    public boolean isCancelled() {
        this.stateLock.readLock().lock();
        try {
            return this.cancelled.get();
        } finally {
            this.stateLock.readLock().unlock();
        }
    }
 
    public interface Canceller {
        void cancel();
    }
}
