/*
 * Turns a RequestSource's optional settings into a Metadata2.Builder once, at construction, and
 * then reuses that same builder for every load. Callers can get a Bitmap by suspending in get,
 * block for it through force, or use display to queue the request for an ImageView, optionally
 * with a callback listener.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import core.kit.CoreApp
import kotlinx.coroutines.runBlocking

class ImageRequester(
    private val request: RequestSource,
    private val requestBuilder: Metadata2.Builder
) : BitmapRequest {

    init {
        val settings = request.settings
        settings.bitmapConfig?.also {
            ImageLoaderOptions.setBitmapConfig(requestBuilder, it)
        }
        settings.requireMutable?.also {
            ImageLoaderOptions.setRequireMutable(requestBuilder, it)
        }
        // Size is set only if at least one side is given, and a missing side becomes
        // Dimension.Undefined, so width 200 with no height gives Pixels of the mapped 200 and
        // Undefined.
        if (settings.width != null || settings.height != null) {
            requestBuilder.setSize(
                settings.width?.let { Dimension.Pixels.of(IntValueMapper.mapValue(it)) }
                    ?: Dimension.Undefined,
                settings.height?.let { Dimension.Pixels.of(IntValueMapper.mapValue(it)) }
                    ?: Dimension.Undefined
            )
        }
        if (settings.centerInside == true) {
            requestBuilder.setScale(ImageScale.FIT)
        }
        // This check runs after centerInside, so when both flags are true the FILL call comes
        // last.
        if (settings.fill == true || settings.centerCrop == true) {
            requestBuilder.setScale(ImageScale.FILL)
        }
        settings.frameIndex?.also {
            ImageLoaderOptions.setFrameIndex(requestBuilder, it)
        }
        settings.decodeSize?.also {
            ImageLoaderOptions.setDecodeSize(requestBuilder, it)
        }
        settings.blur?.also {
            // The blur value is also stored as a string tag next to the transformation.
            requestBuilder.setTag("blur", it.toString())
            requestBuilder.withTransformations(
                BlurTransform(CoreApp.instance, it)
            )
        }
    }

    fun getRequestBuilder() : Metadata2.Builder = requestBuilder
    fun getRequest(): RequestSource = request

    private var pendingRequest: SessionController2? = null

    /**
     * Blocks the calling thread until the suspend get finishes.
     */
    override fun force(): Bitmap? {
        return runBlocking {
            get()
        }
    }

    override suspend fun get(): Bitmap? {
        val requestBuild = requestBuilder.build()
        val res = request.component.load(requestBuild)
        val img = res.image
        // A result with no image throws IllegalStateException instead of returning null.
        return checkNotNull(img).toBitmapDefault()
    }

    override fun display(view: ImageView, callback: Callback?) {
        if (callback == null) run {
            val req: Metadata2 = ImageLoaderOptions.setTargetView(
                requestBuilder,
                view
            ).build()
            request.component.enqueue(req)
        } else {
            val act = OperationCallback(callback)
            val req: Metadata2 = ImageLoaderOptions.setTargetView(
                requestBuilder.listener(act),
                view
            ).build()
            // Only the callback branch keeps the enqueued handle in pendingRequest.
            pendingRequest = request.component.enqueue(req)
        }
    }
}
