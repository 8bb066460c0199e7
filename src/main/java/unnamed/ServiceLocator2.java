/*
 * Holds one shared ImageRequestFactory2 and five lazily created values built from it. Each lazy is
 * created on its first getValue and then reused. The static get*Store methods call the container
 * directly, while the get*LazyValue getters return the cached values.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator2 {
    public static final ServiceLocator2 INSTANCE = new ServiceLocator2();

    /**
     * The same container instance backs all five lazy values.
     */
    public static final ImageRequestFactory2 container = new ImageRequestFactory2();

    /**
     * kotlin.LazyKt.lazy without a mode is synchronized, so each initializer runs at most once
     * even when threads race.
     */
    public static final kotlin.Lazy primaryLazy = LazyKt.lazy(ServiceLocator2::getPrimaryStore);

    public static final kotlin.Lazy secondaryLazy = LazyKt.lazy(ServiceLocator2::getSecondaryStore);

    /**
     * The tertiary value comes from createMaxSizeRequest (via getSessionStore), and the quaternary
     * value from createSizedRequest.
     */
    public static final kotlin.Lazy tertiaryLazy = LazyKt.lazy(ServiceLocator2::getSessionStore);

    public static final kotlin.Lazy quaternaryLazy = LazyKt.lazy(ServiceLocator2::getCacheStore);

    public static final kotlin.Lazy quinaryLazy = LazyKt.lazy(ServiceLocator2::getConfigStore);

    /**
     * Calling these methods directly does not use the lazy cache; it asks the container again each
     * time.
     */
    public static ImageRequestFactory getPrimaryStore() {
        return container.createDefaultRequest();
    }

    public static ImageRequestFactory getSecondaryStore() {
        return container.createPaddedRequest();
    }

    public static ImageLoadingState getConfigStore() {
        return container.createLoadingState();
    }

    public static ImageRequestBuilder getCacheStore() {
        return container.createSizedRequest();
    }

    public static ImageRequestBuilder getSessionStore() {
        return container.createMaxSizeRequest();
    }

    public final ImageRequestBuilder getPrimaryLazyValue() {
        return (ImageRequestBuilder) primaryLazy.getValue();
    }

    public final ImageRequestBuilder getSecondaryLazyValue() {
        return (ImageRequestBuilder) secondaryLazy.getValue();
    }

    public final ImageRequestBuilder getTertiaryLazyValue() {
        return (ImageRequestBuilder) tertiaryLazy.getValue();
    }

    public final ImageRequestBuilder getQuaternaryLazyValue() {
        return (ImageRequestBuilder) quaternaryLazy.getValue();
    }

    /**
     * Unlike the other lazy getters, this one yields an ImageLoadingState rather than a request
     * builder.
     */
    public final ImageLoadingState getConfigLazyValue() {
        return (ImageLoadingState) quinaryLazy.getValue();
    }

    public final ImageRequestFactory2 getContainer() {
        return container;
    }
}
