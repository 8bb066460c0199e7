/*
 * Supplies ContextHolder instances by reading a Context from the provider on each get. Every get
 * therefore builds a new holder. create and newInstance are static shortcuts to the constructors.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory2 implements Supplier2<ContextHolder> {

    public final ValueProvider<Context> contextProvider;

    public ContextBoundFactory2(ValueProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory2 create(ValueProvider<Context> contextProvider) {
        return new ContextBoundFactory2(contextProvider);
    }

    public static ContextHolder newInstance(Context context) {
        return new ContextHolder(context);
    }

    @Override
    public ContextHolder get() {
        return newInstance(this.contextProvider.get());
    }
}
