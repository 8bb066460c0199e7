/*
 * Treats a label as allowed when the async store says it exists, returning the store's suspending
 * result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AllowlistChecker {
    public final AsyncStore repository;

    public AllowlistChecker(AsyncStore repository) {
        this.repository = repository;
    }

    public final Object isAllowed(String label, Continuation<? super Boolean> continuation) {
        return this.repository.exists(label, continuation);
    }
}
