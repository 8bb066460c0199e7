package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Waiter that forwards {@link #dispatch} to the wrapped continuation handle.
 */
public final class DelegatingSubject<E>
implements SegmentWaiter {


    public final CancellableContinuationImpl<ChannelOutcome<? extends E>> delegate;

    public DelegatingSubject(CancellableContinuationImpl<? super ChannelOutcome<? extends E>> continuationHandle) {
        this.delegate = (CancellableContinuationImpl<ChannelOutcome<? extends E>>) (CancellableContinuationImpl) continuationHandle;
    }

    @Override
    public void dispatch(QueueSegment<?> segment, int index) {
        this.delegate.dispatch(segment, index);
    }

}
