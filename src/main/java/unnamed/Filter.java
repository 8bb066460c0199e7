/*
 * Abstract test on options of type F that also lists the continuations it requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class Filter<F> {
    
    public abstract boolean matches(F options);
    
    public abstract Continuation<Unit>[] getRequirements(F options);
}
