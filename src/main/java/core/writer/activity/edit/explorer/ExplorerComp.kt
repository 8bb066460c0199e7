/*
 * Hosts a two-item ViewPager whose second item holds a container of Page views under a
 * NavigationBar. The first time scrolling settles on the second item, addFirstPage builds the bar
 * and the start page. It then restores saved pages, opens a default label, or shows the start
 * page. Pages come from PageLabel.open and are tracked by PageStateManager. They are saved in the
 * Bundle under "current_index" and "page_states". The shown page is active only while the
 * component is resumed and the second item is selected.
 */
package core.writer.activity.edit.explorer

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import backpress.BackHandler
import binding.ViewBinder
import core.writer.R
import core.writer.activity.edit.AbsEditComp
import core.writer.widget.StaticViewPager
import editmode.EditMode
import labels.DefaultLabel
import observers.ModeAware
import pages.Page
import pages.PageHost
import pages.PageLabel
import pages.PageModel
import pages.PageNavigator
import pages.PageStateManager
import prefs.LockPrefs
import routing.Router
import startpage.StartPage
import startpage.StartPageLabel
import tabs.StartTabs
import utils.ViewUtils
import viewtools.ViewTools

class ExplorerComp : AbsEditComp(), PageHost,
    ViewPager.OnPageChangeListener,
    BackHandler,
    ModeAware {
    /**
     * The page most recently shown by showPage, or null before any show or after it is removed.
     */
    private var currentPage: Page? = null
    /**
     * Nothing here reassigns it, so isSavedStateEnabled returns true.
     */
    private var interceptsBack = true
    /**
     * Built on first read of pageInstance with no synchronization, so reads must stay on one
     * thread.
     */
    private val pageLazy = lazy(LazyThreadSafetyMode.NONE, PageFactory)
    /**
     * Index read from saved state, -1 when absent. It picks which restored page addFirstPage
     * shows.
     */
    private var pendingIndex = -1

    private val stateManagerLazy = lazy(LazyThreadSafetyMode.NONE, StateManagerFactory)
    /**
     * Whether this is initialized is what hasStartPage reports, so it marks addFirstPage as done.
     */
    private lateinit var startPage: StartPage
    private var resumed = false
    /**
     * Set when a scroll starts while the progress bar is invisible.
     */
    private var scrollStartTime: Long? = null
    /**
     * Assigned in addFirstPage, and showPage reads bar.height, so pages can only be shown after
     * addFirstPage.
     */
    lateinit var bar: NavigationBar
    private var scrollState: Int? = null

    val container: ViewGroup by ViewBinder.bind(this, R.id.container_edit_explorer)

    private val pageInstance: PageModel
        get() = pageLazy.value

    val progressBar: ProgressBar by ViewBinder.bind(this, R.id.progressBar_edit_explorer)

    private val stateManager: PageStateManager
        get() = stateManagerLazy.value

    private val viewPager: StaticViewPager by ViewBinder.bind(this, R.id.viewPager_edit)

    override fun onDestroy() {
        super.onDestroy()
        // Saves pages after super has run, and only once a start page exists.
        savePages()
    }

    fun goToFirstPage() {
        // Item 0 is the start item, and item 1 is the page container.
        viewPager.setCurrentItem(0, true)
    }

    override fun goToSecondPage() {
        viewPager.setCurrentItem(1, true)
    }

    override fun isStartPageSelected(): Boolean {
        return viewPager.currentItem == 0
    }

    fun isSecondPageSelected(): Boolean {
        return viewPager.currentItem == 1
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // The flag passed is not used. notifyActiveChanged recomputes activity from resumed and
        // the selected item.
        notifyActiveChanged(false)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        notifyActiveChanged(true)
    }

    fun addFirstPage() {
        // The start-page check makes repeated calls, such as on every idle scroll on item 1,
        // return early.
        if (hasStartPage() || isActivityFinishing) return

        val bubblesLayout = container
        ViewTools.create(bubblesLayout).run {
            init()
            session.start()
        }

        // Falls back to an inflater from the container's context when there is no activity.
        val navigationBarLayoutInflater =
            activity?.layoutInflater ?: LayoutInflater.from(container.context)
        bar =
            NavigationBar.Factory.create(navigationBarLayoutInflater, container)
        // The bar goes in at index 0. Page views get a top margin of bar.height so they start
        // below it.
        container.addView(
            bar.view,
            0,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bar.height
            )
        )

        bar.setOnClickListener { refreshCurrentPage() }
        bar.setCallback(this)

        startPage = StartPage(pageInstance).apply { setLabel(StartPageLabel()) }
        startPage.attachTo(this)

        // A null or empty list means a fresh start. Otherwise saved pages replace the start flow.
        val restoredStates = restorePageStates()
        if (restoredStates.isNullOrEmpty()) {
            // With animation on, the default label is opened. Otherwise the start page is shown
            // directly. Either way the progress bar hides on the next animation frame.
            if (LockPrefs.get().isAnimationEnabled) {
                openLabel(DefaultLabel())
                container.postOnAnimation {
                    progressBar.visibility = View.GONE
                    resetScrollTime()
                }
            } else {
                showPage(startPage).postOnAnimation {
                    progressBar.visibility = View.GONE
                    resetScrollTime()
                }
            }
        } else {
            // A pendingIndex of -1 or one past the end gives null from getOrNull, so the first
            // restored page is shown.
            val page = restoredStates.getOrNull(pendingIndex) ?: restoredStates.first()
            // Each restored page is attached before being handed to the manager and shown.
            for (restoredState in restoredStates) {
                restoredState.attachTo(this)
            }
            stateManager.setPages(restoredStates)
            showPage(page)
                .postOnAnimation {
                    progressBar.visibility =
                        View.GONE
                    resetScrollTime()
                }
        }
    }

    fun resetScrollTime() {
        // Reads the recorded start time without using it.
        scrollStartTime?.let { it.toLong() }
    }

    fun hasStartPage(): Boolean {
        return ::startPage.isInitialized
    }

    fun openLabel(label: PageLabel) {
        // An existing page is shown again only while its label is not ready. Otherwise the label
        // opens a new page through the callback.
        val page = stateManager.findPageByLabel(label)
        if (page != null && !label.isReady) {
            showPage(page)
            return
        }
        label.open(this) { page: Page ->
            page.setLabel(label)
            page.attachTo(this)
            // The page gets the manager's current label index, or 0 when it has none, before it is
            // added. Routing then marks the label's id with true, and removal later sends false.
            val labelIndex = stateManager.getLabelIndex().value ?: 0
            page.setLabelIndex(labelIndex)
            stateManager.add(page)
            showPage(page)
            Router.get().go(label.getId(), true)
        }
    }

    fun restorePageStates(): MutableList<Page>? {
        val state = restoredState
        pendingIndex = state?.getInt("current_index", -1) ?: -1
        val pageStates = state?.getParcelableArrayList<PageState>("page_states")
        // Saved state is cleared after reading, so a later call gets null lists and index -1.
        clearSavedState()
        return pageInstance.restore(
            pageStates
        )
    }

    fun showPage(page: Page): View {
        // With no current page, the view is inserted at index 0, which puts it before the bar.
        // When another page is current, that page gets prepare() and the new view is appended at
        // the end.
        var index = 0
        if (currentPage != null) {
            if (currentPage == page) {
                // Showing the page that is already current returns its view without rebuilding it.
                return page.view
            }
            currentPage?.prepare()
            index = -1
        }
        page.prepare()
        val pageView = page.createView(this.container)
        ViewUtils.detach(pageView)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.topMargin = bar.height
        if (index < 0) {
            container.addView(pageView, params)
        } else {
            container.addView(
                pageView,
                index,
                params
            )
        }
        currentPage = page
        bar.bind(page)
        page.onShown()
        return pageView
    }

    fun applyPageTitle() {
        // A null title leaves the bar's title unchanged.
        currentPage?.title?.let { bar.title = it }
    }

    fun refreshCurrentPage() {
        if (hasStartPage()) {
            // The bar's click handler uses this to return to the start page.
            showPage(startPage)
        }
    }

    fun removePageAt(index: Int) {
        if (!hasStartPage()) return
        // An index with no page does nothing.
        val state = stateManager.getPageAt(index) ?: return
        stateManager.removeAt(index)
        // Clearing currentPage here makes the next showPage insert at index 0.
        if (state == currentPage) {
            currentPage = null
        }
        // The removed page gets prepare() then recycle(), and its label id is routed with false.
        state.prepare()
        state.recycle()
        Router.get().go(state.getLabel().getId(), false)
    }

    fun hasCurrentPage(): Boolean {
        return currentPage != null
    }

    fun notifyActiveChanged(isActive: Boolean) {
        if (hasCurrentPage()) {
            // The page is told the recomputed activity, not the isActive argument.
            currentPage?.setActive(isActiveEditPage())
        }
    }

    fun savePages() {
        if (!hasStartPage()) return
        stateManager.save()
    }

    override fun isSavedStateEnabled(): Boolean {
        return interceptsBack
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no current page, no index is written, so restore reads -1 and falls back to the
        // first page.
        currentPage?.let {
            outState.putInt("current_index", stateManager.indexOf(it))
        }
        outState.putParcelableArrayList("page_states", stateManager.getStates())
    }

    override fun onModeChanged(mode: EditMode) {
        currentPage?.applyMode(mode)
    }

    fun removePage(page: Page) {
        // A negative index is treated as a page not held by the manager.
        val index = stateManager.indexOf(page)
        if (index >= 0) {
            removePageAt(index)
        }
    }
    override fun onBackPressed(): Boolean {
        val currentPage = currentPage
        // A current page that can go back consumes the press. Next, item 1 goes back to item 0.
        // Otherwise the press is not consumed.
        if (currentPage != null && currentPage.canGoBack()) {
            return true
        }
        if (isSecondPageSelected()) {
            goToFirstPage()
            return true
        }
        return false
    }

    override fun restoreState(restoredState: Parcelable?) {
        super.restoreState(restoredState)
        this.restoredState
        // Registers for page events and disables swiping, so items change only through the goTo
        // methods.
        viewPager.addOnPageChangeListener(this)
        editActivity.handler.schedule(this, 3L)
        viewPager.setSwipeEnabled(false)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (isActivityFinishing) return
        scrollState = state
        // Any non-idle state (not 0) shows the progress bar only if it is INVISIBLE. Once
        // addFirstPage sets it to GONE, scrolling no longer shows it.
        if (state != 0) {
            if (progressBar.visibility == View.INVISIBLE) {
                progressBar.visibility = View.VISIBLE
                scrollStartTime = SystemClock.elapsedRealtime()
            }
            return
        }
        // An idle scroll on item 1 triggers the one-time page setup.
        if (isSecondPageSelected()) {
            addFirstPage()
        }
    }

    override fun onPageSelected(position: Int) {
        // Keeps StartTabs and PageNavigator in step with the selected item.
        comps[StartTabs::class.java].setStartSelected(isStartPageSelected())
        comps[PageNavigator::class.java].setSecondSelected(position == 1)
        notifyCurrentPageActive(position == 1)
    }

    fun notifyCurrentPageActive(activeSecond: Boolean) {
        currentPage?.setActive(isActiveEditPage())
    }

    fun isActiveEditPage(): Boolean {
        // True only while resumed and item 1 is selected.
        return isSecondPageSelected() && resumed
    }

    companion object
}
