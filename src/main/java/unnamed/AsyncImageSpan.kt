/*
 * Shows a Markdown image as a span that loads its bitmap in the background and reports back when
 * the image or an error state is ready. The span supplies an ImageDrawable and is registered as
 * its request listener, so the drawable's onRequest call starts a load of options.url in the given
 * coroutine scope. handleResult routes the outcome either to the drawable's bitmap handling
 * followed by resizing, or to its error reporting. In both cases the optional Listener is then
 * told the span changed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import kotlinx.coroutines.CoroutineScope

class AsyncImageSpan(
    private val context: CoroutineScope,
    private var options: ImageMark,
    private var sizeConfig: MarkdownConfig,
    override val source: DelimiterToken<*>,
    override var width: Int = -1,
    override var height: Int = -1
) : DrawableSpan<ImageDrawable>(), SizedSpan, ImageDrawable.RequestListener {

    private var listener: Listener? = null

    @Volatile
    private var pending = true

    override fun createDrawable(): ImageDrawable {
        return ImageDrawable().apply {
            setListener(this@AsyncImageSpan)
            // Fallback shown when loading fails: an icon-style drawable with localized text,
            // colour and tint, sized in scaled pixels.
            errorDrawable = IconDrawable().apply {
                text = LocaleResourceCache.currentResources.getString(StringIds.errorIconText)
                setTextColor(LocaleResourceCache.currentResources.getColor(ResourceIds24.errorIconTextColor))
                // 16dp, rounded to the nearest pixel
                setIntrinsicWidth(Dimens.instance.widthScale * 16.0f + 0.5f)
                tint = LocaleResourceCache.currentResources.getColor(ResourceIds24.errorIconTint)
                // Same rounding as the width, but using the vertical scale factor.
                setIntrinsicHeight(16.0f * Dimens.instance.heightScale + 0.5f)
            }
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)

        // Only the first draw after construction reaches the clear below; later draws just paint
        // the current drawable.
        if (!pending) return
        pending = false
        drawable.clear()
    }

    override fun onRequest(requestId: Any) {
        // The load result comes back through handleResult along with the requestId, which lets the
        // drawable check the result against its request.
        BitmapLoadTask()
            .simplify(ServiceLocator2.instance.secondaryLazyValue.load(options.url))
            .createTaskOrDefault(context)
            .onResult { handleResult(this, requestId, it as Dispatcher3) }
            .start()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    // Scales the bitmap down to the editor width, keeping its aspect ratio.
    fun fitBitmapAndNotify(bitmap: Bitmap) {
        // Example: a 2000x1000 bitmap with editorWidth 1000 gives r = 0.5 and a size of 1000x500.
        // A bitmap narrower than the editor keeps its own size.
        var w = bitmap.width
        var h = bitmap.height
        val mw = sizeConfig.editorWidth

        if (w > mw) {
            val r = h.toFloat() / w
            w = mw
            h = (w * r).toInt()
        }
        setSize(w, h)
        listener?.onImageReady(this)
    }

    fun notifyListener(bitmap: Bitmap?, e: Throwable?) {
        // Used on the error path; the listener is notified in the same way as on success.
        listener?.onImageReady(this)
    }

    interface Listener {
        /**
         * The default returns false; the return value is not used by this span.
         */
        fun onImageReady(span: Any): Boolean {
            return false
        }
    }

    companion object {

        fun handleResult(t: AsyncImageSpan, requestId: Any, result: Dispatcher3) {
            val bitmap = result.successValue as Bitmap?
            val e = result.exception
            // A result counts as a success only if the bitmap exists, is not recycled and no
            // exception came back. Anything else goes to the error branch, and the listener is
            // notified only if reportError returns true.
            if (bitmap != null && !bitmap.isRecycled && e == null) {
                if (t.drawable.handleBitmap(requestId, bitmap)) {
                    t.fitBitmapAndNotify(bitmap)
                }
            } else if (t.drawable.reportError(
                    requestId,
                    ""
                )
            ) {
                t.notifyListener(bitmap, e)
            }
        }
    }
}
