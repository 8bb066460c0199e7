package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style call that hands action a statement for sql and yields its result.
 */
public interface ScopedRunner {
    <R> Object runScoped(String sql, Mapper2<? super SqliteStatement2, ? extends R> action, Continuation<? super R> $completion);
}
