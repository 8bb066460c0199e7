/*
 * Dependency factory that builds a CacheConfig2 from a context and two Timestamped2 values, each
 * obtained from a lazy provider. get pulls one value from each provider at call time and passes
 * them to newInstance. newInstance constructs a new CacheConfig2 on every call.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements Factory6<CacheConfig2> {
    public final Lazy2<Context> contextProvider;
    public final Lazy2<Timestamped2> primaryProvider;
    public final Lazy2<Timestamped2> secondaryProvider;

    public ContextServiceFactory(Lazy2<Context> context, Lazy2<Timestamped2> lazy2, Lazy2<Timestamped2> lazy22) {
        this.contextProvider = context;
        this.primaryProvider = lazy2;
        this.secondaryProvider = lazy22;
    }

    public static ContextServiceFactory create(Lazy2<Context> context, Lazy2<Timestamped2> lazy2, Lazy2<Timestamped2> lazy22) {
        return new ContextServiceFactory(context, lazy2, lazy22);
    }

    public static CacheConfig2 newInstance(Context context, Timestamped2 timestamped2, Timestamped2 timestamped22) {
        return new CacheConfig2(context, timestamped2, timestamped22);
    }

    @Override
    public CacheConfig2 get() {
        // The argument order is context, primary, secondary, matching the CacheConfig2
        // constructor.
        return newInstance(this.contextProvider.get(), this.primaryProvider.get(), this.secondaryProvider.get());
    }
}
