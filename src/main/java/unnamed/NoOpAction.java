package unnamed;

import kotlin.coroutines.Continuation;

public final class NoOpAction implements SuspendAction {
    @Override
    public Object invoke(ActionRequest request, Continuation<? super VoidResult> continuation) {
        // Ignores the request and completes at once without suspending.
        return VoidResult.INSTANCE;
    }
}
