/*
 * Supplies a string on each get call by taking a Context from the wrapped provider and passing
 * TransportConfig.packageNameOf of it through Preconditions2.checkProvidesResult.
 */
package unnamed;

import android.content.Context;

public final class ContextStringProvider implements Provider4<String> {
    public final Provider5<Context> contextProvider;

    public ContextStringProvider(Provider5<Context> p) {
        contextProvider = p;
    }
    public static ContextStringProvider create(Provider5<Context> p) {
        return new ContextStringProvider(p);
    }
    public static String resolveString(Context context) {
        return Preconditions2.checkProvidesResult(TransportConfig.packageNameOf(context));
    }
    @Override
    public String get() {
        // The context is fetched again on every call, and nothing is cached.
        return resolveString(contextProvider.get());
    }
}
