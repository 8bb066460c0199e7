package unnamed;

import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.internal.Segment;

/**
 * Waiter that forwards {@link #invokeOnCancellation} to the wrapped continuation handle.
 */
public final class DelegatingSubject<E>
implements Waiter {


    public final ContinuationHandle<ChannelResult<? extends E>> delegate;

    public DelegatingSubject(ContinuationHandle<? super ChannelResult<? extends E>> continuationHandle) {
        this.delegate = (ContinuationHandle<ChannelResult<? extends E>>) (ContinuationHandle) continuationHandle;
    }

    @Override
    public void invokeOnCancellation(Segment<?> segment, int index) {
        this.delegate.dispatch(segment, index);
    }

}
