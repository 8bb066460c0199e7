/*
 * Sets up the edit screen's toolbar as the activity's action bar, handles its menu, and hides or
 * shows the top bar as the text view scrolls. restoreState registers the toolbar, the menu
 * callback, and the margin tracker, then builds one BarHider. Each visibility change of that hider
 * animates the text view's height offset to match the bar. The auto-hide preference decides
 * whether the bar stays put. Resume, search-mode changes, and keyboard openings re-show the bar
 * and reapply that preference.
 */
package core.writer.activity.edit.bar

import ime.LayoutStatus
import ime.StatusListener
import screen.Screens
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import core.writer.R
import core.writer.activity.edit.AbsEditComp
import core.writer.widget.CoreBar
import prefs.LockPrefs
import actions.SearchAction
import panel.SearchComp
import dialogs.Dialogs
import menus.ToolbarMenu
import bars.BarAnimator
import bars.BarHider
import contexts.AppContexts
import tracker.ToolbarTracker
import features.Tagged
import search.SearchBar
import states.Stateful

class EditTopBarComp : AbsEditComp(), Tagged, Stateful, StatusListener {
    private val topBarContainer: ViewGroup by bindView(R.id.container_edit_topbar)
    private val toolbar: CoreBar by bindView(R.id.topBar_edit)

    private var barHider: BarHider? = null

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)

        findBaseActivity().setSupportActionBar(toolbar)
        findBaseActivity().menuController.callback = this
        // Clears the title so the toolbar shows none.
        findBaseActivity().setTitle(null)

        // The navigation button opens the search panel.
        toolbar.setNavigationOnClickListener {
            getState()[SearchComp::class.java].open()
        }

        ToolbarMenu.instance().bind(this, toolbar)

        ToolbarTracker.attach(toolbar)
                .also { t -> t.setMarginAdjuster(this::adjustTopMargin) }
                .refresh()

        initBarHider()
    }

    private fun initBarHider() {
        // hide top bar
        if (barHider != null) return

        val barHeight = AppContexts.get().dimenPixels(R.dimen.toolbar_height_small)
        BarHider(topBarContainer).also { t ->
            barHider = t
            t.setAutoHide(true)
            t.setDelay(100)
            // Starts the view offset at the full bar height to match an initially shown bar. It
            // passes false, unlike the later visibility call.
            state2.viewOpt.animateHeight(barHeight, false)
            t.setVisibilityListener(object : BarHider.VisibilityListener {
                override fun onStateChanged(show: Boolean) {} // unused

                override fun onVisibilityChanged(show: Boolean) {
                    // A shown bar gives barHeight and a hidden bar gives 0.
                    val height = if (show) barHeight else 0
                    state2.viewOpt.animateHeight(height)
                }
            })

            val viewOpt = state2.viewOpt
            // Whenever the view scrolls while it is not shown, the bar is forced back into view.
            state2.viewOpt.addScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!viewOpt.isShown) {
                        t.show() // show edit bar if view is not visible
                    }
                }
            })
            // Hands scroll events to the hider's own handler so scrolling can move the bar.
            state2.viewOpt.addScrollListener(t.scrollHandler().listener())

            // init
            if (!LockPrefs.get().isBarAutoHidden) {
                // With auto-hide off, the bar is shown and setShown(false) is applied, the same
                // pair used on resume and in search mode.
                t.show()
                t.setShown(false)
            }
        }
    }

    override fun onResume2() {
        val hider = barHider ?: return
        hider.show()
        // On each resume the bar is shown first, then setShown receives the auto-hide preference.
        hider.setShown(LockPrefs.get().isBarAutoHidden)
    }

    override fun onLayoutStatusChanged(status: LayoutStatus) {
        // Only a keyboard opening with auto-hide on changes anything; the bar animator's duration
        // is then set to 200.
        val isReanimate = status.isOpen && LockPrefs.get().isBarAutoHidden
        if (isReanimate) {
            val state = barHider?.state
            if (state is BarAnimator) state.setDuration(200)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(R.menu.edit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit_menu -> {
                // Search mode 1 is set before the SearchAction dialog opens.
                getState()[SearchBar::class.java].setSearchMode(1)
                Dialogs.create(SearchAction()).showIn(findActivity())
                true
            }

            R.id.action_edit_search -> {
                getState()[SearchBar::class.java].toggle()
                true
            }

            else -> false
        }
    }

    override fun onSearchModeChanged(active: Boolean) {
        val hider = barHider ?: return
        hider.show()
        if (!LockPrefs.get().isBarAutoHidden) {
            hider.setShown(false)
        } else {
            // With auto-hide on, setShown gets the inverse of the search state: false while search
            // is active, true once it ends.
            hider.setShown(!active)
        }
    }

    /**
     * Tablets get no top margin. Phones, and the case where no activity is found, keep the
     * tracker's value; for example, a margin of 48 returns 48 on a phone and 0 on a tablet.
     */
    private fun adjustTopMargin(margin: Int): Int {
        val activity = findActivity()
        val isTablet = activity != null && Screens.isTablet(activity)
        return if (isTablet) 0 else margin
    }

    companion object
}
