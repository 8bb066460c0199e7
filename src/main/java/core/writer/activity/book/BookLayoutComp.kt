/*
 * Switches the book screen between layout modes stored in LockPrefs and forwards sort, toggle and
 * back-press actions to the LayoutOperator child matching the current mode. The switcher button
 * moves to the next mode, saves it and marks only the matching operator as checked. getLayoutOp
 * caches the last matched operator and looks it up again when the mode changes.
 */
package core.writer.activity.book

import android.os.Parcelable
import android.widget.ImageButton
import core.writer.R
import eb.LockPrefs
import fb.LayoutMode
import fb.SortMode
import g8.BottomMenu
import mc.AppContexts
import s7.LayoutOperator
import s7.Sortable
import z6.BackPressHandler
import z6.LayoutOwner

class BookLayoutComp : AbsBookComp(), Sortable, BackPressHandler {

    /**
     * Cache for getLayoutOp; it is valid only while its mode equals the requested mode.
     */
    private var currentLayoutOp: LayoutOperator? = null

    private val layoutSwitcher: ImageButton by bindClick(R.id.imageButton_book_layout) {
        // Each tap saves the next mode first so that getLayoutOp and later restores use it.
        val nextLayoutMode = LockPrefs.get().layoutMode.next()
        LockPrefs.get().layoutMode = nextLayoutMode
        applyLayoutMode(nextLayoutMode)
    }

    override fun restoreState(bundle: Parcelable) {
        super.restoreState(bundle)
        (findActivity() as? LayoutOwner)?.layoutState?.update(this, 1L)
        applyLayoutMode(LockPrefs.get().layoutMode, animate = true)
    }

    override fun showSortMenu() {
        val layoutOp = getLayoutOp()
        // Calling again while the operator is open closes it instead of showing the menu.
        if (layoutOp.isShowing) {
            layoutOp.close()
            return
        }

        val dirSort = AppContexts.get().getString(R.string.dir_sort)
        val fileSort = AppContexts.get().getString(R.string.file_sort)
        val menus = listOf(dirSort, fileSort)
        val menu = BottomMenu().items(menus)
        menu.onItemClick { _, it ->
            when (it) {
                dirSort -> {
                    // Either choice switches the saved sort mode to manual before reordering.
                    LockPrefs.get().sortMode = SortMode.MANUAL_SORT
                    layoutOp.sortByDirectory()
                }
                fileSort -> {
                    LockPrefs.get().sortMode = SortMode.MANUAL_SORT
                    layoutOp.sortByFile()
                }
            }
        }
        menu.title(R.string.manual_sort).show(findActivity())
    }

    override fun onBackPressed(): Boolean {
        val layoutOp = getLayoutOp()
        // An open operator takes the back press and closes; otherwise the press passes on.
        if (layoutOp.isShowing) {
            layoutOp.close()
            return true
        }
        return false
    }

    override fun toggleLayout() {
        getLayoutOp().toggle()
    }

    private fun applyLayoutMode(mode: LayoutMode, animate: Boolean = false) {
        getState().children(LayoutOperator::class.java).forEach {
            // Exactly the operators whose mode matches are checked and all others unchecked;
            // animation is used only on restore.
            it.setChecked(it.mode == mode, animate)
        }
        val nextLayoutMode = mode.next()
        // The button shows the icon of the mode a tap will switch to, not the current one.
        layoutSwitcher.setImageResource(nextLayoutMode.iconRes())
    }

    private fun getLayoutOp(mode: LayoutMode = LockPrefs.get().layoutMode): LayoutOperator {
        val currentLayoutOp = currentLayoutOp
        if (currentLayoutOp != null && currentLayoutOp.mode == mode) {
            return currentLayoutOp
        }

        // Throws when no child operator has the requested mode; the cache is updated only on a
        // match.
        return getState()
            .children(LayoutOperator::class.java)
            .find { it.mode == mode }
            .also { this.currentLayoutOp = it }
            ?: throw IllegalStateException("Failed to failed matched layout operator")
    }
}
