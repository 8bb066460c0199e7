/*
 * Base for editor components shown in a sliding side menu. restoreState wires the menu's open and
 * close callbacks, caps the menu width, registers on the activity event bus and attaches to the
 * view state. A back press closes an open menu first. prepareSave asks the editor to save and then
 * runs the SaveAction component.
 */
package core.writer.activity.edit.nav

import android.annotation.SuppressLint
import android.os.Parcelable
import core.writer.R
import core.writer.activity.edit.AbsEditComp
import core.writer.widget.sliding.SlidingMenu
import e7.Screen
import h9.NavListener
import h9.SaveAction
import mc.AppContexts
import mb.EditMode
import w8.DataEvent
import wb.BackHandler
import y8.Titled
import z6.MenuHost

abstract class EditNavComp : AbsEditComp(), SlidingMenu.OnOpenedListener, SlidingMenu.OnClosedListener, MenuHost, NavListener, BackHandler, Titled {

    private val slidingMenu: SlidingMenu by bindView(R.id.slidingMenu_edit)

    @SuppressLint("ClickableViewAccessibility")
    override fun restoreState(savedInstanceState: Parcelable?) {
        super.restoreState(savedInstanceState)

        slidingMenu.setOnOpenedListener(this)
        slidingMenu.setOnClosedListener(this)

        val navWidth: Float = AppContexts.instance().getDimension(R.dimen.EditActivity_nav_width)
        // For example, a screen width of 1000 gives a cap of 800, so a nav width of 900 is cut to
        // 800; narrower widths keep the dimension resource value.
        val screenWidth: Float = Screen.width() * 0.8f

        // Keep the menu from covering more than 80% of the screen
        if (navWidth > screenWidth) {
            slidingMenu.setBehindWidth(screenWidth.toInt())
        }

        requireBaseActivity().eventBus.register(this, 2L)
        state.viewOpt.attach(this)
    }

    override fun isMenuOpen(): Boolean {
        return slidingMenu.isOpened()
    }

    override fun openMenu() {
        slidingMenu.open()
    }

    open fun closeMenu() {
        slidingMenu.close()
    }

    override fun onOpened() {}

    override fun onModeChanged(mode: EditMode) {}

    override fun onBackPressed(): Boolean {
        if (slidingMenu.isOpened()) {
            slidingMenu.close()
            // Returning true reports the back press as handled; false leaves it to other handlers.
            return true
        }
        return false
    }

    override fun title(): String? {
        if (slidingMenu.isOpened()) {
            return "Sliding menu showing"
        }
        return null
    }

    fun isSlidingMenuOpen(): Boolean {
        return slidingMenu.isSlidingOpen()
    }

    override fun setMenuEnabled(enabled: Boolean) {
        slidingMenu.setSlidingEnabled(enabled)
    }

    override fun prepareSave() {
        editor.requestSave(DataEvent.REQUEST_SAVE)
        components.get(SaveAction::class.java).save()
    }
}
