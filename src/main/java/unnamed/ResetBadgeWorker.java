package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Background job that sets the badge store's state to 1 and then completes.
 */
public final class ResetBadgeWorker extends CoroutineWorkBase {

    @Override
    public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
        AppGraph.INSTANCE.getBadgeStore().setState(1);
        return Unit.INSTANCE;
    }
}
