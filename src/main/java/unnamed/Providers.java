package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class Providers {
    public static final Providers INSTANCE = new Providers();

    /**
     * Each holder builds its value on first access and returns the same instance afterwards.
     */
    public static final Lazy loaderProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, Providers::createLoader);
    public static final Lazy fileProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, Providers::createHolder);

    public static ProviderHolder createHolder() {
        return new ProviderHolder();
    }

    public static FeatureLoader createLoader() {
        return new FeatureLoader();
    }

    /**
     * Reads loaderProvider, not fileProvider.
     */
    public final FeatureSupport2 getFileProvider() {
        return (FeatureSupport2) loaderProvider.getValue();
    }
}
