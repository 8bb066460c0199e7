/*
 * Buffers one pending range operation and merges consecutive compatible calls of the same kind
 * before forwarding to next. A call of a different kind, or one that does not touch the pending
 * range, first flushes the buffered operation. onSizeChanged always flushes before passing
 * through. The last buffered operation reaches next only when flushPending runs.
 */
package unnamed;

public class RangeOpMerger implements IntEventHandler {
    public final IntEventHandler next;
    public int pendingOp = NO_OP;

    public int pendingStart = -1;
    public int pendingLength = -1;
    public Object pendingPayload = null;

    public RangeOpMerger(IntEventHandler next) {
        this.next = next;
    }

    public void onSizeChanged(int newSize, int count) {
        flushPending();
        next.onSizeChanged(newSize, count);
    }

    public void flushPending() {
        int lastOp = pendingOp;

        if (lastOp == NO_OP) {
            return;
        }

        switch (pendingOp) {
            case CHANGE -> next.onDataChanged(pendingStart, pendingLength, pendingPayload);
            case MOVE -> next.onMoved(pendingStart, pendingLength);
            case RESIZE -> next.onResized(pendingStart, pendingLength);
        }

        // Clearing the payload drops the reference kept since the last change.
        pendingPayload = null;
        pendingOp = NO_OP;
    }

    public void onMoved(int from, int to) {
        // A move starting inside or just after the pending range is merged and the lengths add.
        // For example, pending (5,3) and onMoved(8,2) become (5,5).
        if (pendingOp == MOVE && from >= pendingStart && from <= pendingStart + pendingLength) {
            pendingLength += to;
            pendingStart = Math.min(from, pendingStart);
            return;
        }

        flushPending();
        pendingStart = from;
        pendingLength = to;
        pendingOp = MOVE;
    }

    public void onResized(int start, int count) {
        // This merges when the pending start lies within [start, start+count] and takes the new
        // start. For example, pending (10,2) and onResized(8,2) give (8,4).
        if (pendingOp == RESIZE && pendingStart >= start && pendingStart <= start + count) {
            pendingLength += count;
            pendingStart = start;
            return;
        }

        flushPending();
        pendingStart = start;
        pendingLength = count;
        pendingOp = RESIZE;
    }

    public void onDataChanged(int start, int end, Object payload) {
        // Overlapping or adjacent changes merge only when the payload is the same object. For
        // example, pending (4,3) and onDataChanged(6,4) give start 4 and length max(7,10)-4 = 6.
        if (pendingOp == CHANGE && start <= pendingStart + pendingLength && start + end >= pendingStart && pendingPayload == payload) {
            int previousStart = pendingStart;
            pendingStart = Math.min(start, previousStart);
            pendingLength = (Math.max(pendingLength + previousStart, start + end)) - pendingStart;
            return;
        }

        flushPending();
        pendingStart = start;
        pendingLength = end;
        pendingPayload = payload;
        pendingOp = CHANGE;
    }

    private static final int NO_OP = 0;
    private static final int RESIZE = 2;
    private static final int MOVE = 1;
    private static final int CHANGE = 3;
}
