/*
 * Resets the app graph's usage counters and then its error counters, each with argument 1,
 * returning Unit without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ResetCountersAction extends CoroutineWorkBase {
    @Override
    public Object execute(Unit input, Continuation<? super Unit> $completion) {
        final AppGraph graph = AppGraph.INSTANCE;
        graph.getUsageCounters().reset(1);
        graph.getErrorCounters().reset(1);
        return Unit.INSTANCE;
    }
}
