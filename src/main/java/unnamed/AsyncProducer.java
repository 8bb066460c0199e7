/*
 * A Kotlin-style suspending producer of a FetchResult, plus a factory that builds one from a
 * context, a UrlResolver and a ModuleDefinition.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncProducer {
    @Nullable
    Object produce(@NotNull Continuation<? super FetchResult> resultContinuation);

    public interface Factory<T> {
        @NotNull
        AsyncProducer create(@NotNull T context, @NotNull UrlResolver input, @NotNull ModuleDefinition config);
    }
}
