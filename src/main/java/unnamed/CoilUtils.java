/*
 * Static helpers for an image-loading pipeline built on Coil types. They close resources while
 * keeping runtime errors, insert single fetcher or converter factories at the front of a registry
 * builder, and pick a memory-cache key from registered keyers. They also build error results with
 * a fallback image and read cache details from a source.
 */
package unnamed;

import kotlin.reflect.KClass;
import coil3.request.NullRequestDataException;

import java.io.Closeable;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class CoilUtils {
    public static final UnaryFunction<AdResponse, Image> mapper = NullMapper.INSTANCE;

    /**
     * Checked exceptions from close are dropped, but runtime exceptions, including the
     * NullPointerException from a null argument, are rethrown.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        }
    }

    /**
     * A null factory leaves the builder unchanged. Otherwise a supplier that returns a one-element
     * list is inserted at index 0, ahead of every supplier already in the list.
     */
    public static final ConverterRegistry.Builder prependFetcher(ConverterRegistry.Builder builder, Fetchers.Factory factory) {
        if (factory != null) {
            builder.getProviderSuppliers().add(0, (Function0<List<Fetchers.Factory>>) () -> toList(factory));
        }
        return builder;
    }

    public static final void closeQuietly(AutoCloseable closeable) {
        try {
            AutoCloseables.close(closeable);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        }
    }

    /**
     * Returns null both when the key is absent and when the stored element is not a
     * TaskDispatcher2.
     */
    public static final TaskDispatcher2 findRequestContext(Context2 context) {
        Context2.Element2 element = context.get(DispatcherKey.KEY);
        if (element instanceof TaskDispatcher2) {
            return (TaskDispatcher2) element;
        }
        return null;
    }

    public static final UnaryFunction<AdResponse, Image> getMapper() {
        return mapper;
    }

    /**
     * Works like prependFetcher, but on the factory supplier list: a null pair is ignored and a
     * non-null pair is wrapped as a one-element list at index 0.
     */
    public static final ConverterRegistry.Builder prependMapper(ConverterRegistry.Builder builder, final kotlin.Pair<? extends Converters.Factory<?>, ? extends KClass<?>> entryPair) {
        if (entryPair != null) {
            builder.getFactorySuppliers().add(0, (Function0<List<kotlin.Pair<Converters.Factory<?>, KClass<?>>>>) () -> toList(entryPair));
        }
        return builder;
    }

    public static final String cacheLabel(DataSource2 dataSource) {
        // MEMORY_CACHE and MEMORY share one label. Any other value goes to Errors.fail, and null
        // is returned only if that call returns normally.
        switch (dataSource) {
            case MEMORY_CACHE:
            case MEMORY:
                return "🧠";
            case DISK:
                return "💾";
            case NETWORK:
                return "☁️";
            default:
                Errors.fail();
                return null;
        }
    }

    public static final List toList(kotlin.Pair entryPair) {
        return DriveUtils.singletonList(entryPair);
    }

    public static final boolean isMemoryHit(Uploader.Source source) {
        return (source instanceof MemoryCacheSource) && ((MemoryCacheSource) source).isMemoryCache();
    }

    /**
     * Walks the validator pairs in order. A pair is used only when its class accepts the input.
     * The first non-null key wins, so if two pairs match and the first formats to null while the
     * second gives "k", the result is "k".
     */
    public static final String mapKey(ConverterRegistry registry, Object input, final UrlResolver options, Logger5 logger, String tag) {

        List list = registry.getValidators();
        boolean isHandled = false;
        int index = 0;
        int length = list.size();
        while (index < length) {
            kotlin.Pair entry = (kotlin.Pair) list.get(index);

            final Formatter2 keyer = (Formatter2) entry.getFirst();
            if(((KClass)entry.getSecond()).isInstance(input)){
                isHandled = true;
                final String mappedKey = keyer.format(input, options);
                if (mappedKey != null) {
                    return mappedKey;
                }
            }
            index++;
        }
        // The warning depends on whether any class matched, not on whether a key was produced. A
        // matching keyer that returned null therefore gives null silently, and the log happens
        // only when the logger's level is Warn or lower.
        if (!isHandled && logger != null && logger.getLevel().compareTo(Logger5.Level.Warn) <= 0) {
            logger.log(tag, Logger5.Level.Warn, (new StringBuilder()).append("No keyer is registered for data with type '").append(ReflectionHolder.kotlinClass(input.getClass()).getSimpleName()).append("'. Register Keyer<").append(ReflectionHolder.kotlinClass(input.getClass()).getSimpleName()).append("> in the component registry to cache the output image in the memory cache.").toString(), null);
        }

        return null;
    }

    /**
     * Non-MemoryCacheSource sources, including null, get CacheMetadata.DEFAULT.
     */
    public static final CacheMetadata getCacheMetadata(Uploader.Source source) {
        return (source instanceof MemoryCacheSource) ? ((MemoryCacheSource) source).getMetadata() : CacheMetadata.DEFAULT;

    }

    public static final List toList(Fetchers.Factory factory) {
        return DriveUtils.singletonList(factory);
    }

    public static final boolean isNonNullFile(CardItem item) {
        // True only when the title is null or exactly "file", the subtitle is non-null, and
        // CardItems.isLocal reports false. All three conditions must hold.
        return (item.getTitle() == null || Objects2.areEqual(item.getTitle(), "file")) && item.getSubtitle() != null && !CardItems.isLocal(item);
    }

    /**
     * For NullRequestDataException the request's fallback is preferred and getImage is used only
     * when that is null. Every other throwable goes straight to getImage.
     */
    public static final ErrorResult toErrorResult(AdResponse request, Throwable e) {
        Image errorImage;
        if (e instanceof NullRequestDataException) {
            errorImage = request.getFallback();
            if (errorImage == null) {
                errorImage = request.getImage();
            }
        } else {
            errorImage = request.getImage();
        }
        return new ErrorResult(errorImage,request, e);
    }

    /**
     * Only the two extreme int values match, so Integer.MIN_VALUE + 1 returns false.
     */
    public static final boolean isSentinel(int value) {
        return value == Integer.MIN_VALUE || value == Integer.MAX_VALUE;
    }
}
