/*
 * Declares a component that exposes a converter registry, config, disk cache and cache keys,
 * builds an AdEvent from an ImageUrlRequest and initializes one through a Kotlin continuation. The
 * nested Builder collects optional settings, and build wraps them in a ComponentRegistry.
 * Providers left unset fall back to lazily created defaults, so nothing is constructed until first
 * requested.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface ModuleDefinition {

    ConverterRegistry getComponents();

    ImageUrlRequest.Config getConfig();

    /**
     * Follows the Kotlin suspend calling convention; the continuation receives the ImageHolder.
     */
    Object initialize(
ImageUrlRequest imageUrlRequest,
Continuation<? super ImageHolder> continuation);

    DiskCache2 getCache();

    AdEvent createEngine(
ImageUrlRequest imageUrlRequest);

    CacheKeys createStorage();

    final class Builder {
        public final Context context;

        public ImageUrlRequest.Config options;
        public Lazy<? extends Scope> scopeProvider;
        public Lazy<? extends CacheKeys> modelProvider;
        public Lazy<? extends DiskCache2> registryProvider;
        public ModeSettings.Mode mode;
        public ConverterRegistry components;
        public Logger5 eventSink;

        public final Extras.Builder ids;

        public Builder(final Context context) {

            // Stores the result of AndroidUtils.getAppContext, not the context passed in.
            this.context = AndroidUtils.getAppContext(context);

            // Every setting below starts null; build substitutes a default for each except
            // eventSink, which is passed through as it is.
            options = ImageUrlRequest.Config.DEFAULT;
            scopeProvider = null;
            modelProvider = null;
            registryProvider = null;
            mode = null;
            components = null;
            eventSink = null;

            ids = new Extras.Builder();
        }

        public static DispatchScope
        defaultScope(){
            return Constants.getDefaultFactory().createScope();
        }

        public static CacheKeys
        defaultModelProvider(final Builder imageControllerBuilder) {
            return CacheKeys.Builder.withContext(new CacheKeys.Builder(), imageControllerBuilder.context, 0.0, 2, null).build();
        }

        public static DiskCache2 defaultRegistry() {
            return DiskCacheProvider.diskCache();
        }


        /**
         * Config.create gets only options and the built extras; every other argument is null.
         */
        public final ModuleDefinition build() {
            return new ComponentRegistry(new ComponentRegistry.ComponentBuilder(context, ImageUrlRequest.Config.create(options,null,null,null,null,null,null,null,null,null,
                    null,null,null,null,this.ids.build(),8191,null)
                    , scopeProvider != null ? scopeProvider : LazyFactory.createLazy(Builder::defaultScope),
                    this.modelProvider != null ? this.modelProvider : LazyFactory.createLazy(() -> {
                        // Captures this builder, so the default cache keys read its context only
                        // when the lazy value is first requested.
                        return defaultModelProvider(this);
                    }),
                    this.registryProvider != null ? this.registryProvider : LazyFactory.createLazy(Builder::defaultRegistry),
                    this.mode != null ? this.mode : ModeSettings.Mode.DEFAULT,
                    this.components != null ? this.components : new ConverterRegistry(), this.eventSink));
        }
    }
}
