/*
 * Exposes another Channel as a coroutine with its own job. Every send, receive, iteration and
 * close call is forwarded unchanged to the wrapped channel, and cancellation also reaches this
 * coroutine. cancel replaces a missing cause with a default cancellation exception and hands it to
 * cancelInternal. cancelInternal cancels the wrapped channel first and then this coroutine, using
 * the same exception for both.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class DelegatingChannel<E> extends CoroutineBase<Unit> implements Channel<E> {
    public final Channel<E> delegate;

    @Override
    public boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Calls to cancel after the job is already cancelled do nothing, so the wrapped channel is
        // cancelled at most once through cancel.
        if (isCancelled()) {
            return;
        }
        cancelInternal(cancellationException != null ? cancellationException : new JobCancellationException(Jobs.cancellationMessage(this), null, this));
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // Any Throwable cause is converted to a CancellationException, so one exception object
        // cancels both the wrapped channel and this job.
        CancellationException e = Jobs.toCancellationException(this, cause, null, 1, null);
        this.delegate.cancel(e);
        cancelCoroutine(e);
    }

    @Override
    public Object send(E e, Continuation<? super Unit> kh) {
        return this.delegate.send(e, kh);
    }

    @Override
    public Object receive(Continuation<? super E> kh) {
        return this.delegate.receive(kh);
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> kh) {
        // The wrapped channel's result is returned as is, and it may be the coroutine suspension
        // marker.
        Object receiveCatching = this.delegate.receiveCatching(kh);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return receiveCatching;
    }

    @Override
    public Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public ChannelIterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public void invokeOnClose(Function1<? super Throwable, Unit> hl) {
        this.delegate.invokeOnClose(hl);
    }

    @Override
    public Object trySend(E e) {
        return this.delegate.trySend(e);
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }

    public final Channel<E> getDelegate() {
        return this.delegate;
    }

    public final Channel<E> asChannel() {
        return this;
    }

    public DelegatingChannel(CoroutineContext coroutineContext, Channel<E> delegate, boolean initParentJob, boolean autoStart) {
        super(coroutineContext, initParentJob, autoStart);
        this.delegate = delegate;
    }
}
