package unnamed

import android.content.res.Configuration
import android.view.View

/**
 * Fragment that has an [Editor].
 */
abstract class ComponentFragment : Router() {
    /**
     * The toolbar part this state belongs to.
     */
    lateinit var comp: UndoBarFragment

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

    open fun onItemClick(view: View, item: ActionType): Boolean {
        return false
    }

    open fun onItemLongClick(view: View, item: ActionType): Boolean {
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
            comp.events().findComponent(Showable::class.java)
                ?.status
        // When a status is showing, the cursor is kept in view above it and the keyboard toolbar
        // takes over with that status; the event is consumed. Otherwise nothing changes.
        if (statusHolder != null && statusHolder.isShowing) {
            comp.events.cursorOpt.scheduleScrollToCursor(null)
            navigate(KeyboardToolsFragment::class.java, statusHolder, false)
            return true
        }
        return false
    }

    /**
     * Adjusts layout and position for status dialog state.
     */
    open fun updateStatusInsets(statusInfo: ViewState) {
        val provider: KeyboardMarginProvider = comp.events().requireComponent(Showable::class.java)
        val innerView = statusInfo.overlapHeight
        // The bottom inset is derived from the status height, so it follows the status size.
        val insetBottom = provider.getRecordedKeyboardMargin(innerView)

        // The showing flag is passed along so the editor view can be laid out for both states.
        BottomMaskable.adjustBottomMaskDefault(
            this.comp.events.viewOpt,
            innerView,
            insetBottom,
            statusInfo.isShowing, false, 8, null
        )
    }
}
