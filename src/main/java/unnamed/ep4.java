package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ep4 implements CoroutineScope {

    /**
     * Shared instance; the class keeps no state of its own.
     */
    public static final ep4 transient__2 = new ep4();

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
