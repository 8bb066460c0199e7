/*
 * Suspending contract that runs an action against a statement prepared from the given SQL and
 * resumes with the action's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ScopedRunner {
    <R> Object runScoped(String sql, Function1<? super SqliteStatement2, ? extends R> action, Continuation<? super R> $completion);
}
