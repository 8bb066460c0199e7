/*
 * Keeps the AppContext passed at construction and returns that same final reference as its
 * ContextProvider context.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ContextHolder2 implements ContextProvider {
    @NonNull
    public final AppContext context;

    public ContextHolder2(@NonNull AppContext context) {
        this.context = context;
    }

    @NonNull
    @Override
    public final AppContext getContext() {
        return context;
    }
}
