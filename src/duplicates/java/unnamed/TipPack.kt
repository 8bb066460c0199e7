/*
 * Holds the settings for one tip popup: icon, title, message, button and right icon, each given as
 * a resource id or a direct value, plus callbacks, dismiss flags and an optional dismiss delay.
 * withButton and withClickCallback change this instance and return it, so calls can be chained.
 * createDialog returns null when there is no activity. Otherwise showDialog asks the factory of
 * TipManager.current() to build a ContentAlignment from this pack, attaches it to the activity and
 * returns it.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity

data class TipPack(
    var iconRes: Int? = null,
    var icon: Drawable? = null,
    var iconTintRes: Int? = null,
    var iconTintAttr: Int? = null,
    var titleRes: Int? = null,
    var title: CharSequence? = null,
    var messageRes: Int? = null,
    var message: CharSequence? = null,
    var buttonRes: Int? = null,
    var button: CharSequence? = null,
    var buttonCallback: (() -> Unit)? = null,
    var dismissOnButtonClick: Boolean = true,
    var rightIcon: Drawable? = null,
    var rightIconRes: Int? = null,
    var dismissDelay: Long? = null,
    var clickCallback: (() -> Unit)? = null,
    var dismissOnClick: Boolean = true
) {

    fun createDialog(activity: FragmentActivity?): ContentAlignment? {
        if (activity == null) {
            return null
        }
        return showDialog(activity)
    }

    fun withButton(buttonRes: Int?, buttonCallback: (() -> Unit)?): TipPack {
        this.buttonRes = buttonRes
        this.buttonCallback = buttonCallback
        return this;
    }

    fun withClickCallback(clickCallback: (() -> Unit)?): TipPack {
        this.clickCallback = clickCallback
        return this;
    }

    /**
     * Hands off to Errors3.fail when there is no current TipManager or when it supplies no
     * tipFactory, so buildDialog and showDialog depend on a factory being registered.
     */
    fun requireFactory(): FragmentDelegateFactory {
        val host = TipManager.current()
        val factory = host?.tipFactory()

        return factory ?: Errors3.fail("Required value was null.")
    }

    fun buildDialog(activity: FragmentActivity): ContentAlignment {
        return requireFactory().createDelegate(this, activity)
    }

    fun showDialog(activity: FragmentActivity): ContentAlignment {
        val dialog = buildDialog(activity)
        dialog.attachTo(activity)
        return dialog
    }
}
