/*
 * Hands every send, receive, close, iteration and query call straight to a wrapped channel, while
 * the object itself is also a job built from the given context and flags. Cancelling it cancels
 * the wrapped channel first and then runs this object's onCancelled with the same exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobCancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Common delegate to implement the [Channel] interface.
 */
public class ChannelDelegate<E> extends y1<Unit> implements Channel<E> {
    /**
     * The wrapped channel that all reads, writes, closing and iteration go to.
     */
    public final Channel<E> delegate;

    public ChannelDelegate(kotlin.coroutines.CoroutineContext context, Channel<E> delegate, boolean isActive, boolean autoMount) {
        super(context, isActive, autoMount);
        this.delegate = delegate;
    }

    public final Channel<E> getDelegate() {
        return delegate;
    }

    /**
     * Returns this wrapper, not the delegate, so cancelling through the result also runs this
     * object's own cancellation path.
     */
    public final Channel<E> asChannel() {
        return this;
    }

    @Override
    public Object send(E element, Continuation<? super Unit> continuation) {
        return delegate.send(element, continuation);
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // The cause becomes a single CancellationException that is given first to the delegate and
        // then to onCancelled, so both see the same exception.
        CancellationException exception = CancellationHelper.toCancellationException(this, cause, null, 1, null);
        delegate.cancel(exception);
        onCancelled(exception);
    }

    @Override
    public Object receive(Continuation<? super E> continuation) {
        return delegate.receive(continuation);
    }

    @Override
    public Object offer(E element) {
        return delegate.offer(element);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Once cancelled, later calls to cancel return without touching the delegate again.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancellationException whose message comes from this
        // object and which names this object as the job.
        cancelInternal(cause != null ? cause : new JobCancellationException(CancellationHelper.cancellationMessage(this), null, this));
    }

    @Override
    public SuspendIterator<E> iterator() {
        return delegate.iterator();
    }

    /**
     * Only the delegate is closed here; this object's job state is not changed.
     */
    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        Object result = delegate.receiveCatching(continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Object pollOrNull() {
        return delegate.pollOrNull();
    }

    @Override
    public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
        delegate.invokeOnClose(handler);
    }
}
