/*
 * Continuation base whose context is always EmptyContext. The constructor accepts a null
 * completion, and it rejects through Assertions.fail any completion whose context is not
 * EmptyContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedContinuation extends ContinuationBase {
    @Override
    public CoroutineContext getContext() {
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
