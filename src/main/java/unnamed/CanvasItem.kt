/*
 * Base for items drawn onto a Canvas with a shared Paint and an optional width.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint

abstract class CanvasItem @JvmOverloads constructor(
	var width: Int? = null
) {

	var tag: Any? = null

	open fun reset() {}

	abstract fun draw(canvas: Canvas, paint: Paint, index: Int, width: Int)
}
