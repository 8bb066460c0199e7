package unnamed;

/**
 * Waiter that forwards {@link #dispatch} to the wrapped continuation handle.
 */
public final class DelegatingSubject<E>
implements SegmentWaiter {


    public final ContinuationHandle<ChannelOutcome<? extends E>> delegate;

    public DelegatingSubject(ContinuationHandle<? super ChannelOutcome<? extends E>> continuationHandle) {
        this.delegate = (ContinuationHandle<ChannelOutcome<? extends E>>) (ContinuationHandle) continuationHandle;
    }

    @Override
    public void dispatch(QueueSegment<?> segment, int index) {
        this.delegate.dispatch(segment, index);
    }

}
