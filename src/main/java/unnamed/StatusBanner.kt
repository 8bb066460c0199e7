/*
 * Styles and shows a tip popup as a colored status banner. applyStyle and showMessage resolve
 * theme colors for the arrow drawable and the text, and stop through IllegalStates2.throwState
 * when a color attribute cannot be resolved. showMessage sets the message and aligns the popup to
 * the end. It ties the popup to owner's lifecycle with the given duration when an owner is passed,
 * then shows it at the anchor view.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import core.kit.CoreApp

class StatusBanner : TipPopup() {
    fun applyStyle() {
        // With no anchor view available here, the text view's context supplies the theme for color
        // lookup.
        val context = getTextView(CoreApp.context).context
        val bgColor = IconResolver.resolveColor(context, ResourceIds12.altBannerColor)
        if (bgColor != null) {
            arrowDrawable.apply {
                setColor(bgColor.toInt())
                setStrokeColor(bgColor.toInt())
            }
        } else {
            IllegalStates2.throwState(
                    ReflectUtils.describeObject(context),
                    ResourceIds12.altBannerColor
            )
            return
        }

        getTextView(CoreApp.context).setTextColor(Color.WHITE)
    }

    fun showMessage(owner: LifecycleOwner?, view: View, message: Int, duration: Long = 4000L) {
        val drawable = arrowDrawable
        val context = view.context
        val bgColor = IconResolver.resolveColor(context, ResourceIds12.bannerColor)
        if (bgColor != null) {
            drawable.setColor(bgColor.toInt())
        } else {
            IllegalStates2.throwState(
                    ReflectUtils.describeObject(context),
                    ResourceIds12.bannerColor
            )
            return
        }
        val context2 = view.context
        val fgColor = IconResolver.resolveColor(context2, ResourceIds12.bannerTextColor)
        if (fgColor != null) {
            // The text color is resolved from the anchor view's context but applied to the text
            // view obtained from the app context.
            getTextView(CoreApp.context).setTextColor(fgColor.toInt())
        } else {
            IllegalStates2.throwState(
                    ReflectUtils.describeObject(context2),
                    ResourceIds12.bannerTextColor
            )
            return
        }
        getTextView(CoreApp.context).setText(message)
        positioner().verticalAlign = Alignment.END
        if (owner != null) {
            PopupLifecycleBinder.bindToLifecycle(this, owner, duration)
        }
        showAtAnchor(view)
    }

    companion object
}
