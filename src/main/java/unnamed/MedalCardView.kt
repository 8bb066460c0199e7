/*
 * Draws a small app-theme preview on a card: a top strip, a side block, a main block, two rounded
 * bars, a round dot, an optional medal icon, and a border when the preview is selected. onDraw
 * first runs layoutGeometry, which fills the shared LayoutMetrics instance. Only then does it call
 * the draw helpers, in a fixed order, so that later shapes paint over earlier ones. All helpers
 * reuse one fill paint and one RectF, setting the color and bounds before each shape. In RTL
 * layout the side block, bars, dot and medal are mirrored.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import core.kit.widget.ratio.RatioCardView
import kotlin.math.min

class MedalCardView(
    context: Context,
) : RatioCardView(context) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val geometry = LayoutMetrics()
    /**
     * The drawable is looked up on first access through medalDrawable and reused on later draws.
     */
    private val medalDrawableLazy = lazy { context.getDrawable(ColorIds.resourceIdSmallB) }
    /**
     * Nothing custom is drawn while this is null, and its default setter does not request a
     * redraw.
     */
    var colors: AppThemePreviewColors? = null

    init {
        // 需要自行绘制预览内容。
        setWillNotDraw(false)
        // 外层卡片圆角。
        radius = CARD_RADIUS
        // 描边画笔用于选中态边框。
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = STROKE_WIDTH
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without colors, or with no room inside the insets, the card shows only what super.onDraw
        // drew.
        val previewColors = colors ?: return
        if (!layoutGeometry()) {
            return
        }
        val metrics = geometry
        drawFill(canvas, metrics, previewColors)
        drawBackground(canvas, metrics, previewColors)
        drawBars(canvas, metrics, previewColors)
        drawDot(canvas, metrics, previewColors)
        drawMedal(canvas, metrics, previewColors)
        drawBorder(canvas, metrics, previewColors)
    }

    fun drawBars(
        canvas: Canvas,
        metrics: LayoutMetrics,
        colors: AppThemePreviewColors,
    ) {
        // The block top equals mainTop, because bottom minus mainHeight is mainTop. With a 152 by
        // 152 main area, pad is 12.16 and the bars are 7.6 high with fully rounded ends. The bars
        // are 76 and 60.8 wide, with the second one 7.6 below the first.
        val area = metrics.mainHeight
        val blockTop = metrics.bottom - area
        val blockSize = min(metrics.mainWidth, area)
        val pad = blockSize * 0.08f
        val barHeight = blockSize * 0.05f
        val barRadius = barHeight / 2f
        val bar1Top = blockTop + pad
        val bar1Width = metrics.mainWidth * 0.5f
        val bar2Width = metrics.mainWidth * 0.4f
        val gap = blockSize * 0.05f
        drawRoundBar(
            canvas,
            colors.secondaryHighlight,
            bar1Top,
            barHeight,
            bar1Width,
            barRadius,
            pad,
            metrics,
        )
        drawRoundBar(
            canvas,
            colors.mainContent,
            bar1Top + barHeight + gap,
            barHeight,
            bar2Width,
            barRadius,
            pad,
            metrics,
        )
    }

    fun drawMedal(
        canvas: Canvas,
        metrics: LayoutMetrics,
        colors: AppThemePreviewColors,
    ) {
        // The medal is skipped when the colors' src is not available, when settings hide it, or
        // when the drawable is missing.
        if (!colors.src.isAvailable) {
            return
        }
        val settings = appEnvironment().settings()
        if (settings.isMedalHidden) {
            return
        }
        val drawable = medalDrawable ?: return
        val pad = baseInset + MEDAL_OFFSET
        // The size is 20 percent of the view width, truncated and at least 1, and the height keeps
        // the drawable's aspect. For example, a 217 px view gives size 43, and a 24 by 48 drawable
        // gets height 86. A drawable without an intrinsic size is drawn square.
        val maxSize = width * 0.2f
        val size = maxSize.toInt().coerceAtLeast(1)
        // This local width shadows the view width from here on, which is why the horizontal
        // position below uses this.width.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val scaledHeight = if (width > 0 && height > 0) {
            (height * size / width.toFloat()).toInt().coerceAtLeast(1)
        } else {
            size
        }
        // The medal is placed at the top right in LTR and the top left in RTL, measured from the
        // view edges rather than the content area.
        val left = if (metrics.isRtl) {
            pad.toInt()
        } else {
            this.width - pad.toInt() - size
        }
        val top = pad.toInt()
        drawable.setBounds(
            left,
            top,
            left + size,
            top + scaledHeight,
        )
        drawable.draw(canvas)
    }

    fun drawDot(
        canvas: Canvas,
        metrics: LayoutMetrics,
        colors: AppThemePreviewColors,
    ) {
        fillPaint.color = colors.highlight
        // The dot's diameter is 30 percent of the main block's shorter side. It is inset 8 percent
        // from the block's bottom end corner: bottom right in LTR, bottom left in RTL.
        val area = min(metrics.mainWidth, metrics.mainHeight)
        val dotSize = area * 0.3f
        val dotRadius = dotSize / 2f
        val pad = area * 0.08f
        val dotCenterX = if (metrics.isRtl) {
            metrics.mainLeft + pad + dotRadius
        } else {
            metrics.mainRight - pad - dotRadius
        }
        val dotCenterY = metrics.bottom - pad - dotRadius
        canvas.drawCircle(
            dotCenterX,
            dotCenterY,
            dotRadius,
            fillPaint,
        )
    }

    fun drawBorder(
        canvas: Canvas,
        metrics: LayoutMetrics,
        colors: AppThemePreviewColors,
    ) {
        if (!colors.isSelected) {
            return
        }
        strokePaint.color = colors.highlight
        // Insetting by half the stroke width keeps the whole stroke inside the view. Shrinking the
        // corner radius by the stroke width, floored at 0, keeps the border near the card's
        // rounded corners.
        val inset = BORDER_INSET + strokePaint.strokeWidth / 2f
        rect.set(inset, inset, width - inset, height - inset)
        val radius = (this.radius - STROKE_WIDTH).coerceAtLeast(0f)
        canvas.drawRoundRect(
            rect,
            radius,
            radius,
            strokePaint,
        )
    }

    fun drawBackground(
        canvas: Canvas,
        metrics: LayoutMetrics,
        colors: AppThemePreviewColors,
    ) {
        // The side and main blocks share a top at mainTop and both reach the content bottom, each
        // with blockRadius corners.
        val area = metrics.mainHeight
        val blockTop = metrics.bottom - area
        val blockRadius = metrics.blockRadius
        fillPaint.color = colors.sideBackground
        rect.set(metrics.sideLeft, blockTop, metrics.sideRight, metrics.bottom)
        canvas.drawRoundRect(
            rect,
            blockRadius,
            blockRadius,
            fillPaint,
        )

        fillPaint.color = colors.mainBackground
        rect.set(metrics.mainLeft, blockTop, metrics.mainRight, metrics.bottom)
        canvas.drawRoundRect(
            rect,
            blockRadius,
            blockRadius,
            fillPaint,
        )
    }

    fun drawFill(
        canvas: Canvas,
        metrics: LayoutMetrics,
        colors: AppThemePreviewColors,
    ) {
        // The top strip spans the full content width, with a height of 20 percent of the content
        // height.
        fillPaint.color = colors.topBackground
        rect.set(
            metrics.left,
            metrics.top,
            metrics.right,
            metrics.top + metrics.topHeight,
        )
        canvas.drawRoundRect(
            rect,
            metrics.topRadius,
            metrics.topRadius,
            fillPaint,
        )
    }

    fun drawRoundBar(
        canvas: Canvas,
        color: Int,
        top: Float,
        height: Float,
        width: Float,
        radius: Float,
        pad: Float,
        metrics: LayoutMetrics,
    ) {
        fillPaint.color = color
        // Bars align to the start edge of the main block: mainLeft plus pad in LTR, or mainRight
        // minus pad minus width in RTL.
        val left = if (metrics.isRtl) {
            metrics.mainRight - pad - width
        } else {
            metrics.mainLeft + pad
        }
        rect.set(left, top, left + width, top + height)
        canvas.drawRoundRect(
            rect,
            radius,
            radius,
            fillPaint,
        )
    }

    fun layoutGeometry(): Boolean {
        val inset = baseInset
        val contentLeft = inset
        val contentTop = inset
        val contentRight = width - inset
        val contentBottom = height - inset
        // Returns false and leaves geometry untouched when the insets leave no positive width or
        // height.
        if (contentRight <= contentLeft || contentBottom <= contentTop) {
            return false
        }
        // Worked example at density 1 in a 217 by 217 view: the inset is 8.5 and the content is
        // 200 by 200. That gives topHeight 40, gap 8, topRadius 16, blockRadius 12 and sideWidth
        // 40. In LTR the side block covers 8.5 to 48.5 and the main block 56.5 to 208.5, and the
        // main area is 152 by 152.
        val contentWidth = contentRight - contentLeft
        val contentHeight = contentBottom - contentTop
        val topHeight = contentHeight * 0.20f
        val contentMin = min(contentWidth, contentHeight)
        val blockGap = contentMin * 0.04f
        val topRadius = contentMin * 0.08f
        val blockRadius = contentMin * 0.06f
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val mainTop = contentTop + topHeight + blockGap
        val sideWidth = contentWidth * 0.20f
        val sideLeft: Float
        val sideRight: Float
        val mainLeft: Float
        val mainRight: Float
        // In RTL the side block moves to the content's right edge and the main block takes the
        // left, with the gap kept between them.
        if (isRtl) {
            sideLeft = contentRight - sideWidth
            sideRight = contentRight
            mainLeft = contentLeft
            mainRight = sideLeft - blockGap
        } else {
            sideLeft = contentLeft
            sideRight = contentLeft + sideWidth
            mainLeft = sideRight + blockGap
            mainRight = contentRight
        }

        geometry.left = contentLeft
        geometry.top = contentTop
        geometry.right = contentRight
        geometry.bottom = contentBottom
        geometry.topHeight = topHeight
        geometry.topRadius = topRadius
        geometry.blockRadius = blockRadius
        geometry.sideLeft = sideLeft
        geometry.sideRight = sideRight
        geometry.mainLeft = mainLeft
        geometry.mainRight = mainRight
        geometry.mainWidth = mainRight - mainLeft
        geometry.mainHeight = contentBottom - mainTop
        geometry.isRtl = isRtl
        return true
    }

    private val medalDrawable: Drawable?
        get() = medalDrawableLazy.value

    companion object {
        /**
         * Each value is a dp amount times ScreenInfo density plus 0.5. At density 1 the base inset
         * is 8.5 and the card radius is 17.
         */
        private val baseInset = 8f * ScreenInfo.instance.density + 0.5f
        private val CARD_RADIUS = baseInset * 2
        private val STROKE_WIDTH = 2f * ScreenInfo.instance.density + 0.5f
        private val BORDER_INSET = 1f * ScreenInfo.instance.density + 0.5f
        private val MEDAL_OFFSET = 4f * ScreenInfo.instance.density + 0.5f
    }

    // RatioCardView 的默认比例描述。
    override var ratio: Float? = 1f
    override var basedOn: Int? = 1
}
