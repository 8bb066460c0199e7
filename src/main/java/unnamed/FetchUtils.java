/*
 * Static helpers for an image-loading pipeline. They close resources while swallowing checked
 * exceptions and put single decoder or fetcher factories first in a registry builder. They also
 * pick a memory-cache key by asking registered keyers in order, read flags and metadata from cache
 * entries, test whether a URI is a file, and build a failure result with the right placeholder
 * image.
 */
package unnamed;

import coil3.request.NullRequestDataException;

import java.io.Closeable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FetchUtils {
    public static final Mapper<Metadata2, Picture> NO_OP_MAPPER = NullMapper.INSTANCE;

    public static final void closeQuietly(Closeable closeable) {
        // RuntimeExceptions are rethrown, so only checked exceptions are swallowed. Errors are not
        // caught at all.
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        }

    }

    public static final Registry.Builder prependDecoderFactory(Registry.Builder builder, ImageDecoder.Factory factory) {
        if (factory != null) {
            // Inserting at index 0 places this factory ahead of earlier entries, and a null
            // factory leaves the builder unchanged. The singleton list is built only when the
            // provider is invoked.
            builder.getLazyDecoderFactories().add(0,
                    (LazyProvider<List<ImageDecoder.Factory>>) () -> listOfDecoderFactory(factory));
        }
        return builder;
    }

    public static final void closeAutoQuietly(AutoCloseable closeable) {
        try {
            Closeables2.closeQuietly(closeable);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        }

    }

    public static final CoroutineContext findBitmapResult(Context2 context) {
        Context2.Element2 element = context.get(ContextElement.KEY);
        // Returns null when the context has no element for ContextElement.KEY or when that element
        // is not a CoroutineContext.
        return element instanceof CoroutineContext ? (CoroutineContext) element : null;
    }

    public static final Mapper<Metadata2, Picture> getNoOpMapper() {
        return NO_OP_MAPPER;
    }

    public static final Registry.Builder prependFetcherFactory(Registry.Builder builder,
            Pair3<? extends ImageFetcher.Factory<?>, ? extends TypeMatcher<?>> pair) {
        if (pair != null) {
            builder.getLazyFetcherFactories().add(0,
                    (LazyProvider<List<Pair3<ImageFetcher.Factory<? extends Object>, TypeMatcher<? extends Object>>>>) () -> listOfFetcherFactory(pair));
        }
        return builder;
    }

    public static final String sourceEmoji(DataSource2 source) {
        String emoji;
        // The memory-cache and memory sources share one symbol. Any other constant reaches
        // Branches.unreachable, and null is returned only if that call returns normally.
        switch (source) {
            case MEMORY_CACHE:
            case MEMORY:
                emoji = "\ud83e\udde0";
                break;
            case DISK:
                emoji = "\ud83d\udcbe";
                break;
            case NETWORK:
                emoji = "\u2601\ufe0f";
                break;
            default:
                Branches.unreachable();
                return null;
        }

        return emoji;
    }

    public static final List listOfFetcherFactory(Pair3 pair) {
        return SingletonLists.of(pair);
    }

    public static final boolean isFlaggedEntry(ImageCache.Entry entry) {
        // False for every entry that is not a FlaggedEntry, including null, since instanceof is
        // false on null.
        return entry instanceof FlaggedEntry && ((FlaggedEntry) entry).isFlagged();
    }

    public static final String findCacheKey(Registry registry, Object data, KeyOptions options, EventLogger logger, String tag) {
        List keyers = registry.getKeyers();
        int size = keyers.size();
        boolean matched = false;
        // Keyers are tried in registration order and the first non-null key wins. A keyer whose
        // type matches but returns null still sets matched, which suppresses the warning.
        for (int index = 0; index < size; index++) {
            Pair3 pair = (Pair3) keyers.get(index);
            CacheKeyer keyer = (CacheKeyer) pair.getFirst();
            if (((TypeMatcher) pair.getSecondValue()).matches(data)) {
                String key = keyer.key(data, options);
                if (key != null) {
                    return key;
                }
                matched = true;
            }
        }
        // The warning is logged only when no keyer's type matched at all and the logger's minimum
        // level compares at or below Warn.
        if (!matched && logger != null) {
            EventLogger.Level level = EventLogger.Level.Warn;
            if (logger.getMinLevel().compareTo(level) <= 0) {
                logger.log(tag, level,
                        "No keyer is registered for data with type '" + KotlinClasses.of(data.getClass()).getSimpleName()
                        + "'. Register Keyer<" + KotlinClasses.of(data.getClass()).getSimpleName()
                        + "> in the component registry to cache the output image in the memory cache.", null);
            }
        }
        return null;
    }

    public static final EntryMetadata metadataOf(ImageCache.Entry entry) {
        // Entries that are not flagged get the shared EntryMetadata.EMPTY rather than null.
        if (entry instanceof FlaggedEntry) {
            return ((FlaggedEntry) entry).getMetadata();
        }
        return EntryMetadata.EMPTY;
    }

    public static final List listOfDecoderFactory(ImageDecoder.Factory factory) {
        return SingletonLists.of(factory);
    }

    public static final boolean isFileUri(ImageUri uri) {
        // A missing scheme or the scheme "file" qualifies, but a path is also required and
        // UriRules.isExcluded can still reject the URI. An "http" URI always gives false.
        return (uri.getScheme() == null || Intrinsics.areEqual(uri.getScheme(), "file"))
                && uri.getPath() != null && !UriRules.isExcluded(uri);
    }

    public static final FailureResult errorResultOf(Metadata2 request, Throwable error) {
        Picture image;
        // For NullRequestDataException the fallback image is preferred, and the error image is
        // used only when no fallback is set. Every other error uses the error image, which may
        // itself be null.
        if (error instanceof NullRequestDataException) {
            image = request.getFallback();
            if (image == null) {
                image = request.getError();
            }
        } else {
            image = request.getError();
        }
        return new FailureResult(image, request, error);
    }

    public static final boolean isExtreme(int value) {
        // True only at the two int extremes: Integer.MAX_VALUE gives true and 0 gives false.
        return value == Integer.MIN_VALUE || value == Integer.MAX_VALUE;
    }
}
