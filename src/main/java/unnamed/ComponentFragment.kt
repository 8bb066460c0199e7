package unnamed

import android.content.res.Configuration
import android.view.View

/**
 * Fragment that has an [Editor].
 */
abstract class ComponentFragment : Router() {
    /**
     * The active [Editor] component.
     */
    lateinit var comp: Editor

    open fun onShown() {}

    open fun onHidden() {}

    open fun showDefaultPanel(): Boolean {
        // Already on the default panel: returns false so the caller treats the request as
        // unhandled.
        if (this is DefaultPanel) {
            return false
        }
        navigate(DefaultPanel::class.java, null, true)
        return true
    }

    open fun onItemClick(view: View, item: AdItem): Boolean {
        return false
    }

    open fun onItemLongClick(view: View, item: AdItem): Boolean {
        return false
    }

    open fun onConfigChanged(configuration: Configuration) {
    }

    open fun handleBack(): Boolean {
        return false
    }

    open fun onModeChanged(mode: Int) {
    }

    fun hideStatus(): Boolean {
        val statusHolder =
            comp.events().find(Showable::class.java)
                .status
        // When a status is showing, the cursor is hidden and the status is pushed to
        // KeyboardToolsFragment. Returning true means the event was consumed; otherwise nothing
        // changes.
        if (statusHolder != null && statusHolder.isShowing) {
            comp.editor().cursorOpt.hide()
            push(
                KeyboardToolsFragment::class.java,
                statusHolder
            )
            return true
        }
        return false
    }

    /**
     * Adjusts layout and position for status dialog state.
     */
    open fun updateStatusInsets(statusInfo: ViewState) {
        val provider: KeyboardMarginProvider = comp.events().find(Showable::class.java)
        val innerView = statusInfo.height()
        // The bottom inset is derived from the status height, so it follows the status size.
        val insetBottom = provider.getInsetBottom(innerView)

        // The showing flag is passed along so the editor view can be laid out for both states.
        bottomMaskable.applyInsets(
            this.comp.editor().viewOpt,
            innerView,
            insetBottom,
            statusInfo.isShowing
        )
    }
}
