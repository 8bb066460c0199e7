package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import core.kit.CoreApp
import kotlinx.coroutines.runBlocking

/**
 * Construction applies every option present in requestFactory.config to requestBuilder once;
 * options that are null leave the builder untouched.
 */
class CoilImageRequester(
    private val requestFactory: ImageRequestFactory,
    private val requestBuilder: AdResponse.Builder
) : ImageLoader {

    var disposable: AdEvent? = null

    init {
        with(requestFactory.config) {
            config?.let { requestBuilder.config(it) }
            allowHardware?.let { requestBuilder.allowHardware(it) }
            // Resize is applied only when at least one side is given; the missing side is passed
            // as Dimension.Undefined.
            if (resizeWidth != null || resizeHeight != null) {
                requestBuilder.resize(
                    width = resizeWidth?.let { PixelConverter.toPixels(it) } ?: Dimension.Undefined,
                    height = resizeHeight?.let { PixelConverter.toPixels(it) } ?: Dimension.Undefined
                )
            }

            if (centerInside == true || centerCrop == true) {
                requestBuilder.scale(ScaleType.FIT)
            }

            // This check runs after the FIT check, so with onlyScaleDown and centerCrop both set,
            // FILL is the later scale call.
            if (onlyScaleDown == true) {
                requestBuilder.scale(ScaleType.FILL)
            }

            placeholderRes?.let { requestBuilder.placeholder(it) }
            errorRes?.let { requestBuilder.errorRes(it) }

            blurRadius?.let {
                requestBuilder.addTag("blur", it.toString())
                requestBuilder.transformations(CircleCrop(CoreApp.context, it))
            }
        }
    }

    fun getRequestBuilder(): AdResponse.Builder {
        return requestBuilder
    }

    fun getRequestFactory(): ImageRequestFactory {
        return requestFactory
    }

    /**
     * Throws IllegalStateException when the fetch result carries no image.
     */
    override suspend fun fetchImage(): Bitmap {
        val request = requestBuilder.build()
        val result = requestFactory.getCacheStore().fetch(request)

        return checkNotNull(result.image).toBitmap()
    }

    // Synchronous load
    override fun loadBlocking(): Bitmap {
        // Blocks the calling thread until the fetch finishes.
        return runBlocking {
            val request = getRequestBuilder().build()
            val result = getRequestFactory().getCacheStore().fetch(request)
            checkNotNull(result.image).toBitmap()
        }
    }

    override fun display(view: ImageView, callback: ImageLoadCallback?) {
        // The engine returned here is not stored, so disposable keeps whatever an earlier callback
        // call set.
        if (callback == null) {
            val request = requestBuilder.target(view).build()
            requestFactory.getCacheStore().createEngine(request)
        } else {
            val coilCallback = CoilResultCallback(
                callback
            )
            val request = requestBuilder.withCallback(coilCallback).target(view).build()
            disposable = requestFactory.getCacheStore().createEngine(request)
        }
    }
}
