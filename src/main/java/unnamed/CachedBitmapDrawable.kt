/*
 * Draws subclass content either directly or through a bitmap cached at the current bounds size.
 * When caching is enabled, draw renders through renderBitmap only if no bitmap is cached or the
 * width or height changed, and it recycles the old bitmap first. It then draws the cached bitmap
 * at the origin. When isCacheEnabled is false, drawContent paints straight onto the canvas.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

abstract class CachedBitmapDrawable : PaintDrawable() {
    private var cachedBitmap: Bitmap? = null
    private var useCache = true
    private var bitmapConfig = defaultConfig

    companion object {
        private val defaultConfig = Bitmap.Config.ARGB_4444
    }

    abstract val isCacheEnabled: Boolean

    abstract fun drawContent(canvas: Canvas, width: Int, height: Int)

    fun renderBitmap(width: Int, height: Int, config: Bitmap.Config, color: Int): Bitmap {
        val output = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(output)

        // A transparent color skips the fill, leaving the new bitmap's cleared pixels as they are.
        if (color != Color.TRANSPARENT) {
            canvas.drawColor(color)
        }

// Pass in the target bounds for subclasses.
        drawContent(canvas, width, height)
        return output
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        if (!isCacheEnabled) {
            drawContent(canvas, width, height)
            return
        }

        var bitmap = cachedBitmap
        // A resize such as 100x50 to 120x50 forces a recycle and re-render, while an unchanged
        // size reuses the bitmap without calling drawContent.
        if (bitmap == null || bitmap.width != width || bitmap.height != height) {
            recycleBitmap()
            bitmap = renderBitmap(width, height, bitmapConfig, Color.TRANSPARENT)
            cachedBitmap = bitmap
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    fun recycleBitmap() {
        cachedBitmap?.recycle()
        cachedBitmap = null
    }
}
