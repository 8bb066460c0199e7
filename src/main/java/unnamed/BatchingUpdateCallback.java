/*
 * Buffers list-update events and merges consecutive events of the same kind, when their ranges
 * touch, into one range before forwarding it to the wrapped callback. Only one pending event is
 * held, in the mLast* fields. An event that cannot merge, or any move, first flushes the pending
 * one, so the wrapped callback still sees events in order. The caller must call dispatchPending at
 * the end of a stream, or the last buffered event is never forwarded.
 */
package unnamed;

public class BatchingUpdateCallback implements RecyclerUpdateCallback {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_CHANGE = 3;
    private static final int TYPE_NONE = 0;
    private static final int TYPE_REMOVE = 2;

    public final RecyclerUpdateCallback mWrapped;
    /**
     * Holds one of the TYPE_* values. Position, count and payload are meaningful only while it is
     * not TYPE_NONE.
     */
    public int mLastEventType = 0;
    public int mLastEventPosition = -1;
    public int mLastEventCount = -1;
    public Object mLastEventPayload = null;

    public BatchingUpdateCallback(RecyclerUpdateCallback wrapped) {
        mWrapped = wrapped;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Moves are never buffered, so the pending event is flushed first to keep ordering.
        dispatchPending();
        mWrapped.onItemMoved(fromPosition, toPosition);
    }

    /**
     * BatchingUpdateCallback holds onto the last event to see
     * if it can be merged with the next one. When stream of events finish, it
     * dispatches pending event.
     */
    public void dispatchPending() {
        switch (mLastEventType) {
            case TYPE_NONE:
                return; // nop
            case TYPE_ADD:
                mWrapped.onRangeInserted(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_REMOVE:
                mWrapped.onRangeRemoved(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_CHANGE:
                mWrapped.onRangeUpdated(mLastEventPosition, mLastEventCount, mLastEventPayload);
                break;
        }
        // Clears the payload so a flushed event's object is not kept alive.
        mLastEventPayload = null;
        mLastEventType = TYPE_NONE;
    }

    @Override
    public void onRangeInserted(int position, int count) {
        // An insert merges when it starts inside the pending range or right at its end. For
        // example, pending (5,3) and then an insert at (8,2) become (5,5). Because position is
        // never below the pending start here, the min keeps the old start.
        if (mLastEventType == TYPE_ADD && position >= mLastEventPosition
                && position <= mLastEventPosition + mLastEventCount) {
            mLastEventCount += count;
            mLastEventPosition = Math.min(position, mLastEventPosition);
            return;
        }
        dispatchPending();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_ADD;
    }

    @Override
    public void onRangeRemoved(int position, int count) {
        // A removal merges when the pending start falls within [position, position+count]. For
        // example, pending remove (5,3) and then remove (2,3): 5 lies in [2,5], so the result is
        // (2,6).
        if (mLastEventType == TYPE_REMOVE && mLastEventPosition >= position
                && mLastEventPosition <= position + count) {
            mLastEventCount += count;
            mLastEventPosition = position;
            return;
        }
        dispatchPending();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_REMOVE;
    }

    @Override
    public void onRangeUpdated(int position, int count, Object payload) {
        // Updates merge only when the ranges overlap or touch and the payload is the same object,
        // compared by reference. For example, (4,3) then (6,4): previousEnd is 7, the start stays
        // 4 and the count is max(7,10)-4, giving (4,6).
        if (mLastEventType == TYPE_CHANGE &&
                !(position > mLastEventPosition + mLastEventCount
                        || position + count < mLastEventPosition || mLastEventPayload != payload)) {
            // take potential overlap into account
            int previousEnd = mLastEventPosition + mLastEventCount;
            mLastEventPosition = Math.min(position, mLastEventPosition);
            mLastEventCount = Math.max(previousEnd, position + count) - mLastEventPosition;
            return;
        }
        dispatchPending();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventPayload = payload;
        mLastEventType = TYPE_CHANGE;
    }
}
