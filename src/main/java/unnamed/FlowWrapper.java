/*
 * Pairs another TypedFlow with a Job. Collecting forwards straight to the wrapped flow. Fusing
 * with a context, capacity and overflow policy goes through MutableFlowFactory.fuseFlow on this
 * wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowWrapper<T> implements TypedFlow<T>, Flow2<T>, Fusible<T> {

    public final TypedFlow<T> flow;

    private final Job job;

    public FlowWrapper(TypedFlow<? extends T> flow, Job job) {
        this.flow =   (TypedFlow<T> )flow;
        this.job = job;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @Override
    public Flow2<T> fuse(Context2 context, int capacity, BufferOverflow onBufferOverflow) {
        return MutableFlowFactory.fuseFlow(this, context, capacity, onBufferOverflow);
    }
}
