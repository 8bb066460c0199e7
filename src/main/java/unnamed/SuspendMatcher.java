package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendMatcher<F> {
    public abstract boolean matches(F value);

    public abstract Continuation<Unit>[] createContinuations(F value);
}
