/*
 * Shows an anchored popup whose content is wrapped in a rounded CardView on the first show(),
 * centred inside a transparent frame with padding on every side. The init block turns off clipping
 * and keyboard handling, and onPositionerSet shifts the popup down by twice the padding. show()
 * swaps contentView for the frame before handing off to the base class. The frame is built only
 * while container is null, so later shows reuse it. Drag-outside dismissal is attached at that
 * same moment, and the dismiss listener then calls callback.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.cardview.widget.CardView

class CardPopupWindow : AnchoredPopup() {
    
    lateinit var card: CardView
    var container : FrameLayout? = null

    init {
        setAnimationStyle(Theme.alertTheme)
        isClippingEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setIsClippedToScreen(false)
        }
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    private fun setupDismissHandling() {
        val helper = DragDismissHelper(DragDismissHelper.Mode.DRAG_OUTSIDE)
        helper.setDismissOnDrag(true)
        helper.setHapticFeedback(false)
        helper.attach(contentView, CardDismissListener(this))

        helper.setOnDismissListener(PopupEventListener())
    }

    override fun onPositionerSet(positioner: PopupPositioner) {
        super.onPositionerSet(positioner)

        // shl(1) doubles the padding: at density 2, padding is 32 px, so offsetY becomes gap + 64.
        positioner.offsetY = positioner.gap + padding.shl(1)
    }

    override fun show(view: View) {
        val placeholder = container
        if (placeholder == null) {
            val content = contentView
            if (content == null) {
                Errors.fail("ContentView is required to be set before show()")
                return
            }

            content.detachFromParent()
            contentView = null
            card = CardView(view.context)

            // If the theme has no card background colour, the error is reported and show() returns
            // before the popup is displayed.
            val color =
                resolveColor(view.context, Attrs.cardBackgroundColor)
                    ?: return reportError(themeContextOf(view.context), Attrs.cardBackgroundColor)

            card.setCardBackgroundColor(color)
            card.cardElevation = padding / 2f
            card.radius = padding.toFloat()
            card.addView(content)
            // Screen width in pixels, rounded, capped at maxWidth: a 400 dp screen at density 2
            // gives 800 px, under the 960 px cap.
            val dialogWidth = (ScreenDimens.dimens().screenWidthDp * ScreenDimens.dimens().density + 0.5f)
                .toInt().coerceAtMost(maxWidth)
            val dialogHeight = maxHeight

            width = dialogWidth
            height = dialogHeight

            val frame = FrameLayout(view.context).also { container = it}
            val lp = FrameLayout.LayoutParams(dialogWidth - padding - padding,
                                          dialogHeight - padding - padding)
            lp.gravity = Gravity.CENTER
            // This full-size view gives the frame the popup's width and height, while the card
            // sits inset by padding on each side.
            val dummy = View(view.context)
            val dummyLp = FrameLayout.LayoutParams(dialogWidth, dialogHeight)
            frame.addView(dummy, dummyLp)
            frame.addView(card, lp)
            contentView = frame

            setupDismissHandling()
        }

        super.show(view)
    }

    inner class PopupEventListener : PopupListenerBase() {
        override fun onShow() {
            super.onShow()
            Analytics.logPopupShown(this@CardPopupWindow)
        }

        override fun onDismiss() {
            super.onDismiss()
            callback?.invoke()
        }
    }

    var callback : Function0<Unit>? = null

    companion object {
        val maxWidth = (480f * ScreenDimens.dimens().density + 0.5f).toInt()
        val maxHeight = (96f * ScreenDimens.dimens().density + 0.5f).toInt()
        val padding = (16f * ScreenDimens.dimens().density + 0.5f).toInt()
    }
}
