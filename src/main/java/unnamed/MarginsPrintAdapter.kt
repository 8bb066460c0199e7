/*
 * Wraps another page renderer to draw it inside margins without scaling it. Attributes can first
 * be rewritten by a modifier, installed by setMargins, and both countPages and drawPage use the
 * rewritten attributes. drawPage converts the margins from mils to pixels, shifts and clips the
 * canvas so the delegate draws only in the content area, then restores the canvas. It then lets an
 * optional page drawer, installed by setPageScale, draw over the full canvas with the margin
 * rectangle.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RectF
import android.print.PrintAttributes

/**
 * 实现边距(不进行缩放)和缩放
 */
internal class MarginsPrintAdapter(
  private val delegate: PrintPageRenderer
) : PrintPageRenderer {

  /**
   * One rectangle is reused and overwritten by every drawPage call, and the lazy value is not
   * guarded for concurrent first access.
   */
  private val marginRectLazy: Lazy<RectF> = lazy(LazyThreadSafetyMode.NONE, ::newRectF)

  private var attributesModifier: AttributesModifier? = null
  private var pageDrawer: PageDrawer? = null

  /**
   * An existing PagePrintAdapter is updated in place. Any other drawer, or none, is replaced by a
   * new one.
   */
  fun setPageScale(pageNumber: Int = 16) {
    val v = pageDrawer
    if (v is PagePrintAdapter) {
      v.pageNumber = pageNumber
    } else {
      pageDrawer = PagePrintAdapter(pageNumber)
    }
  }

  private fun newRectF(): RectF {
    return RectF()
  }

  fun getPageDrawer() = pageDrawer

  fun getDelegate() = delegate

  fun getMarginRect() = marginRectLazy.value

  override fun clear() {
    super.clear()
  }

  override fun drawPage(
    attributes: PrintAttributes,
    canvas: Canvas,
    start: Int, end: Int
  ) {
    val modAttr = attributesModifier?.modifyAttributes(attributes) ?: attributes

    val mediaSize = modAttr.mediaSize
    val minMargins = modAttr.minMargins
    // A missing size, missing margins or all-zero margins leaves the canvas untouched, and the
    // page drawer is then skipped as well.
    if (minMargins == null || mediaSize == null || minMargins.leftMils == 0 && minMargins.topMils == 0 && minMargins.rightMils == 0 && minMargins.bottomMils == 0) {
      // 没有边距, 无需裁切
      delegate.drawPage(modAttr, canvas, start, end)
      return
    }

    val widthMils = mediaSize.widthMils // 页宽
    val leftMils = minMargins.leftMils // 左边距
    val topMils = minMargins.topMils // 上边距
    val rightMils = minMargins.rightMils // 右边距

    val widthPx = canvas.clipBounds.width()
    val heightPx = canvas.clipBounds.height()
    getMarginRect().also {
      // All four edges use the horizontal pixels-per-mil ratio. For example, 850 px over 8500 mils
      // gives 0.1, so a 500-mil margin becomes 50 px.
      it.left = leftMils * widthPx.toFloat() / widthMils.toFloat()
      it.top = topMils * widthPx.toFloat() / widthMils.toFloat()
      it.right = rightMils * widthPx.toFloat() / widthMils.toFloat()
      it.bottom = minMargins.bottomMils * widthPx.toFloat() / widthMils.toFloat()
    }
    val contentWidth = widthPx - getMarginRect().left - getMarginRect().right
    val contentHeight = heightPx - getMarginRect().top - getMarginRect().bottom

    // Saving and restoring keeps the translation and clip from reaching the page drawer below,
    // which works in full-canvas coordinates.
    val saveCount = canvas.save()
    try {
      canvas.translate(getMarginRect().left, getMarginRect().top)
      canvas.clipRect(0f, 0f, contentWidth, contentHeight)
      delegate.drawPage(modAttr, canvas, start, end)
    } finally {
      canvas.restoreToCount(saveCount)
    }
    val drawer = pageDrawer
    // The identity check runs the drawer only when the modifier returned a different object. A
    // null from the modifier falls back to the original attributes, so the drawer is skipped.
    if (modAttr !== attributes && drawer != null) {
      drawer.drawPage(modAttr, canvas, getMarginRect(), start, end)
    }
  }

  override fun countPages(attributes: PrintAttributes): Int {
    val modAttr = attributesModifier?.modifyAttributes(attributes) ?: attributes
    return delegate.countPages(modAttr)
  }

  /**
   * 修改边距
   */
  fun setMargins(margins: PrintAttributes.Margins) {
    val v = attributesModifier
    if (v is MinMarginsModifier) {
      v.setMargins(margins)
    } else {
      attributesModifier = MinMarginsModifier(margins)
    }
  }

  interface PageDrawer {
    fun drawPage(attributes: PrintAttributes, canvas: Canvas, marginRect: RectF, start: Int, end: Int)
  }

  interface AttributesModifier {
    /**
     * Returning null means the original attributes are used unchanged.
     */
    fun modifyAttributes(attributes: PrintAttributes): PrintAttributes?
  }

  companion object {}

}
