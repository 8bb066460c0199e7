/*
 * Declares a provider of image-loading components and a Builder that collects optional settings
 * and assembles a StateHolder. build replaces each unset dependency with a default: lazily created
 * handler context, frame source and disk cache, the default listener factory and a new
 * ModuleRegistry. The option builder's result is merged into a copy of defaultMetadata.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;

public interface ComponentProvider {

    final class Builder {
        public final Context context;
        /**
         * Starts as Metadata2.Defaults.DEFAULT; build copies it and never hands it over directly.
         */
        public Metadata2.Defaults defaultMetadata;
        public Lazy<? extends CoroutineContext> coroutineContext;
        public Lazy<? extends FrameSource> frameSourceLazy;
        public Lazy<? extends DiskCache> diskCacheLazy;
        public ListenerFactory listenerFactory;
        public ModuleRegistry registry;
        /**
         * Passed to the scope as is, null included.
         */
        public LoaderLogger extras;
        /**
         * Final, so options added to it accumulate; each build call builds it again.
         */
        public final Option.Builder optionBuilder;

        public static HandlerContext defaultHandlerFactory() {
            return HandlerFactoryHolder.getHandlerFactory().getDefaultContext();
        }

        public static DiskCache defaultDiskCache() {
            return DiskCacheKt.getSharedDiskCache();
        }

        public Builder(Context context) {
            // Keeps the context returned by FrameDecoder.getAppContext rather than the one passed
            // in.
            this.context = FrameDecoder.getAppContext(context);
            this.defaultMetadata = Metadata2.Defaults.DEFAULT;
            this.coroutineContext = null;
            this.frameSourceLazy = null;
            this.diskCacheLazy = null;
            this.listenerFactory = null;
            this.registry = null;
            this.extras = null;
            this.optionBuilder = new Option.Builder();
        }

        public static FrameSource defaultFrameSource(Builder builder) {
            // Configured from the builder's context, which is final, so the lambda in build reads
            // the same context whenever it runs.
            FrameSource result = FrameSource.Builder.configureDefault(new FrameSource.Builder(), builder.context, 0.0, 2, null).build();
            return result;
        }

        public final ComponentProvider build() {
            Lazy coroutineContextLazy;
            Lazy frameSource;
            Lazy diskCache;
            ListenerFactory factory;
            ModuleRegistry moduleRegistry;
            // Defaults are chosen at build time; reassigning a builder field afterwards does not
            // change an already built provider.
            StateHolder.Scope2 scope = new StateHolder.Scope2(
                    this.context,
                    Metadata2.Defaults.copyDefault(
                            this.defaultMetadata,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            this.optionBuilder.build(),
                            8191,
                            null
                    ),
                    (coroutineContextLazy = this.coroutineContext) == null ? LazyFactory.create(Builder::defaultHandlerFactory) : coroutineContextLazy,
                    (frameSource = this.frameSourceLazy) == null ? LazyFactory.create(() -> defaultFrameSource(this)) : frameSource,
                    (diskCache = this.diskCacheLazy) == null ? LazyFactory.create(Builder::defaultDiskCache) : diskCache,
                    (factory = this.listenerFactory) == null ? ListenerFactory.CREATE_DEFAULT : factory,
                    (moduleRegistry = this.registry) == null ? new ModuleRegistry() : moduleRegistry,
                    this.extras
            );
            return new StateHolder(scope);
        }
    }

    SessionController2 createSession(Metadata2 request);

    /**
     * Takes a Continuation, so it is a suspending call whose Object return is either the result or
     * a suspension marker.
     */
    Object fetchMetadata(Metadata2 request, Continuation<? super ImageProvider> continuation);

    FrameSource getFrameSource();

    Metadata2.Defaults getDefaultMetadata();

    ModuleRegistry getComponents();

    DiskCache getDiskCache();
}
