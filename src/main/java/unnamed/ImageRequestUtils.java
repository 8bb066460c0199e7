/*
 * Helpers for image loading. They decide whether a request targets a view, register mappers,
 * fetchers and decoders on a registry builder, and choose how a request's completion is tracked.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestUtils {
   public static final boolean isImageRequest(Metadata2 request) {
      // True when the target is a ViewProvider, when the size comes from a ViewSizeResolver, or
      // when a hardware loader extra is present.
      return request.getView() instanceof ViewProvider || request.getSize() instanceof ViewSizeResolver || RequestExtras.readHardwareLoader(request) != null;
   }

   public static final ModuleRegistry.Builder addFetchers(ModuleRegistry.Builder builder, LoaderConfig.Scope context) {
      // Registers a mapper for Uri and another for Integer resources, a key mapper and three
      // fetchers for NativeAdMeta, and one fetcher for Drawable.
      builder.addFactory(new UriMapper(), ReflectionBridge.kotlinClass(Uri.class));
      builder.addFactory(new ResourceUriFetcher(), ReflectionBridge.kotlinClass(Integer.class));
      builder.addMapper(new LocaleKeyGenerator(), ReflectionBridge.kotlinClass(NativeAdMeta.class));
      builder.addFetcher(new StreamFetcher.Factory(), ReflectionBridge.kotlinClass(NativeAdMeta.class));
      builder.addFetcher(new ContentFetcher.Factory(), ReflectionBridge.kotlinClass(NativeAdMeta.class));
      builder.addFetcher(new FileFetcher.Factory(), ReflectionBridge.kotlinClass(NativeAdMeta.class));
      builder.addFetcher(new DrawableFetcher.Factory(), ReflectionBridge.kotlinClass(Drawable.class));
      // Mask 2 leaves the second argument at its default, so only the value from readInt shapes
      // the size spec.
      SizeSpec sizeResolver = SizeSpecs.of$default(ImageLoaderOptions.readInt(context), 0, 2, null);
      // PlatformDecoder is added ahead of BitmapDecoder only when the picker check passes, and
      // BitmapDecoder is always added.
      if (isPhotoPickerAvailable(context)) {
         builder.addStep(new PlatformDecoder.Factory(sizeResolver));
      }

      builder.addStep(new BitmapDecoder.Factory(sizeResolver, ImageLoaderOptions.readMode(context)));
      return builder;
   }

   public static final boolean isPhotoPickerAvailable(LoaderConfig.Scope options) {
      // Requires API 29 or later, the option flag set, and a mode equal to MimeFilter.imageFilter
      // under null-safe equality.
      return Build.VERSION.SDK_INT >= 29
            && ImageLoaderOptions.readFlag(options)
            && Intrinsics.areEqual(ImageLoaderOptions.readMode(options), MimeFilter.imageFilter);
   }

   public static final RequestHandle createFetcher(Metadata2 request, ValueSource5<? extends ImageProvider> ready) {
      // A view target ties the request to that view's attach listener through track. Any other
      // target gets a DeferredRequest.
      return request.getView() instanceof ViewProvider ? ViewTagHelper.getOrCreateAttachListener(((ViewProvider)request.getView()).getView()).track(ready) : new DeferredRequest(ready);
   }
}
