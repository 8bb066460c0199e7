/*
 * Prepares image requests around loading. It fills in missing scale, size and precision from the
 * target view, and decides whether a requested hardware bitmap config can be kept or must fall
 * back to ARGB_8888. It records only the overridden config and flag in the resolver's extras.
 * apply repeats the hardware check against hardwareStatus, canHandle vets cached bitmaps against
 * the target, and resolve picks the handle that ties the job to a view, a lifecycle or nothing.
 * hardwareStatus is the state the hardware checks share.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import androidx.lifecycle.Lifecycle;

public final class ImageRequestProcessor implements RequestTransformer {
    public final ModuleDefinition imageLoader;

    public final DecodeTask drawableDecoder;
    public final RequestLogger requestTarget;
    /**
     * Built from the logger in the constructor; isHardwareAllowed asks it whether the size is
     * acceptable, and canUseHardwareBitmap asks it whether it is ready.
     */
    public final Checker hardwareStatus;

    public ImageRequestProcessor(ModuleDefinition imageLoader, DecodeTask drawableDecoder, RequestLogger target){
        this.imageLoader = imageLoader;
        this.drawableDecoder = drawableDecoder;
        this.requestTarget = target;
        this.hardwareStatus = HardwareChecks.create(target);
    }

    /**
     * Non-hardware configs always pass. A hardware config fails for unsupported targets; for a
     * view target it passes only if the view is detached or hardware accelerated, and for any
     * other target it passes.
     */
    public final boolean isValidForConfig(AdResponse request, Bitmap.Config config){
        if (!BitmapConfigs.isHardwareConfig(config)) return true;

        if (!RequestUtils.isSupportedTarget(request)) {
            return false;
        }

        // A view attached to a window without hardware acceleration can't use this config.
        Multiset target = request.getTarget();
        if (target instanceof ViewHolder) {
            View view = ((ViewHolder) target).getView();
            return !view.isAttachedToWindow() || view.isHardwareAccelerated();
        }
        return true;
    }

    public final boolean canUseHardwareBitmap(UrlResolver request){
        return !BitmapConfigs.isHardwareConfig(
                RequestUtils.getConfig(request))
                || this.hardwareStatus.isReady();
    }

    @Override
    public UrlResolver resolveWith(AdResponse request, Size views) {
        return new UrlResolver(
                request.getContext(),
                views,
                request.getTargetSize(),
                request.getMemoryPolicy(),
                request.isMemoryEnabled(),
                request.getDiskPolicy(),
                request.isDiskEnabled(),
                request.getPrecision(),
                request.getAllowHardware(),
                buildOptions(request,views)
        );
    }

    /**
     * Example: a request for HARDWARE that isHardwareAllowed rejects gets conf ARGB_8888, which
     * differs from the request, so the config key is put. A request for ARGB_8888 with its flag
     * set and no transformations changes nothing and gets only the base map.
     */
    public final Extras buildOptions(AdResponse request, Size views){
        Bitmap.Config conf = RequestUtils.getRequestedConfig(request);
        boolean isFlagEnabled = RequestUtils.isFlagEnabled(request);

        if (!isHardwareAllowed(request, views)){
            conf = Bitmap.Config.ARGB_8888;
        }

        // The flag survives only if it was already set, no transformations are applied and the
        // config isn't ALPHA_8.
        isFlagEnabled = isFlagEnabled
                && TransformationUtilsKt.getTransformations(request).isEmpty()
                && conf != Bitmap.Config.ALPHA_8;

        Extras.Builder builder = new Extras.Builder(EmptyCollections.mapOf(
                request.getRequest().getSource().getUrl(),
                request.getRequestOptions().getVersion()));

        // Only values that differ from the request's own are written, so the extras carry
        // overrides and nothing else.
        if (conf != RequestUtils.getRequestedConfig(request)) {
            builder = builder.put(RequestUtils.getConfigKey(
                            Extras.OptionKey.Companion), conf);
        }
        if (isFlagEnabled != RequestUtils.isFlagEnabled(request)) {
            builder = builder.put(
                    RequestUtils.getFlagKey(Extras.OptionKey.Companion),
                    Boolean.valueOf(isFlagEnabled));
        }
        return builder.build();
    }

    /**
     * Even if buildOptions kept a hardware config, a hardwareStatus that isn't ready forces
     * ARGB_8888 here; when the check passes, the same response is returned unchanged.
     */
    @Override public UrlResolver apply(UrlResolver response){
        Extras extras = response.getExtras();
        boolean isConfigCpuSafe = false;

        if (!canUseHardwareBitmap(response)) {
            extras = response.getExtras().toBuilder()
                    .put(RequestUtils.getConfigKey(
                            Extras.OptionKey.Companion),
                            Bitmap.Config.ARGB_8888)
                    .build();
            isConfigCpuSafe = true;
        }

        if (isConfigCpuSafe) {
            response = UrlResolver.copy$default(response, null, null, null, null,
                    null, null, null, null,
                    null, extras, 511, null);
        }
        return response;
    }

    /**
     * View targets use the view's own context and other targets use the request's context.
     */
    public final Lifecycle getLifecycle(AdResponse request) {
        Multiset target = request.getTarget();
        return ContextLifecycles.getLifecycle(target instanceof ViewHolder
                ? ((ViewHolder) target).getView().getContext()
                : request.getContext());
    }

    @Override
    public AdResponse resolveDefaults(AdResponse request) {
        // Scale is settled first because the precision below is computed from the resolved scale;
        // a scale already set on the request is passed through as is.
        AdResponse.Builder builder = AdResponse.newBuilder$default(request, null, 1, null)
                .defaults(imageLoader.getDefaults());
        Fetcher scale = request.getOptions().getScale();
        if (scale == null) {
            scale = resolveScale(request);
            builder.scale(scale);
        }
        if (request.getOptions().getSize() == null) {
            builder.size(resolveSize(request));
        }
        if (request.getOptions().getPrecision() == null) {
            builder.precision(computeScale(request, scale));
        }
        return builder.build();
    }

    /**
     * ImageView targets measure the view; any other target, including a view that isn't an
     * ImageView, uses the request's target size.
     */
    public final ImageSize resolveSize(AdResponse request){
        View target;
        Multiset targetWatch = request.getTarget();
        if (targetWatch instanceof ViewHolder) target = ((ViewHolder) targetWatch).getView();
        else target = null;

        if (target instanceof ImageView){
            return ViewSizes.fromView((ImageView)target);
        } else {
            return request.getTargetSize();
        }
    }

    /**
     * Non-view targets and ImageViews scaled CENTER or MATRIX get the empty resolver; every other
     * view, ImageView or not, gets a resolver created from that view.
     */
    public final Fetcher resolveScale(AdResponse data) {
        if (data.getTarget() instanceof ViewHolder) {
            View view = ((ViewHolder) data.getTarget()).getView();
            if (view instanceof ImageView) {
                final ImageView.ScaleType type = ((ImageView) view).getScaleType();

                if (type == ImageView.ScaleType.CENTER
                        || type == ImageView.ScaleType.MATRIX) {
                    return Fetcher.EMPTY;
                }
            } return ViewSizeResolvers.create(view, false, 2, null);
        } else return Fetcher.EMPTY;
    }

    // Inexact when nothing was set and the empty resolver is used, or when the resolver follows the target ImageView.
    public final Precision computeScale(AdResponse request, Fetcher resolvedScale){
        if (request.getOptions().getScale() == null && Objects2.equal(resolvedScale, Fetcher.EMPTY)){
            return Precision.INEXACT;
        } else {
            // Otherwise the precision is EXACT unless the target is an ImageView and the resolver
            // measures that same view; a resolver built for another view stays EXACT.
            if (!(request.getTarget() instanceof ViewHolder)
                    || !(resolvedScale instanceof SizeResolver)){
                return Precision.EXACT;
            }

            View view = ((ViewHolder) request.getTarget()).getView();
            if (!(view instanceof ImageView)) return Precision.EXACT;

            if (view == ((SizeResolver) resolvedScale).getView()){
                return Precision.INEXACT;
            }
        } return Precision.EXACT;
    }

    /**
     * Both parts must hold: with transformations present, the requested config must be among
     * ViewSizes.getHardwareConfigs(), and a hardware config also needs isValidForConfig and
     * hardwareStatus.accepts(views). Example: a request for ARGB_8888 with no transformations
     * returns true.
     */
    public final boolean isHardwareAllowed(AdResponse request, Size views){
        boolean isTransformationsValid = true;

        if (!TransformationUtilsKt.getTransformations(request).isEmpty()) {
            isTransformationsValid = ByteArrays.contains(
                    ViewSizes.getHardwareConfigs(),
                    RequestUtils.getRequestedConfig(request));
        }

        boolean isConfigValid = true;

        if (BitmapConfigs.isHardwareConfig(RequestUtils.getRequestedConfig(request))
                && (!this.isValidForConfig(request, RequestUtils.getRequestedConfig(request))
                || !this.hardwareStatus.accepts(views))) {
            isConfigValid = false;
        }

        return isTransformationsValid && isConfigValid;
    }

    @Override
    public boolean canHandle(AdResponse request, CacheKeys.CacheEntry cacheValue){

        BitmapImage bitmapImage;
        // Cached images that aren't bitmaps are always usable; a bitmap is usable only if its
        // actual config passes isValidForConfig for this request's target.
        Image image = cacheValue.getImage();

        if (image instanceof BitmapImage) {
            bitmapImage = (BitmapImage) image;
        } else bitmapImage = null;

        if (bitmapImage == null) return true;

        return this.isValidForConfig(request, BitmapConfigs.getConfig(bitmapImage.getBitmap()));
    }

    @Override
    public RequestHandle resolve(AdResponse request, Job job, boolean defined) {
        // View targets always get a ViewTargetDisposable, using the request's lifecycle or one
        // derived from the view's context.
        Multiset target = request.getTarget();
        if (target instanceof ViewHolder){
            Lifecycle lifecycle = RequestUtils.getLifecycleOrNull(request);

            if (lifecycle == null) {
                lifecycle = getLifecycle(request);
            }

            return new ViewTargetDisposable(this.imageLoader, request,
                    (ViewHolder)target, lifecycle, job);
        }

        Lifecycle lifecycle = RequestUtils.getLifecycleOrNull(request);

        // For other targets a lifecycle is derived only when defined is true; without one the job
        // is wrapped directly with no lifecycle binding.
        if (lifecycle == null) {
            if (defined) {
                lifecycle = getLifecycle(request);
            } else {
                lifecycle = null;
            }
        }

        if (lifecycle != null){
            return new LifecycleJobHandle(lifecycle, job);
        }

        return RequestJobHolder.ofJob(RequestJobHolder.unwrapJob(job));
    }
}
