/*
 * Fills a shape whose bottom edge is a sine wave, in the wave_fill color. draw paints the path
 * from createPath and then a rounded rectangle across the top. buildPath traces the outline from
 * the top inset down the left side, along the wave, and back up the right side.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class SineWaveDrawable : BaseDecoration() {

  private val color = Colors.current().getCurrentColor(R.color.wave_fill)

  private var radius = 0

  private val rect = RectF()

  override fun draw(canvas: Canvas, width: Int, height: Int) {
    paint().color = color
    canvas.drawPath(createPath(width, height), paint())
    // The rectangle is twice radius tall, so its rounded corners form a full cap.
    rect.set(0f, 0f, width.toFloat(), (radius shl 1).toFloat())
    canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint())
  }

  /**
   * The sine is shifted to range from 0 to 2 and is 0 at x = 0, so the wave starts on the bottom
   * edge.
   */
  fun waveValue(x: Double): Double {
    val theta: Double = x - Math.PI / 2
    return Math.sin(theta) + 1
  }

  override fun buildPath(width: Int, height: Int, path: Path) {
    super.buildPath(width, height, path)
    path.apply {
      // closed shape from the top inset down to a sine wave along the bottom edge
      reset()
      moveTo(0f, radius.toFloat())
      val bottom = height.toFloat()
      lineTo(0f, bottom)
      // The 100 samples over x in [0, 1) map to arguments from 0 to 10π, which is five full
      // periods. Peaks rise up to 2 × amplitude above the bottom.
      for (i in 0..<fragmentCount) {
        val valueX = i / fragmentCount.toDouble()
        lineTo(
          (valueX * width).toFloat(),
          bottom - (amplitude * waveValue(valueX * (Math.PI * 10))).toFloat()
        )
      }
      val right = width.toFloat()
      lineTo(right, bottom)
      lineTo(right, radius.toFloat())
      close()
    }
  }

  companion object {
    private const val fragmentCount = 100

    /**
     * This is 4 density-scaled pixels plus 0.5, kept as a float.
     */
    private val amplitude =
      4 * Dimens.holder.resources().density + 0.5f
  }

}
