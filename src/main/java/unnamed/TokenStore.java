package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class TokenStore {
    public final AsyncStore repository;

    public TokenStore(AsyncStore repository) {
        repository.getClass();
        this.repository = repository;
    }

    /**
     * Returns the suspension marker if the write suspends, otherwise Unit after it completes.
     */
    public final Object save(String token, Continuation<? super Unit> continuation) {
        Object object = this.repository.write(token, continuation);
        return object == CoroutineBase.suspended() ? object : Unit.INSTANCE;
    }
}
