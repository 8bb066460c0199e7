/*
 * Draws a bitmap scaled to fill the whole canvas over a solid background, cropping whichever axis
 * overflows. cropPosition chooses which part of the overflow is kept: 0 keeps the left or top
 * edge, and 1 keeps the right or bottom edge.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

internal class CenterCropBitmapDrawable(
  private var bitmap: Bitmap? = null,
  var alpha: Int = 255,
  var backgroundColor: Int = 0,
  var cropPosition: Float = 0.5f
) : CanvasItem() {

  private val srcRect = Rect()
  private val dstRect = Rect()

  override fun reset() {
    super.reset()
    bitmap = null
  }

  override fun draw(canvas: Canvas, paint: Paint, canvasWidth: Int, canvasHeight: Int) {
    canvas.drawColor(backgroundColor)
    val bitmap = bitmap
    // The background is still painted when no usable bitmap is set, and reset() clears the bitmap.
    if (bitmap == null || bitmap.isRecycled) {
      return
    }
    // centerCrop
    val canvasAspectRatio = canvasWidth.toFloat() / canvasHeight
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()
    // When the bitmap is wider than the canvas, the full height is kept and the width is cut to
    // height × canvas ratio. For example, a 400×100 bitmap on a 200×100 canvas has ratio 2, a
    // source width of 200 and an excess of 200, so cropPosition 0.5 gives a srcRect spanning x
    // 100..300.
    if (bitmapWidth / bitmapHeight >= canvasAspectRatio) {
      val even = ((bitmapWidth - bitmapHeight * canvasAspectRatio) * cropPosition)
      srcRect.set(even.toInt(), 0, (even + bitmapHeight * canvasAspectRatio).toInt(), bitmap.height)
    } else {
      val even = ((bitmapHeight - bitmapWidth / canvasAspectRatio) * cropPosition)
      srcRect.set(0, even.toInt(), bitmap.width, (even + bitmapWidth / canvasAspectRatio).toInt())
    }
    dstRect.set(0, 0, canvasWidth, canvasHeight)
    // The paint comes from the caller, so its alpha is restored after this draw.
    val savedAlpha = paint.alpha
    paint.alpha = alpha
    canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
    paint.alpha = savedAlpha
  }

  override fun toString(): String {
    return super.toString()
  }
}
