package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class Providers {
    public static final Providers INSTANCE = new Providers();

    /**
     * Each holder builds its value on first access and returns the same instance afterwards.
     */
    public static final LazyValue loaderProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, Providers::createLoader);
    public static final LazyValue fileProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, Providers::createHolder);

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
