/*
 * Exposes a TimeoutPolicy as a SuspendProvider.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Adapts a TimeoutPolicy to SuspendProvider.
 */
public final class SuspendAdapter implements SuspendProvider {
    public final TimeoutPolicy source;

    public SuspendAdapter(TimeoutPolicy source) {
        this.source = source;
    }

    @Override
    public Object fetch(Continuation<? super Unit> continuation) {
        // The continuation is not used; the policy's run result is returned directly as the fetch
        // result.
        return this.source.run();
    }
}
