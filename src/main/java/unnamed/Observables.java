/*
 * Builds a Lazy from a ContextHolder5 and a thunk by returning a ContextLazy that holds both of
 * them.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;

public final class Observables {
    @NotNull
    public static final <T> Lazy<T> create(@NotNull ContextHolder5 contexts, @NotNull Function0<? extends T> thunk) {
        return new ContextLazy<>(contexts, thunk);
    }
}
