/*
 * Hosts a two-item StaticViewPager in which item 0 shows the toolbar side and item 1 the content
 * side, plus a container that holds a ToolbarHolder bar and one page view at a time. Pages are
 * ToolbarItem objects kept in pageStore; showPage swaps the attached page into the container, and
 * navigateTo, bindPage and showPages feed it. ensureStartPage builds the bar and the start page
 * once, then shows either the pages restored from the "explorer_state" bundle or the start or
 * config page. After the first page appears, the progress bar is hidden and any pending callback
 * runs once.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import core.kit.CoreApp
import core.writer.widget.StaticViewPager

class ExplorerFragment : EditorFragment2(), ToolbarHost, PagerView.PageChangeListener, ResumeHandler {

    companion object

    val viewPager: StaticViewPager by bindView(R.id.Nb)
    private val container: ViewGroup by bindView(R.id.f2)
    val progressBar: ProgressBar by bindView(R.id.f6)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this holder and pageStore must only be touched
     * from one thread.
     */
    val itemsHolder by lazy(LazyThreadSafetyMode.NONE) { ModuleRegistry2() }
    val pageStore by lazy(LazyThreadSafetyMode.NONE) { PageStore() }

    /**
     * The page whose view sits in the container; showPage detaches it before another page takes
     * its place.
     */
    private var currentPage: ToolbarItem? = null
    private var resumed = false
    private var lastPosition: Int? = null
    private var progressShownAt: Long? = null
    /**
     * Read in onActivityCreated and consumed once by restorePages.
     */
    private var savedState: ExplorerState? = null
    lateinit var startPage: LabelMonitorFragment
    lateinit var bar: ToolbarHolder

    val isOnSecondPage: Boolean
        get() = viewPager.currentItem == 1

    val isVisibleAndResumed: Boolean
        get() = isOnSecondPage && resumed

    val hasCurrentPage: Boolean
        get() = currentPage != null

    /**
     * Also guards ensureStartPage, so the bar and start page are built only once per instance.
     */
    val hasStartPage: Boolean
        get() = ::startPage.isInitialized

    fun showContent(fragment: ExplorerFragment) {
        if (!fragment.isGone()) {
            val bar = fragment.progressBar
            bar.visibility = View.GONE
            fragment.onPageShown()
            fragment.runPendingCallback(true)
        }
    }

    fun bindPage(item: AbstractItem, fragment: ExplorerFragment, page: ToolbarItem) {
        page.setModel(item)
        page.setComponentFrom(fragment)
        // A null label on the store's current page gives group id 0.
        page.setPageGroupId(fragment.pageStore.current().label as Int? ?: 0)
        fragment.pageStore.addPage(page)
        fragment.showPage(page)
    }

    private var focusedIndex = -1
    private var animationDisabled = false
    private var pendingCallback: UnaryFunction<in Boolean, Unit>? = null

    /**
     * The result comes only from the passed value; no fragment state is read.
     */
    fun setNavigationEnabled(enabled: Boolean, listener: ToggleListener) {
        listener.onToggled(enabled)
    }

    fun hideContent(fragment: ExplorerFragment) {
        if (!fragment.isGone()) {
            val bar = fragment.progressBar
            bar.visibility = View.GONE
            fragment.onPageShown()
            fragment.runPendingCallback(false)
        }
    }

    fun hideContentDelayed(fragment: ExplorerFragment) {
        if (!fragment.isGone()) {
            val bar = fragment.progressBar
            bar.visibility = View.GONE
            fragment.onPageShown()
            fragment.runPendingCallback(false)
        }
    }

    fun loadStartPage(item: AbstractItem, fragment: ExplorerFragment) {
        // The page arrives through the subscription, and bindPage then stores it and shows it.
        item.subscribe(fragment) { bindPage(item, fragment, it) }
    }

    override fun hideToolbar() {
        if (viewPager.currentItem != 1) {
            viewPager.setCurrentItem(1, true)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        this.savedState = if (bundle != null)
            bundle.getParcelableCompat("explorer_state", ExplorerState::class.java) else null
        // Disabling the pager's own state saving leaves restoration to the explorer_state parcel
        // written in onSaveInstanceState.
        this.viewPager.addOnPageChangeListener(this)
        this.requireEditorActivity().keyDispatcher.register(this, 3L)
        this.viewPager.setSaveEnabled(false)
    }

    fun updateCurrentPageVisibility(visible: Boolean) {
        if (this.hasCurrentPage) {
            val page = this.currentPage
            // The checked state comes from isVisibleAndResumed, so onPause and onResume must set
            // resumed before calling this.
            page?.setChecked(this.isVisibleAndResumed)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pages are released on every stop; clearPages does nothing until the start page exists.
        this.clearPages()
    }

    fun notifyVisibility(visible: Boolean) {
        var page: ToolbarItem = this.currentPage ?: return
        page.setChecked(this.isVisibleAndResumed)
    }

    override fun onPause() {
        super.onPause()
        this.resumed = false
        this.updateCurrentPageVisibility(false)
    }

    fun updateBarTitle() {
        val page = this.currentPage
        if (page == null) {
            return
        } else {
            page.getTitle()?.let { this.bar.setSubtitle(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        this.resumed = true
        this.updateCurrentPageVisibility(true)
    }

    fun runPendingCallback(value: Boolean) {
        // Cleared after the call, so a callback runs at most once.
        pendingCallback?.invoke(value)
        pendingCallback = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Null when no page is shown; it is stored with the page states and becomes focusedIndex
        // on restore.
        val idx = this.currentPage?.let { this.pageStore.indexOf(it) }
        val state = this.pageStore.pageStates()
        bundle.putParcelable("explorer_state", ExplorerState(idx, state))
    }

    fun showPages(list: List<ToolbarItem>) {
        // A focusedIndex of -1, or 2 in a two-item list, makes getOrNull return null, so the first
        // page is shown; callers pass a non-empty list.
        val page = list.getOrNull(this.focusedIndex) ?: list.first()
        var it: Iterator<ToolbarItem> = list.iterator()
        while (it.hasNext()) {
            it.next().setComponentFrom(this)
        }
        this.pageStore.addItems(list)
        // The progress bar is hidden on the next animation frame after the view is added, and the
        // pending callback gets true.
        this.showPage(page).postOnAnimation { showContent(this@ExplorerFragment) }
    }

    override fun showToolbar() {
        if (viewPager.currentItem != 0) {
            viewPager.setCurrentItem(0, true)
        }
    }

    override fun getToolbar(): Toolbar? {
        // Null until setupBar has inflated the bar.
        return if (::bar.isInitialized) bar.toolbar else null
    }

    fun restorePages(): List<ToolbarItem>? {
        val state = this.savedState
        // Clearing the saved state makes restoration happen once; later calls get handlers for a
        // null state.
        this.savedState = null
        this.focusedIndex = state?.currentIndex ?: -1
        return this.itemsHolder.createHandlers(state?.pageState)
    }

    private fun setupBar() {
        ViewDecorator.builder()
            .switchTo(ResourceIds12.resSwitch)
            .into(container)
        val hostActivity = activity
        val containerContext = container.context
        // If the activity is gone, an inflater is made from the container's context, then from the
        // app instance.
        val inflater = hostActivity?.layoutInflater
            ?: LayoutInflater.from(hostActivity ?: containerContext ?: CoreApp.instance)

        bar = ToolbarHolder.inflate(inflater, container)
        // bar.count is used as the toolbar's height here and as each page's top margin in
        // showPage, so pages start below the bar.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bar.count)
        // Index 0 puts the toolbar first among the container's children.
        container.addView(bar.toolbar, 0, layoutParams)

        bar.setClickListener(object : ToolbarHolder.ClickListener {
            override fun onClick(view: View) {
                onBarClicked()
            }
        })
        bar.bind(this)
    }

    fun ensureStartPage() {
        if (!hasStartPage && !isGone()) {
            setupBar()
            startPage = LabelMonitorFragment(itemsHolder)
            startPage.setModel(AdSlot())
            startPage.setComponentFrom(this)
            val restored = restorePages()
            if (!restored.isNullOrEmpty()) {
                // Restored pages take priority; the start page is shown only when nothing was
                // restored.
                showPages(restored)
            } else {
                showStartPageOrPending()
            }
        }
    }

    fun showPage(page: ToolbarItem): View {
        // A replaced page's view is appended; the first page goes below the bar at index 0
        val index = if (currentPage != null && currentPage != page) {
            currentPage?.detach()
            -1
        } else if (currentPage == page) {
            // Showing the page that is already current returns its view without attaching it
            // again.
            return page.view
        } else {
            0
        }
        page.attach()
        val pageView = page.createView(container)
        // A view that still has a parent would make addView throw, so it is detached first.
        pageView.removeFromParent()
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.topMargin = bar.count
        if (index < 0) {
            container.addView(pageView, layoutParams)
        } else {
            container.addView(pageView, index, layoutParams)
        }
        currentPage = page
        // The bar is updated only after currentPage is set to the new page.
        bar.render(page)
        page.onShown()
        return pageView
    }

    fun onBarClicked() {
        if (hasStartPage) {
            showPage(startPage)
        }
    }

    fun showStartPageOrPending() {
        if (animationDisabled || MmkvConfigStore.getImportValue().isEnabled()) {
            navigateTo(ConfigModule())
            // The config page arrives asynchronously through navigateTo, so the progress bar is
            // hidden on the container's next frame with a false callback.
            container.postOnAnimation { hideContentDelayed(this@ExplorerFragment) }
        } else {
            showPage(startPage).postOnAnimation { hideContent(this@ExplorerFragment) }
        }
    }

    fun onPageShown() = Unit

    override fun onBackPressed(): Boolean {
        var currentPage = this.currentPage
        // A checkable current page consumes Back; otherwise, from item 1, Back returns to the
        // toolbar item.
        return if (currentPage != null && currentPage.isCheckable) {
            true
        } else if (isOnSecondPage) {
            showToolbar()
            true
        } else {
            false
        }
    }

    override fun isToolbarVisible(): Boolean {
        return viewPager.currentItem == 0
    }

    override fun onPageSelected(position: Int) {
        if (isGone()) {
            return
        }

        lastPosition = position

        // Selecting position 0 while currentItem still reads 1 is the case that builds the start
        // page.
        if (position == 0) {
            if (isOnSecondPage) {
                ensureStartPage()
            }
            return
        }

        // Only an INVISIBLE bar is shown; after showContent sets it GONE, later selections leave
        // it hidden.
        if (progressBar.visibility == View.INVISIBLE) {
            progressBar.visibility = View.VISIBLE
            // elapsedRealtime is monotonic, so the timestamp is not affected by changes to the
            // wall clock.
            progressShownAt = SystemClock.elapsedRealtime()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        events()[FilePickerDialog::class.java].setCancelable(isToolbarVisible())
        // State 1 is treated as dragging and passed to each ToggleListener.
        val dragging = state == 1
        events().notify(ToggleListener::class.java) { setNavigationEnabled(dragging, it) }
        notifyVisibility(dragging)
    }

    fun navigateTo(item: AbstractItem) {
        // Enabled items are always loaded fresh; others reuse a stored page when pageStore finds
        // one.
        if (item.isEnabled) {
            loadStartPage(item, this)
            return
        }
        val find: ToolbarItem = pageStore.findPage(item) ?: run {
            loadStartPage(item, this)
            return
        }
        showPage(find)
    }

    fun removePage(i: Int) {
        if (!hasStartPage) {
            return
        }
        val remove = pageStore.removeAt(i)
        // The page is removed from both store structures at the same index, and currentPage is
        // cleared if it matched, so a later showPage does not detach a disposed page.
        remove?.let {
            pageStore.discardAt(i)
            if (it == currentPage) {
                currentPage = null
            }
            it.detach()
            it.dispose()
            return
        }
    }

    fun removePageInstance(page: ToolbarItem) {
        val index: Int = pageStore.indexOf(page)
        // A negative index means the page is not in the store.
        if (index < 0) {
            return
        }
        removePage(index)
    }

    fun clearPages() {
        if (!hasStartPage) {
            return
        }
        pageStore.clear()
    }
}
