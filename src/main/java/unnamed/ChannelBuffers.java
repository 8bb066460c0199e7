/*
 * Wraps a flow in a buffering stage after checking the capacity and overflow policy. A conflated
 * request becomes capacity 0 with oldest-value dropping, a fusible flow takes the settings into
 * itself, and any other flow is wrapped in a new channel operator. The $default helper fills
 * omitted arguments from a bit mask before delegating, and conflated goes through that path.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChannelBuffers {
    public static final <T> CollectableFlow2<T> buffer(CollectableFlow2<? extends T> flow, int capacity, BufferOverflow bufferOverflow) {
        // -2 stands for BUFFERED and -1 for CONFLATED
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            IntArgumentErrors.fail("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ", capacity);
            return null;
        }
        if (capacity == -1 && bufferOverflow != BufferOverflow.SUSPEND) {
            ArgumentErrors.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        // Conflation is expressed as an empty buffer that drops the oldest value, so capacity -1
        // becomes 0 with DROP_OLDEST.
        if (capacity == -1) {
            bufferOverflow = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        }
        if (flow instanceof FusibleFlow) {
            return ((FusibleFlow) flow).fuse(EmptyCoroutineContext.INSTANCE, capacity, bufferOverflow);
        }
        return new ChannelFlowOperatorImpl<>(flow, EmptyCoroutineContext.INSTANCE, capacity, bufferOverflow);
    }

    public static CollectableFlow2 bufferedWithDefaults$default(CollectableFlow2 flow, int capacity, BufferOverflow bufferOverflow, int mask, Object marker) {
        // Bit 1 set means the capacity was omitted and takes -2, and bit 2 does the same for the
        // overflow policy, which takes SUSPEND.
        if ((mask & 1) != 0) {
            capacity = -2;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return FlowBuilders.buffered(flow, capacity, bufferOverflow);
    }

    public static final <T> CollectableFlow2<T> conflated(CollectableFlow2<? extends T> flow) {
        return FlowBuilders.buffered$default(flow, -1, null, 2, null);
    }
}
