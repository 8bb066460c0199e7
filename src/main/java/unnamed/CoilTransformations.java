/*
 * Defines typed option keys for image requests, each with its default: an empty transformation
 * list, a 4096 by 4096 size, a false flag and a true flag. setTransformations stores the list
 * under its key and also adds a cache key built from the transformations. That way two requests
 * with different transformation chains do not share a cache entry. The getters read a value back
 * from Metadata2 or ImageOptions through OptionLookup.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CoilTransformations {

    public static final Option.Key<List<CacheKeyTransform>> transformationsKey = new Option.Key<>(CollectionIndices4.emptyList());

    public static final Option.Key<Size> sizeKey = new Option.Key<>(Sizes.of(4096, 4096));

    public static final Option.Key<Boolean> disabledKey = new Option.Key<>(Boolean.FALSE);

    public static final Option.Key<Boolean> enabledKey = new Option.Key<>(Boolean.TRUE);

    public static final Metadata2.Builder setTransformations(Metadata2.Builder x, List<? extends CacheKeyTransform> list) {
        x.getOptions().put(transformationsKey, CollectionCopies.copyOf(list));
        // A single counter shared by the join lambda gives each entry its position, so
        // transformations with keys a and b become 0:a then 1:b. Changing their order therefore
        // changes the cache key.
        Counter counter = new Counter();
        x.putCacheKey("coil#transformations",
                CollectionUtils4.join(list, null, null, null, 0, null, (Function1<CacheKeyTransform, CharSequence>) d -> formatTransformation(counter, d), 31, null));
        return x;
    }

    /* Numbers each transformation's cache key in list order. */
    public static final CharSequence formatTransformation(Counter counter, CacheKeyTransform d) {
        // Post-increment yields the current index and then advances it, so numbering starts at 0.
        return counter.element++ + ":" + d.getCacheKey();
    }

    public static final Size getSize(Metadata2 readonly) {
        return OptionLookup.fromMetadata(readonly, sizeKey);
    }

    public static final Size readSize(ImageOptions i) {
        return OptionLookup.fromOptions(i, sizeKey);
    }

    public static final boolean isDisabled(ImageOptions i) {
        return OptionLookup.fromOptions(i, disabledKey).booleanValue();
    }

    public static final List<CacheKeyTransform> getTransformations(Metadata2 readonly) {
        return OptionLookup.fromMetadata(readonly, transformationsKey);
    }

    public static final Metadata2.Builder withTransformations(Metadata2.Builder builder, CacheKeyTransform... transformations) {
        // Varargs entry point that converts the array to a list and delegates, so both forms
        // produce the same cache key.
        return setTransformations(builder, CollectionUtils.toList(transformations));
    }

    public static final boolean isEnabled(Metadata2 readonly) {
        return OptionLookup.fromMetadata(readonly, enabledKey).booleanValue();
    }
}
