package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class Providers {
    public static final Providers INSTANCE = new Providers();

    /**
     * Builds the fingerprint support on first access and returns the same instance afterwards.
     */
    public static final Lazy loaderProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, Providers::createLoader);

    public static FeatureSupport2 createLoader() {
        return new AdsPolicy();
    }

    public final FeatureSupport2 getFileProvider() {
        return (FeatureSupport2) loaderProvider.getValue();
    }
}
