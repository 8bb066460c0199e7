/*
 * Static helpers for image requests. configure registers loaders for Uri and Integer, a key
 * validator and three fetcher factories for CardItem, and a fetcher factory for Drawable. It then
 * adds decoders that share one permit pool sized by the builder's parallelism. The native decoder
 * is added only when supportsAnimation holds. hasRenderTarget and createEvent inspect a response's
 * target to decide whether it is bound to a view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

public final class ImageRequestUtilsKt {

    public static final boolean hasRenderTarget(AdResponse adResponse) {
        // True when the target is a ViewHolder, the size resolver is a SizeResolver, or a
        // lifecycle is found for the response.
        return (adResponse.getTarget() instanceof ViewHolder) || (adResponse.getSizeResolver() instanceof SizeResolver) || AdResponses.getLifecycle(adResponse) != null;
    }

    public static final ConverterRegistry.Builder configure(ConverterRegistry.Builder builder, ComponentBuilder componentBuilder) {
        builder.withConverter(new UriLoader(), ReflectionHolder.kotlinClass(Uri.class));
        builder.withConverter(new ResourceIdLoader(), ReflectionHolder.kotlinClass(Integer.class));
        builder.withValidator(new ResourceKeyGenerator(), ReflectionHolder.kotlinClass(CardItem.class));
        builder.withFactory(new AssetFetcher.Factory(), ReflectionHolder.kotlinClass(CardItem.class));
        builder.withFactory(new ContentFetcher.Factory(), ReflectionHolder.kotlinClass(CardItem.class));
        builder.withFactory(new ResourceFetcher.Factory(), ReflectionHolder.kotlinClass(CardItem.class));
        builder.withFactory(new DrawableFetcher.Factory(), ReflectionHolder.kotlinClass(Drawable.class));
        // Default-argument call: only the permit count is passed explicitly
        PermitPool permitPool = PermitPools.create(ComponentOptions.getParallelism(componentBuilder), 0, 2, null);
        // When added, the native decoder is registered before the bitmap decoder and shares its
        // permit pool.
        if (supportsAnimation(componentBuilder)) {
            builder.withProvider(new NativeDecoder.Factory(permitPool));
        }
        builder.withProvider(new BitmapDecoder.Factory(permitPool, ComponentOptions.getDecodeMode(componentBuilder)));
        return builder;
    }

    public static final boolean supportsAnimation(ComponentBuilder componentBuilder) {
        // Requires API level 29 or higher, the native decoder option enabled and decode mode
        // IMAGE_TYPE; any one failing gives false.
        return Build.VERSION.SDK_INT >= 29 && ComponentOptions.isNativeDecoderEnabled(componentBuilder) && Objects2.areEqual(ComponentOptions.getDecodeMode(componentBuilder), DecodeMode.IMAGE_TYPE);
    }

    public static final VisibilityMonitor createEvent(AdResponse adResponse, AdapterSource<? extends ImageHolder> adapterSource) {
        if (adResponse.getTarget() instanceof ViewHolder) {
            // View-backed targets get a monitor from the attach tracker of their view; every other
            // target gets a detached monitor.
            return ViewStateHolders.getOrCreateAttachTracker(((ViewHolder) adResponse.getTarget()).getView()).createMonitor(adapterSource);
        }
        return new DetachedVisibilityMonitor(adapterSource);
    }
}
