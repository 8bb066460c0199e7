package unnamed;

import kotlin.reflect.KClass;
import coil3.request.NullRequestDataException;

import java.io.Closeable;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class CoilUtils {
    public static final UnaryFunction<AdResponse, Image> mapper = NullMapper.INSTANCE;

    /**
     * Checked exceptions from close are swallowed, while runtime exceptions are rethrown
     * unchanged.
     */
    public static final void closeQuietly(Closeable $this$closeQuietly) {
        try {
            $this$closeQuietly.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
        }
    }

    /**
     * Inserting at index 0 puts this factory ahead of those already registered. A null factory
     * leaves the builder unchanged.
     */
    public static final ConverterRegistry.Builder prependFetcher(ConverterRegistry.Builder $this$prependFetcher, Fetchers.Factory factory) {
        if (factory != null) {
            $this$prependFetcher.getProviderSuppliers().add(0, (Function0<List<Fetchers.Factory>>) () -> toList(factory));
        }
        return $this$prependFetcher;
    }

    /**
     * Same rule as the Closeable overload: runtime exceptions propagate and checked ones are
     * dropped.
     */
    public static final void closeQuietly(AutoCloseable $this$closeQuietly) {
        try {
            AutoCloseables.close($this$closeQuietly);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
        }
    }

    /**
     * Returns null when the context has no element under DispatcherKey.KEY or that element is not
     * a TaskDispatcher2.
     */
    public static final TaskDispatcher2 findRequestContext(Context2 $this$findRequestContext) {
        Context2.Element2 e = $this$findRequestContext.get(DispatcherKey.KEY);
        if (e instanceof TaskDispatcher2) {
            return (TaskDispatcher2) e;
        }
        return null;
    }

    public static final UnaryFunction<AdResponse, Image> getMapper() {
        return mapper;
    }

    /**
     * Prepends at index 0 to take priority over earlier entries. A null pair leaves the builder
     * unchanged.
     */
    public static final ConverterRegistry.Builder prependMapper(ConverterRegistry.Builder $this$prependMapper, final kotlin.Pair<? extends Converters.Factory<?>, ? extends KClass<?>> entryPair) {
        if (entryPair != null) {
            $this$prependMapper.getFactorySuppliers().add(0, (Function0<List<kotlin.Pair<Converters.Factory<?>, KClass<?>>>>) () -> toList(entryPair));
        }
        return $this$prependMapper;
    }

    public static final String cacheLabel(DataSource2 $this$cacheLabel) {
        // Both memory sources share one label. Any other value goes to Errors.fail and then yields
        // null.
        switch ($this$cacheLabel) {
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

    public static final boolean isMemoryHit(Uploader.Source $this$isMemoryHit) {
        return ($this$isMemoryHit instanceof MemoryCacheSource) && ((MemoryCacheSource) $this$isMemoryHit).isMemoryCache();
    }

    /**
     * Validators are tried in order, and the first matching keyer with a non-null key wins. A
     * matching keyer that returns null falls through to the next one.
     */
    public static final String mapKey(ConverterRegistry $this$mapKey, Object input, final UrlResolver options, Logger5 logger, String tag) {

        List list = $this$mapKey.getValidators();
        boolean isHandled = false;
        int index = 0;
        int length = list.size();
        while (index < length) {
            kotlin.Pair zn = (kotlin.Pair) list.get(index);

            final Formatter2 keyer = (Formatter2) zn.getFirst();
            if(((KClass)zn.getSecond()).isInstance(input)){
                isHandled = true;
                final String mappedKey = keyer.format(input, options);
                if (mappedKey != null) {
                    return mappedKey;
                }
            }
            index++;
        }
        // Warns only when no entry's type matched the input, and only if the logger level is Warn
        // or lower.
        if (!isHandled && logger != null && logger.getLevel().compareTo(Logger5.Level.Warn) <= 0) {
            logger.log(tag, Logger5.Level.Warn, (new StringBuilder()).append("No keyer is registered for data with type '").append(ReflectionHolder.kotlinClass(input.getClass()).getSimpleName()).append("'. Register Keyer<").append(ReflectionHolder.kotlinClass(input.getClass()).getSimpleName()).append("> in the component registry to cache the output image in the memory cache.").toString(), null);
        }

        return null;
    }

    public static final CacheMetadata getCacheMetadata(Uploader.Source $this$cacheMetadata) {
        // Sources that are not memory sources get CacheMetadata.DEFAULT.
        return ($this$cacheMetadata instanceof MemoryCacheSource) ? ((MemoryCacheSource) $this$cacheMetadata).getMetadata() : CacheMetadata.DEFAULT;

    }

    public static final List toList(Fetchers.Factory factory) {
        return DriveUtils.singletonList(factory);
    }

    public static final boolean isNonNullFile(CardItem $this$isNonNullFile) {
        // True when the title is absent or exactly "file", a subtitle exists, and the item is not
        // local.
        return ($this$isNonNullFile.getTitle() == null || Objects2.areEqual($this$isNonNullFile.getTitle(), "file")) && $this$isNonNullFile.getSubtitle() != null && !CardItems.isLocal($this$isNonNullFile);
    }

    public static final ErrorResult toErrorResult(AdResponse $this$toErrorResult, Throwable e) {
        Image errorImage;
        // Null-data failures prefer the fallback image and use the regular image if there is none.
        // Other errors always use the regular image.
        if (e instanceof NullRequestDataException) {
            errorImage = $this$toErrorResult.getFallback();
            if (errorImage == null) {
                errorImage = $this$toErrorResult.getImage();
            }
        } else {
            errorImage = $this$toErrorResult.getImage();
        }
        return new ErrorResult(errorImage,$this$toErrorResult, e);
    }

    /**
     * Both int extremes count as sentinels, for example 2147483647 and -2147483648.
     */
    public static final boolean isSentinel(int $this$isSentinel) {
        return $this$isSentinel == Integer.MIN_VALUE || $this$isSentinel == Integer.MAX_VALUE;
    }
}
