/*
 * Coil transformation that first shrinks the bitmap by the sampling factor and then blurs the
 * smaller copy with RenderScript's intrinsic blur. The returned bitmap is the reduced-size blurred
 * image. Radius and sampling are part of the cache key, so each combination is cached separately.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil3.size.Size
import coil3.transform.Transformation

class BlurTransformation(
    private val context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f
) : Transformation() {

    companion object;

    init {
        require(radius in 0f..25f) { "radius must be in [0, 25]." }
        require(sampling > 0f) { "sampling must be > 0." }
    }

    override val cacheKey: String =
        BlurTransformation::class.java.name + "-$radius-$sampling"

    @Suppress("DEPRECATION")
    override suspend fun transform(input: Bitmap, context: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // 400x300 input with sampling 2 gives a 200x150 bitmap; an input without a config falls
        // back to ARGB_8888.
        val out = Bitmap.createBitmap(
            (input.width / sampling).toInt(),
            (input.height / sampling).toInt(),
            input.config ?: Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(out).apply {
            // Scaling the canvas by 1/sampling draws the whole input into the smaller bitmap.
            scale(1 / sampling, 1 / sampling)
            drawBitmap(input, 0f, 0f, paint)
        }

        var rs: RenderScript? = null
        var i: Allocation? = null
        var o: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            // each resource is stored as soon as it exists so the finally block can release it
            rs = RenderScript.create(this@BlurTransformation.context)
            i = Allocation.createFromBitmap(rs, out, Allocation.MipmapControl.MIPMAP_NONE, 1)
            o = Allocation.createTyped(rs, i.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setRadius(radius)
            blur.setInput(i)
            // The blur reads allocation i, a copy of out, and writes into o. o is then copied
            // back, so out ends up holding the blurred pixels.
            blur.forEach(o)
            o.copyTo(out)
        } finally {
            rs?.destroy()
            i?.destroy()
            o?.destroy()
            blur?.destroy()
        }
        return out
    }
}
