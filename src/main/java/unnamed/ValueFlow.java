package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Wrapper whose value reads and collection pass straight to upstream; fusing calls StateFlowKt.fuseStateFlow
 * with this wrapper. The job is only stored.
 */
public final class ValueFlow<T> implements Flow<T>, Flow2, Fusible<T> {

    private final Job job;
    public final Flow<T> upstream;

    public ValueFlow(Flow<? extends T> upstream, Job job) {
        this.upstream = (Flow<T>) upstream;
        this.job = job;
    }

    @Override
    public T getValue() {
        return this.upstream.getValue();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(collector, continuation);
    }

    @Override
    public Flow2<T> fuse(Context2 context, int i, BufferOverflow sharingStarted) {
        return StateFlowKt.fuseStateFlow(this, context, i, sharingStarted);
    }
}
