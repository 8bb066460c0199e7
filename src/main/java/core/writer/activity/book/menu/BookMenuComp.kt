/*
 * Handles the book screen's toolbar menu: it inflates the book menu and routes its three items to
 * a search dialog, the registered manual sort action, or a menu dialog. It registers itself on the
 * activity event bus whenever state is restored.
 */
package core.writer.activity.book.menu

import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import core.writer.R
import core.writer.activity.book.AbsBookComp
import dialog.DialogFactory
import display.DisplayState.Mode
import menus.MenuDialog
import panels.Panels
import search.SearchFactory
import sort.SortAction
import toolbar.ToolbarListener

class BookMenuComp : AbsBookComp(), ToolbarListener {

    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)
        requireBaseActivity().eventBus.register(this)
    }

    /**
     * Returns true only for the three handled ids and false for any other id, leaving that item
     * unconsumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuId = item.itemId
        when (menuId) {
            R.id.action_book_search -> {
                showSearchDialog()
            }

            R.id.action_book_manualSort -> {
                getState().registered(SortAction::class.java).show()
            }

            R.id.action_book_menu -> {
                showMenuDialog()
            }

            else -> return false
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Boolean {
        requireBaseActivity().menuInflater.inflate(R.menu.book, menu)
        return true
    }

    fun showMenuDialog() {
        DialogFactory.create(MenuDialog()).show(findActivity())
    }

    fun showSearchDialog() {
        SearchFactory.create(getBookStore().book).show(requireBaseActivity())

        // After the search dialog is shown, the panels are set invisible for Mode.SHOW.
        Panels.get().setVisible(Mode.SHOW, false)
    }
}
