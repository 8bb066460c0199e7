/*
 * Builds the image loading setup. registerComponents chains fixed converters, validators and
 * fetcher factories onto a registry builder. registerIfEnabled adds suppliers that read plugin
 * adapters and initializers from PluginLoader, sort them by priority and keep only usable
 * factories. createImageLoader makes a coroutine scope whose uncaught failures go to an optional
 * logger.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KClass;
import kotlin.Pair;

public final class ImageLoaders {

    public static final CoroutineScope wrapLoader(Logger5 logger) {
        return ImageLoaders.createImageLoader(logger);
    }

    public static final ConverterRegistry.Builder registerComponents(ConverterRegistry.Builder builder) {
        // Three factories are registered for CardItem, and the builder receives them in this
        // order; how it ranks them is up to the builder.
        return builder
                .withConverter(new StringToEntryFactory(), ReflectionHolder.kotlinClass(String.class))
                .withConverter(new FsPathTransformer(), ReflectionHolder.kotlinClass(FsPath.class))
                .withValidator(new CardItemValidator(), ReflectionHolder.kotlinClass(CardItem.class))
                .withValidator(new CardItemStringifier(), ReflectionHolder.kotlinClass(CardItem.class))
                .withFactory(new CardFetcher.Factory(), ReflectionHolder.kotlinClass(CardItem.class))
                .withFactory(new ByteArrayFetcher.Factory(), ReflectionHolder.kotlinClass(byte[].class))
                .withFactory(new DataUriFetcher.Factory(), ReflectionHolder.kotlinClass(CardItem.class))
                .withFactory(new BitmapFetcher.Factory(), ReflectionHolder.kotlinClass(Bitmap.class));
    }

    public static List getSortedFactories() {
        // The comparator compares b's priority against a's, reversing the order
        // Comparisons.compare gives, so higher priorities lead when that compare is ascending.
        List sorted = ListUtils.sortedWith(PluginLoader.instance.getAdapters(), new ProviderSpecPriorityComparator<>());
        ArrayList result = new ArrayList<>();
        int size = sorted.size();
        for (int i = 0; i < size; i++) {
            ProviderSpec spec = (ProviderSpec) sorted.get(i);
            AsyncProducer.Factory fac = spec.getFactory();
            Pair pair = null;
            // A spec contributes a factory-to-type pair only when both its factory and its type
            // are non-null; otherwise it is skipped, so the result can be shorter than the input.
            if (fac != null) {
                KClass key = spec.type();
                if (key != null) {
                    pair = Pairs.pairOf(fac, key);
                }
            }
            if (pair != null) {
                result.add(pair);
            }
        }
        return result;
    }

    public static final ConverterRegistry.Builder registerIfEnabled(ConverterRegistry.Builder builder, ComponentRegistry.ComponentBuilder source) {
        if (TruthCheckKt.evaluate(source)) {
            // Method references are stored instead of lists, so the plugin lists are read and
            // sorted only when the builder invokes the suppliers.
            builder.withFactorySupplier(ImageLoaders::getSortedFactories);
            builder.withProviderSupplier(ImageLoaders::getSortedFetchers);
        }
        return builder;
    }

    public static List getSortedFetchers() {
        List sorted = ListUtils.sortedWith(PluginLoader.instance.getInitializers(), new ModelLoaderPriorityComparator<>());
        ArrayList result = new ArrayList<>();
        int size = sorted.size();
        for (int i = 0; i < size; i++) {
            // Entries with no factory are dropped, and the rest keep their sorted order.
            Fetcher.Factory factory = ((PriorityProvider) sorted.get(i)).getFactory();
            if (factory != null) {
                result.add(factory);
            }
        }
        return result;
    }

    public static final CoroutineScope createImageLoader(Logger5 logger) {
        CoroutineContext context = ProviderFactory2.newContext$default(null, 1, null);
        // The handler is built with ThrowingHandler.DEFAULT as its key, so adding it to the
        // context places it under that key.
        ThrowingHandler.Key2 key2 = ThrowingHandler.DEFAULT;

        // Logs uncaught coroutine failures through the given logger, if any.
        final class LoggingHandler extends ContextElementBase implements ThrowingHandler {
            public LoggingHandler(ThrowingHandler.Key2 key) {
                super(key);
            }

            @Override
            public void handle(CoroutineContext context, Throwable throwable) {
                Logger5 currentLogger = logger;
                // With no logger, uncaught failures are dropped without output.
                if (currentLogger != null) {
                    LoggerUtils.logError(currentLogger, "RealImageLoader", throwable);
                }
            }
        }

        return CoroutineScopes.fromContext(context.plus(new LoggingHandler(key2)));
    }
}
