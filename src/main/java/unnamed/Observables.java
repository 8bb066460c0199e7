package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Observables {
    @NotNull
    public static final <T> Lazy<T> create(@NotNull ContextHolder5 contexts, @NotNull Thunk<? extends T> thunk) {
        return new ContextLazy<>(contexts, thunk);
    }
}
