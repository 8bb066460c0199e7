/*
 * Wraps a cancellable continuation so it can serve as a Waiter, passing cancellation registration
 * for a segment slot straight through to it.
 */
package unnamed;

import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Waiter that forwards {@link #invokeOnCancellation} to the wrapped continuation handle.
 */
public final class DelegatingSubject<E>
implements Waiter {


    public final CancellableContinuationImpl<ChannelResult<? extends E>> delegate;

    public DelegatingSubject(CancellableContinuationImpl<? super ChannelResult<? extends E>> continuationHandle) {
        // The double cast through the raw type narrows the contravariant argument to the field's
        // exact generic type, unchecked at runtime.
        this.delegate = (CancellableContinuationImpl<ChannelResult<? extends E>>) (CancellableContinuationImpl) continuationHandle;
    }

    @Override
    public void invokeOnCancellation(Segment<?> segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }

}
