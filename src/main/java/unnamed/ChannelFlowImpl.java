/*
 * Wraps an upstream flow as a channel flow operator whose values pass through unchanged. Fusing
 * with a new context, capacity or overflow policy builds a fresh wrapper over the same upstream
 * flow, while collection hands the collector straight to that upstream and reports either
 * suspension or completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class ChannelFlowImpl<T> extends ChannelFlowOperator<T, T> {

    /**
     * Mask bits select defaults. Bit 2 gives EmptyContext.INSTANCE, bit 4 gives capacity -3, bit 8
     * gives SUSPEND. For example, mask 12 keeps the context and uses -3 and SUSPEND.
     */
    public ChannelFlowImpl(CollectableFlow2 flow, Context2 context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        this(flow, (mask & 2) != 0 ? EmptyContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    public ChannelFlow<T> fuse(Context2 context, int capacity, BufferOverflow onBufferOverflow) {
        // Only the channel settings change; the upstream flow is shared, so fusing never stacks
        // wrappers.
        return new ChannelFlowImpl<>(this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public CollectableFlow2<T> getFlow() {
        return this.flow;
    }

    @Override
    public Object collectSafely(Emitter<? super T> collector, Continuation<? super Unit> continuation) {
        // The upstream's result is checked so that a suspended collect hands back the suspension
        // marker; any other result is turned into Unit.
        Object result = this.flow.collect(collector, continuation);
        if (result == SuspendUtils.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Capacity and overflow policy go to the base operator, which uses them when it buffers
     * through a channel.
     */
    public ChannelFlowImpl(CollectableFlow2<? extends T> flow, Context2 context, int capacity, BufferOverflow bufferOverflow) {
        super(flow, context, capacity, bufferOverflow);
    }
}
