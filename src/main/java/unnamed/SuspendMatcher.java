/*
 * Abstract test on a value, plus a factory for the continuations tied to that value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class SuspendMatcher<F> {
    public abstract boolean matches(F value);

    public abstract Continuation<Unit>[] createContinuations(F value);
}
