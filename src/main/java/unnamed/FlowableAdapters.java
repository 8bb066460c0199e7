/*
 * Wraps a non-null ScopedContext in a ResourceElement and returns it as a Kotlin CoroutineContext.
 */
package unnamed;

import java.util.Objects;

public final class FlowableAdapters {
    public static final kotlin.coroutines.CoroutineContext asFlowable(ScopedContext scopedContext) {
        Objects.requireNonNull(scopedContext);
        return new ResourceElement(scopedContext);
    }
}
