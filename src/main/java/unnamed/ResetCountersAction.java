package unnamed;

import kotlin.coroutines.Continuation;

public final class ResetCountersAction extends CoroutineWorkBase {
    @Override
    public Object execute(jab input, Continuation<? super jab> $completion) {
        // Both counters are reset with 1, usage before errors; the continuation is not used.
        final AppGraph graph = AppGraph.INSTANCE;
        graph.getUsageCounters().reset(1);
        graph.getErrorCounters().reset(1);
        return jab.for__4;
    }
}
