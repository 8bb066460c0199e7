package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStepHandler implements Converter4<Pages, UnitResult> {
    @Override
    public Object invoke(Pages p, Continuation<? super UnitResult> $completion) {
        // Refreshes and returns without suspending; the continuation is never used.
        p.refresh();
        return UnitResult.INSTANCE;
    }
}
