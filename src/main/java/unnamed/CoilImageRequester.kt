/*
 * Configures a Coil request builder from a factory's config and runs it through the factory's
 * cache store. The constructor applies the config once to the shared builder. fetchBitmap,
 * getBitmap and load all build requests from that same builder, and load also sets the listener
 * and target on it each time.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.bitmapConfig
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Scale
import coil3.toBitmap
import core.kit.CoreApp
import kotlinx.coroutines.runBlocking

class CoilImageRequester(
    private val requestFactory: ImageRequestFactory,
    private val requestBuilder: ImageRequest.Builder
) : FileCache {

    var disposable: Disposable? = null

    init {
        with(requestFactory.config) {
            config?.let { requestBuilder.bitmapConfig(it) }
            allowHardware?.let { requestBuilder.allowHardware(it) }
            if (resizeWidth != null || resizeHeight != null) {
                requestBuilder.size(
                    width = resizeWidth?.let { Dimension(it) } ?: Dimension.Undefined,
                    height = resizeHeight?.let { Dimension(it) } ?: Dimension.Undefined
                )
            }

            // centerInside wins over centerCrop when both are true; FIT keeps the whole image in
            // bounds, while FILL covers them.
            if (centerInside == true) {
                requestBuilder.scale(Scale.FIT)
            } else if (centerCrop == true) {
                requestBuilder.scale(Scale.FILL)
            }

            // This runs after the centre checks, so with onlyScaleDown true the scale ends as FILL
            // even when centerInside chose FIT.
            if (onlyScaleDown == true) {
                requestBuilder.scale(Scale.FILL)
            }

            placeholderRes?.let { requestBuilder.placeholder(it) }
            errorRes?.let { requestBuilder.error(it) }

            // The radius goes into the memory cache key, so one image at radius 5 and at radius 10
            // is cached as two entries.
            blurRadius?.let {
                requestBuilder.memoryCacheKeyExtra("blur", it.toString())
                requestBuilder.transformations(BlurTransformation(CoreApp.context, it.toFloat()))
            }
        }
    }

    fun getRequestBuilder(): ImageRequest.Builder {
        return requestBuilder
    }

    fun getRequestFactory(): ImageRequestFactory {
        return requestFactory
    }

    override suspend fun fetchBitmap(): Bitmap {
        val request = requestBuilder.build()
        val result = requestFactory.getCacheStore().execute(request)

        // checkNotNull throws IllegalStateException when the result carries no image.
        return checkNotNull(result.image).toBitmap()
    }

    // Synchronous load
    override fun getBitmap(): Bitmap {
        // runBlocking blocks the calling thread until the request finishes.
        return runBlocking {
            val request = getRequestBuilder().build()
            val result = getRequestFactory().getCacheStore().execute(request)
            checkNotNull(result.image).toBitmap()
        }
    }

    override fun load(view: ImageView, callback: Callback5?) {
        if (callback == null) {
            // listener(null) clears any listener an earlier load left on the shared builder; this
            // path does not update disposable.
            val request = requestBuilder.listener(null).target(view).build()
            requestFactory.getCacheStore().enqueue(request)
        } else {
            val request = requestBuilder.listener(
                onError = { _, result -> callback.onError(result.throwable) },
                onSuccess = { _, _ -> callback.onSuccess() },
            ).target(view).build()
            // The Disposable is kept so the request can be disposed later; on error the callback
            // receives the result's throwable.
            disposable = requestFactory.getCacheStore().enqueue(request)
        }
    }
}
