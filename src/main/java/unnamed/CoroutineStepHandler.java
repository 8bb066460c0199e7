/*
 * Use case that refreshes the given pages and completes at once with Unit, without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CoroutineStepHandler implements UseCase<Pages, Unit> {
    @Override
    public Object exec(Pages p, Continuation<? super Unit> $completion) {
        p.refresh();
        return Unit.INSTANCE;
    }
}
