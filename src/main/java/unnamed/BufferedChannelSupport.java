/*
 * Shared constants and helpers for a segmented buffered channel. It holds a placeholder segment
 * with id -1 and two integer settings looked up by property name. It also holds a set of named
 * Tag2 markers, each a separate instance, so they serve as distinct sentinel values. Packing
 * helpers add flag values into the high bits of a long counter, leaving the low bits for the
 * count. tryResume wraps the two-step resume and completeResume handshake on a continuation, and a
 * singleton function object builds each new ChannelSegment from its predecessor. The remaining
 * methods are plain getters or thin wrappers that delegate to these.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BufferedChannelSupport {
    /**
     * Shared placeholder segment with id -1, a null predecessor and a null channel.
     */
    public static final ChannelSegment<Object> NULL_SEGMENT = new ChannelSegment<>(-1L, null, null, 0);

    /**
     * Segment size, looked up under its property name through StringUtils5.getIntProperty, with 32
     * as the second argument.
     */
    public static final int SEGMENT_SIZE = StringUtils5.getIntProperty("kotlinx.coroutines.bufferedChannel.segmentSize", 32, 0, 0, 12, null);

    /**
     * Wait-iteration setting, looked up the same way with 10000 as the second argument.
     */
    public static final int EXPAND_BUFFER_WAIT_ITERATIONS = StringUtils5.getIntProperty("kotlinx.coroutines.bufferedChannel.expandBufferCompletionWaitIterations", 10000, 0, 0, 12, null);

    public static final Tag2 BUFFERED = new Tag2("BUFFERED");

    public static final Tag2 SHOULD_BUFFER = new Tag2("SHOULD_BUFFER");

    public static final Tag2 S_RESUMING_BY_RCV = new Tag2("S_RESUMING_BY_RCV");

    public static final Tag2 RESUMING_BY_EB = new Tag2("RESUMING_BY_EB");

    public static final Tag2 POISONED = new Tag2("POISONED");

    public static final Tag2 DONE_RCV = new Tag2("DONE_RCV");

    public static final Tag2 INTERRUPTED_SEND = new Tag2("INTERRUPTED_SEND");

    public static final Tag2 INTERRUPTED_RCV = new Tag2("INTERRUPTED_RCV");

    public static final Tag2 CHANNEL_CLOSED = new Tag2("CHANNEL_CLOSED");

    public static final Tag2 SUSPEND = new Tag2("SUSPEND");

    public static final Tag2 SUSPEND_NO_WAITER = new Tag2("SUSPEND_NO_WAITER");

    public static final Tag2 FAILED = new Tag2("FAILED");

    public static final Tag2 NO_RECEIVE_RESULT = new Tag2("NO_RECEIVE_RESULT");

    public static final Tag2 CLOSE_HANDLER_CLOSED = new Tag2("CLOSE_HANDLER_CLOSED");

    public static final Tag2 CLOSE_HANDLER_INVOKED = new Tag2("CLOSE_HANDLER_INVOKED");

    public static final Tag2 NO_CLOSE_CAUSE = new Tag2("NO_CLOSE_CAUSE");

    /**
     * Asks the continuation for a resume token. A non-null token means the resume was accepted and
     * must be finished with completeResume, giving true. Null means the resume was refused, so
     * nothing more is done and false is returned.
     */
    public static final <T> boolean tryResume(Continuation<? super T> receiver, T value, TriFunction<? super Throwable, ? super T, ? super Context2, Unit> onCancellation) {
        Object token = receiver.resume(value, (Object) null, onCancellation);
        if (token != null) {
            receiver.completeResume(token);
            return true;
        }
        return false;
    }

    public static final Tag2 getFailed() {
        return FAILED;
    }

    public static final Tag2 getCloseHandlerClosed() {
        return CLOSE_HANDLER_CLOSED;
    }

    public static final Tag2 getInterruptedRcv() {
        return INTERRUPTED_RCV;
    }

    // Adds the given value into the top bits (from bit 60) of the counter
    public static final long packCounter(long counter, int interrupted) {
        // For example, counter 5 with interrupted 1 gives 5 + 2^60. An interrupted value of 8
        // shifts into bit 63, the sign bit, so the result goes negative.
        return counter + ((long) interrupted << 60);
    }

    public static final Tag2 getInterruptedSend() {
        return INTERRUPTED_SEND;
    }

    public static final Tag2 getShouldBuffer() {
        return SHOULD_BUFFER;
    }

    /**
     * Bit 2 of the mask means onCancellation was not given, so null is passed instead.
     */
    public static boolean tryResumeDefault(Continuation continuation, Object value, TriFunction onCancellation, int mask, Object handler) {
        // Only the 2 flag of mask is tested: mask 2 or 3 passes null, while mask 0 or 1 forwards
        // onCancellation.
        return tryResume(continuation, value, (mask & 2) != 0 ? null : onCancellation);
    }

    public static final Tag2 getCloseHandlerInvoked() {
        return CLOSE_HANDLER_INVOKED;
    }

    public static final <E> ChannelSegment<E> newSegment(long id, ChannelSegment<E> prev) {
        // The new segment takes its channel from prev, so prev must be non-null, or getChannel
        // throws NullPointerException. Passing NULL_SEGMENT carries its null channel into the new
        // segment.
        return new ChannelSegment<>(id, prev, prev.getChannel(), 0);
    }

    public static final Tag2 getNoCloseCause() {
        return NO_CLOSE_CAUSE;
    }

    /**
     * Every call returns the same shared function instance, created once when the local class
     * initialises.
     */
    public static final <E> GenericMarker<ChannelSegment<E>> getCreateSegmentFunction() {
        // Two-argument function reference that unboxes the id and casts the previous segment
        // before delegating to createSegment2.
        final class CreateSegmentFunction extends ReflectionReference implements Combiner {
            public static final CreateSegmentFunction INSTANCE;

            static {
                INSTANCE = new CreateSegmentFunction();
            }

            public CreateSegmentFunction() {
                // Passes the owner class, method name and JVM signature of the referenced method
                // to ReflectionReference.
                super(2, BufferedChannelSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
            }

            @Override
            public Object invoke(Object id, Object prev) {
                // A non-Number id throws ClassCastException; Integer and Long ids both work
                // because longValue() widens them.
                return createSegment(((Number) id).longValue(), (ChannelSegment) prev);
            }

            public final ChannelSegment<E> createSegment(long id, ChannelSegment<E> prev) {
                return BufferedChannelSupport.createSegment2(id, prev);
            }
        }
        return CreateSegmentFunction.INSTANCE;
    }

    public static final long packFlag(long counter, boolean closed) {
        // Same result as packClosedFlag: true adds 2^62 to the counter and false leaves it
        // unchanged.
        return packClosedFlag(counter, closed);
    }

    public static final Tag2 getDoneRcv() {
        return DONE_RCV;
    }

    public static final Tag2 getResumingByEb() {
        return RESUMING_BY_EB;
    }

    public static final Tag2 getSResumingByRcv() {
        return S_RESUMING_BY_RCV;
    }

    public static final long packIndex(long counter, int closed) {
        // Same result as packCounter, shifting closed into bit 60 and above.
        return packCounter(counter, closed);
    }

    public static final Tag2 getChannelClosed() {
        return CHANNEL_CLOSED;
    }

    /**
     * Integer.MAX_VALUE becomes Long.MAX_VALUE, so the int maximum stays the maximum after
     * widening. Every other int, including negatives, widens unchanged; for example 5 gives 5L.
     */
    public static final long toLongLimit(int value) {
        if (value == 0) {
            return 0L;
        } else if (value == Integer.MAX_VALUE) {
            return Long.MAX_VALUE;
        } else {
            return value;
        }
    }

    public static final Tag2 getSuspend() {
        return SUSPEND;
    }

    public static final Tag2 getSuspendNoWaiter() {
        return SUSPEND_NO_WAITER;
    }

    public static final long intToIndex(int value) {
        return toLongLimit(value);
    }

    public static final Tag2 getNoReceiveResult() {
        return NO_RECEIVE_RESULT;
    }

    public static final boolean tryResumeSimple(Continuation receiver, Object value, TriFunction onCancellation) {
        return tryResume(receiver, value, onCancellation);
    }

    public static final int getExpandBufferWaitIterations() {
        return EXPAND_BUFFER_WAIT_ITERATIONS;
    }

    public static final ChannelSegment getNullSegment() {
        return NULL_SEGMENT;
    }

    // Sets bit 62 of the counter when the flag is set
    public static final long packClosedFlag(long counter, boolean flag) {
        // 4611686018427387904 is 1L << 62. It is added rather than OR-ed, so a counter that
        // already has bit 62 set carries into bit 63.
        return flag ? counter + 4611686018427387904L : counter + 0;
    }

    public static final ChannelSegment createSegment2(long id, ChannelSegment prev) {
        return newSegment(id, prev);
    }

    public static final Tag2 getPoisoned() {
        return POISONED;
    }
}
