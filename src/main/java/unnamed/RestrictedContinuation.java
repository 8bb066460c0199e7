package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RestrictedContinuation extends ContinuationBase {
    @Override
    public ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }

    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
        if (completion != null) {
            if (completion.getContext() != EmptyContext.INSTANCE) {
                Assertions.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
                throw null;
            }
            return;
        }
    }
}
