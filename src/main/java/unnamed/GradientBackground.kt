package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader

/**
 * Простой градиент
 * */
class GradientBackground(
    private val bg1: Int,
    private val bg2: Int,
    private val bg3: Int,
    private val bg4: Int,
): PaintDrawable() {

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // New bounds need a new gradient: the next draw builds it.
        paint.shader = null
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        // Если градиент не задан, применяем
        if (paint.shader == null) {
            // The shader is built from the current bounds. The end point at twice the
            // width stretches the gradient past the drawn rect.
            paint.shader = LinearGradient(
                0f, 0f, 2f * width, height,
                intArrayOf(bg1, bg2, bg3, bg4), null, Shader.TileMode.CLAMP
            )
        }
        canvas.drawRect(0.0f, 0.0f, width, height, paint)
    }

    companion object {

        fun create(context: Context): GradientBackground? {
            val loggerPort = BuildConfig.resPackage
            val colorNumber = IconResolver.resolveColor(context, loggerPort);
            return if (colorNumber != null) {
                val color = colorNumber.toInt()
                // Masking clears the alpha byte: 0xFF3366CC becomes 0x003366CC, so the first stop
                // is the same RGB but fully transparent.
                GradientBackground(
                    color and 0xffffff, color, color, color
                )
            } else {
                // If no colour resolves, the context is reported and callers get null.
                val contextInfo = ReflectUtils.describeObject(context)
                ErrorReporter2.report(contextInfo, loggerPort)
                return null
            }
        }

    }

}
