/*
 * Sealed base of drawing helpers tied to an ImageDrawable. attach or setOwner must run before
 * getOwner or getPaint, since the lateinit owner otherwise throws. The default hooks draw nothing
 * and handle nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

sealed class OwnedDrawable : Router() {
    private lateinit var owner: ImageDrawable
    open fun draw(canvas: Canvas, imageDrawableView: Rect) {}
    open fun initialize() {
        bind(Provider4::class.java, replace = true)
    }

    open fun canHandle(data: Any, url: String): Boolean = false
    open fun canHandleBitmap(value: Any, bitmap: Bitmap): Boolean {
        return false
    }

    fun setOwner(owner: ImageDrawable) {
        this.owner = owner
    }

    fun getOwner(): ImageDrawable = owner

    open fun attach(imageDrawable: ImageDrawable) {
        setOwner(imageDrawable)
    }

    open fun detach() {}
    fun getPaint(): Paint = owner.createPaint2()
}
