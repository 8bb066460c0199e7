/*
 * Draws a toggle-style icon on white: when checked, a colorPrimary block on the left with four
 * horizontal bars to its right; when unchecked, only the bars, starting near the left edge.
 * setChecked stores the state and invalidates only when it changes.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import core.writer.R

/**
 * 绘制一个简化的图标：开启时左侧为一块色块，右侧为四条横条。
 *
 * 通过 [setChecked] 切换开启/关闭外观。
 */
internal class ToggleIconDrawable : PaintDrawable() {

    private var checked: Boolean? = null

    override fun draw(canvas: Canvas) {
        val radiusGap: Float
        val radius: Float
        val checked = checked == true

        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        canvas.drawColor(Color.WHITE)

        // padding 为 width / 16
        val padding = width / 16
        val circleRadius = height - padding - padding
        if (checked) {
            radius = circleRadius / 135 * 100
            radiusGap = padding
        } else {
            radius = -padding
            radiusGap = padding
        }

        paint.color = checkedColor
        if (checked) {
            canvas.drawRect(
                radiusGap, padding,
                radiusGap + radius, padding + circleRadius, paint
            )
        }

        // Example: 160x100 bounds give padding 10 and circleRadius 80. Checked, radius is about
        // 59.3, so the bars start at 79.3; unchecked, radius -10 puts them at 10. The bars are
        // 12.5 tall at y 10, 32.5, 55 and 77.5, ending at x 150, 150, 140 and 140.
        val margin = padding + radius + padding

        val step = (circleRadius - padding * 3) / 4
        for (i in 0..3) {
            val space = padding + i * (step + padding)
            canvas.drawRect(
                margin, space,
                maxOf(width - padding - stepFractions[i] * padding, 0F),
                space + step, paint
            )
        }
    }

    /**
     * 切换开关状态。
     *
     * @return 当前对象，支持链式调用。
     */
    fun setChecked(checked: Boolean): ToggleIconDrawable = apply {
        // checked starts as null, so the first call always invalidates.
        if (this.checked == checked) {
            return this
        }

        this.checked = checked
        invalidateSelf()
    }

    companion object {
        private val checkedColor = LocaleResourceCache.getCurrentResources().getColor(R.color.colorPrimary)

        // 每条横条右端额外缩进的系数（以 padding 为单位）。
        private val stepFractions = floatArrayOf(0F, 0F, 1F, 1F)
    }
}
