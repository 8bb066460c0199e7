/*
 * Captures a view from an ad's web view and either encodes it in the background into the
 * screenshot store under a fresh id, or measures its dark-pixel fraction. Both public methods
 * first resolve the target view on the main dispatcher, then get a bitmap through a cache guarded
 * by a mutex. A fresh capture restarts a timer that clears the cache once the TTL has passed.
 */
package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Handles capture, scaling, black-pixel analysis, and TTL caching for WebView-based rendering.
 */
internal class WebViewScreenCapture(
    private val defaultDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val viewCapturer: ViewCapturer,
    private val screenshotStore: ScreenshotStore,
    private val cacheTtlMs: Long = 2_000L,
    private val clock: () -> Long = { SystemClock.elapsedRealtime() },
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + defaultDispatcher)
) {
    // Guards cachedBitmap, cachedTarget and cacheTimestampMs for both lookup and eviction.
    private val mutex = Mutex()
    private var cachedBitmap: Bitmap? = null
    // Held weakly so the cache does not keep the view alive, and matched by identity.
    private var cachedTarget: WeakReference<View>? = null
    private var cacheTimestampMs: Long = 0L
    private var evictionJob: Job? = null

    suspend fun captureScreenshot(adObject: AdObject, quality: Int, scaleFactor: Double): String {
        val view = resolveTargetView(adObject)
        val bitmap = getOrCapture(view)
        val id = UUID.randomUUID().toString()
        // Quality 100 or more selects lossless PNG, where the quality value is not used; quality
        // 80 gives a JPEG at 80.
        val preferPng = quality >= 100
        val normalizedQuality = quality

        // Scaling, compression and storing run in the background; the id is returned right away.
        scope.launch {
            // Any exception is swallowed, so a failed encode leaves nothing saved under the id
            // already returned.
            runCatching {
                val targetBitmap =
                    if (scaleFactor >= 1.0) {
                        bitmap
                    } else {
                        // A 1080x1920 bitmap at 0.5 becomes 540x960; coerceAtLeast keeps very
                        // small factors from producing a zero dimension.
                        val scaledWidth = (bitmap.width * scaleFactor).roundToInt().coerceAtLeast(1)
                        val scaledHeight = (bitmap.height * scaleFactor).roundToInt().coerceAtLeast(1)
                        Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                    }

                val output = ByteArrayOutputStream()
                if (preferPng) {
                    targetBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                } else {
                    targetBitmap.compress(Bitmap.CompressFormat.JPEG, normalizedQuality, output)
                }
                // Only the scaled copy is recycled, because the original is the cached bitmap that
                // later calls may reuse.
                if (targetBitmap !== bitmap) {
                    targetBitmap.recycle()
                }
                screenshotStore.save(
                    id,
                    output.toByteArray(),
                    if (preferPng) "image/png" else "image/jpeg"
                )
            }
        }

        return id
    }

    suspend fun getBlackPixelPercentage(adObject: AdObject, blackThreshold: Int): Double {
        val view = resolveTargetView(adObject)
        val bitmap = getOrCapture(view)
        return withContext(defaultDispatcher) {
            val width = bitmap.width
            val height = bitmap.height
            if (width <= 0 || height <= 0) {
                0.0
            } else {
                val pixelCount = width * height
                val pixels = IntArray(pixelCount)
                bitmap.getPixels(pixels, /* offset */ 0, width, /* x */ 0, /* y */ 0, width, height)
                pixels.fractionDarkPixels(blackThreshold)
            }
        }
    }

    private suspend fun getOrCapture(view: View): Bitmap {
        return mutex.withLock {
            val now = clock()
            val cached = cachedBitmap
            // A hit needs the same view instance and an age under the TTL. With a 2000 ms TTL and
            // a capture at 10000, a call at 11999 reuses the bitmap and a call at 12000 captures
            // again.
            if (cached != null && cachedTarget?.get() === view && now - cacheTimestampMs < cacheTtlMs) {
                return@withLock cached
            }
            val newBitmap = viewCapturer.capture(view)
            cachedBitmap = newBitmap
            cachedTarget = WeakReference(view)
            cacheTimestampMs = now
            scheduleEviction()
            newBitmap
        }
    }

    private suspend fun resolveTargetView(adObject: AdObject): View {
        return withContext(mainDispatcher) {
            // Runs on the main dispatcher because it reads the view hierarchy, and throws
            // IllegalStateException when there is no WebViewContainer.
            val webView = (adObject.adPlayer?.errors as? WebViewContainer)?.webView
                ?: error("No web view container available to capture")
            // Banners capture the web view's parent, falling back to the web view itself; other ad
            // types capture the whole root view.
            if (adObject.adType == AdCallback.DIAGNOSTIC_AD_TYPE_BANNER) {
                (webView.parent as? View) ?: webView
            } else {
                webView.rootView
            }
        }
    }

    private fun scheduleEviction() {
        // Cancelling the earlier timer means only the latest capture's timer clears the cache.
        evictionJob?.cancel()
        evictionJob = scope.launch {
            delay(cacheTtlMs)
            mutex.withLock {
                cachedBitmap = null
                cachedTarget = null
            }
        }
    }
}
