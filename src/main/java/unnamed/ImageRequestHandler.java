/*
 * Adapts image requests to their targets and to hardware bitmap support. getSource fills in the
 * size resolver, scale and precision that a request left undefined. wrapResponse builds decode
 * options whose extras come from createOptions, which falls back to ARGB_8888 when canDecodeWith
 * rejects the requested config. unwrap and isReady apply the same hardware checks to options and
 * fetched bitmaps, through the ReadyChecker built from helper. openStream picks the delegate that
 * ties the request's job to a view, a lifecycle or neither.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import androidx.lifecycle.Lifecycle;

public final class ImageRequestHandler implements ItemConnector {
    public final ComponentProvider componentProvider;
    public final ActionRunner actionRunner;
    public final CheckerConfig helper;
    public final ReadyChecker readyChecker;

    public ImageRequestHandler(ComponentProvider componentProvider, ActionRunner actionRunner, CheckerConfig helper) {
        this.componentProvider = componentProvider;
        this.actionRunner = actionRunner;
        this.helper = helper;
        this.readyChecker = ReadyCheckers.create(helper);
    }

    /**
     * View targets always get a ViewRequestDelegate, with the lifecycle read from the request or
     * else looked up from the view. Other targets look up a lifecycle only when isInit is true.
     * Without a lifecycle, the job is wrapped in a BaseRequestDelegate.
     */
    @Override
    public RequestDelegate openStream(Metadata2 request,
                                      final CoroutineJob job, boolean isInit) {
        final Callback3 target = request.getTarget();
        if (target instanceof ViewProvider) {
            ViewRequestDelegate viewRequestDelegate;
            Lifecycle existLifecycle = ImageLoaderOptions.readHardwareLoader(request);
            if (existLifecycle == null) {
                existLifecycle = resolveLifecycle(request);
            }
            ViewProvider viewTarget = (ViewProvider) target;
            viewRequestDelegate = new ViewRequestDelegate(componentProvider, request,
                    viewTarget, existLifecycle, job);
            return viewRequestDelegate;
        }
        Lifecycle lifecycle = ImageLoaderOptions.readHardwareLoader(request);
        if (lifecycle == null) {
            lifecycle = isInit ? resolveLifecycle(request) : null;
        }
        return lifecycle != null ? new LifecycleRequestDelegate(lifecycle, job) :
                BaseRequestDelegate.of(BaseRequestDelegate.unwrap(job));
    }

    @Override
    public ImageOptions wrapResponse(Metadata2 request, Size size) {
        return new ImageOptions(request.getContext(), size, request.getScale(), request.getPrecision(),
                request.getCacheKey(), request.getFileSystem(), request.getMemoryCachePolicy(),
                request.getDiskCachePolicy(), request.getNetworkCachePolicy(), createOptions(request, size));
    }

    /**
     * When the options' config is hardware and the ready checker disallows it, returns a copy
     * whose extras set ARGB_8888. Otherwise the same instance comes back.
     */
    @Override
    public ImageOptions unwrap(ImageOptions options) {
        ImageOptions data;
        Settings2 extras = options.getExtras();
        boolean enabled = false;
        if (!canProceed(options)) {
            Settings2.Builder builder = extras.newBuilder();
            builder = builder.set(ImageLoaderOptions.bitmapConfigKey(Settings2.Key2.COMPANION),
                    Bitmap.Config.ARGB_8888);
            extras = builder.build();
            enabled = true;
        }
        if (enabled) {
            // Mask 511 has nine low bits set, one per preceding argument, so each of those keeps
            // its value from options and only the extras change.
            data = ImageOptions.copy$default(options, null, null, null, null, null, null, null, null, null, extras, 511, null);
            return data;
        } else {
            return options;
        }
    }

    /**
     * Any non-hardware config passes; a hardware config passes only while the ready checker allows
     * it.
     */
    public final boolean canProceed(ImageOptions options) {
        return !BitmapConfigs.isHardware(ImageLoaderOptions.readBitmapConfigFlag(options)) || this.readyChecker.isAllowed();
    }

    /**
     * Images that aren't a BitmapImage pass; a bitmap is judged by its config through
     * isConfigAllowed.
     */
    @Override
    public boolean isReady(Metadata2 request, ImageEngine.Result fetchResult) {
        BitmapImage drawableCompat;
        Drawable2 drawable = fetchResult.getImage();
        if (drawable instanceof BitmapImage) {
            drawableCompat = (BitmapImage) drawable;
        } else {
            drawableCompat = null;
        }
        if (drawableCompat == null) {
            return true;
        }
        return isConfigAllowed(request, BitmapConfigs.safeConfig(drawableCompat.getBitmap()));
    }

    /**
     * A hardware config is refused when readRequireMutable is false. For a view target it is also
     * refused when the view is attached to a window without hardware acceleration; a detached view
     * passes.
     */
    public final boolean isConfigAllowed(Metadata2 request, Bitmap.Config config) {
        if (!BitmapConfigs.isHardware(config)) {
            return true;
        } else if (!ImageLoaderOptions.readRequireMutable(request)) {
            return false;
        } else {
            Callback3 target = request.getTarget();
            if (target instanceof ViewProvider) {
                View view = ((ViewProvider) target).getView();
                // hardware bitmaps can't be drawn into a software-rendered attached view
                if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Both must hold. With transformations present, the requested config must be among the allowed
     * configs. A hardware config must also pass isConfigAllowed and the ready checker's size
     * match. Example: a hardware config on an attached software-rendered view fails, so
     * createOptions switches to ARGB_8888.
     */
    public final boolean canDecodeWith(Metadata2 request, Size size) {
        boolean disallowReusingBitmap3;
        boolean bl = !CoilTransformations.getTransformations(request).isEmpty() ?
                ArrayIndexes.contains(BitmapUtils.getAllowedConfigs(),
                        ImageLoaderOptions.readBitmapConfig(request)) : true;
        if (BitmapConfigs.isHardware(
                ImageLoaderOptions.readBitmapConfig(request)) &&
                (!isConfigAllowed(request, ImageLoaderOptions.readBitmapConfig(request)) ||
                        !readyChecker.matches(size))) {
            disallowReusingBitmap3 = false;
        } else {
            disallowReusingBitmap3 = true;
        }
        return bl && disallowReusingBitmap3;
    }

    /**
     * effectiveOption is true only when the false option is set, there are no transformations and
     * the config isn't ALPHA_8.
     */
    public final Settings2 createOptions(Metadata2 request, Size size) {
        boolean effectiveOption;
        Bitmap.Config config = ImageLoaderOptions.readBitmapConfig(request);
        boolean falseOption = ImageLoaderOptions.readFalseOption(request);
        if (!canDecodeWith(request, size)) {
            config = Bitmap.Config.ARGB_8888;
        }
        if (falseOption &&
                CoilTransformations.getTransformations(request).isEmpty() &&
                config != Bitmap.Config.ALPHA_8) {
            effectiveOption = true;
        } else {
            effectiveOption = false;
        }
        // Starts from the defaults' extras combined with the request's extras. Keys are written
        // only when their value differs from what the request already reads, so an unchanged
        // config adds no entry.
        Settings2.Builder builder = new Settings2.Builder(MapUtilsKt2.plusMap(request.getDefaults().getExtras().asMap(), request.getExtras().asMap()));
        if (config != ImageLoaderOptions.readBitmapConfig(request)) {
            builder = builder.set(ImageLoaderOptions.bitmapConfigKey(Settings2.Key2.COMPANION), config);
        }
        if (effectiveOption != ImageLoaderOptions.readFalseOption(request)) {
            builder = builder.set(ImageLoaderOptions.falseOptionKey(Settings2.Key2.COMPANION), Boolean.valueOf(effectiveOption));
        }
        return builder.build();
    }

    /**
     * Only values the request left undefined are filled. Precision is judged against the resolver
     * the request defined or the one created here.
     */
    @Override
    public Metadata2 getSource(Metadata2 request) {
        Metadata2.Builder builder = Metadata2.newBuilder$default(request, null, 1, null)
                .defaults(componentProvider.getDefaults());
        Runner resolver = request.getDefined().getSizeResolver();
        if (resolver == null) {
            resolver = createResolver(request);
            builder.sizeResolver(resolver);
        }
        if (request.getDefined().getScale() == null) {
            builder.scale(resolveScale(request));
        }
        if (request.getDefined().getPrecision() == null) {
            builder.precision(resolvePrecision(request, resolver));
        }
        return builder.build();
    }

    /**
     * An ImageView with CENTER or MATRIX scale type gets Runner.Default, as do non-view targets.
     * Other views get a resolver built on the view.
     */
    public final Runner createResolver(Metadata2 request) {
        if (request.getTarget() instanceof ViewProvider) {
            View view = ((ViewProvider) request.getTarget()).getView();
            if (view instanceof ImageView) {
                ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                if (scaleType == ImageView.ScaleType.CENTER ||
                        scaleType == ImageView.ScaleType.MATRIX) {
                    return Runner.Default;
                }
            }
            return ViewSizeResolvers.create$default(view, false, 2, null);
        }
        return Runner.Default;
    }

    public final ImageScale resolveScale(Metadata2 request) {
        ImageScale scale;
        Callback3 target = request.getTarget();
        View view = null;
        ViewProvider viewProvider = target instanceof ViewProvider ? (ViewProvider) target : null;
        if (viewProvider != null) {
            view = viewProvider.getView();
        }
        if (view instanceof ImageView) {
            scale = BitmapUtils.getScaleMode((ImageView) view);
        } else {
            scale = request.getScale();
        }
        return scale;
    }

    /**
     * INEXACT when the request defined no resolver and Runner.Default is in use, or when the
     * resolver is built on the same ImageView the target shows. Otherwise EXACT, for example a
     * view resolver over a non-ImageView.
     */
    public final Precision resolvePrecision(Metadata2 request, Runner sizeResolver) {
        return request.getDefined().getSizeResolver() == null && KotlinStubsKt.objectsEqual(sizeResolver, Runner.Default) ?
                Precision.INEXACT : request.getTarget() instanceof ViewProvider &&
                sizeResolver instanceof ViewSizeResolver &&
                ((ViewProvider) request.getTarget()).getView() instanceof ImageView &&
                ((ViewProvider) request.getTarget()).getView() == ((ViewSizeResolver) sizeResolver).getView() ?
                Precision.INEXACT : Precision.EXACT;
    }

    /**
     * Searches from the view's context for view targets and from the request's context otherwise.
     */
    public final Lifecycle resolveLifecycle(Metadata2 request) {
        Callback3 target = request.getTarget();
        return ResourceUtils.findLifecycleOwner(target instanceof ViewProvider ?
                ((ViewProvider) target).getView().getContext() : request.getContext());
    }
}
