/*
 * Shows a print document as a horizontal strip of page cards, with a toolbar and a share button
 * that item clicks hide or show together. setPrintDocument sets the toolbar title and checks the
 * page attributes. It then posts work that sizes the list to the page aspect ratio and fills it.
 * resizePreview writes the shared fields contentWidth and gap that populatePages copies into every
 * page item, so it must run first. The adapter, binder, layout manager and snap helper are set up
 * on the first population only.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.print.PrintAttributes
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import core.kit.widget.state.StateLayout
import core.writer.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class PrintPreviewFragment : BaseLayoutDelegate(), PrintPreviewView, ItemClickListener {

    private val container by bind<ViewGroup>(R.id.container, null)
    private val stateLayout by bind<StateLayout>(R.id.state_layout, null)
    private val recyclerView by bind<RecyclerView>(R.id.recycler_view, null)
    private val toolbarContainer by bind<View>(R.id.toolbar_container, null)
    /**
     * A click forwards onShare to every registered PrintPreviewEvents component.
     */
    val shareBtn by bindClick<View>(R.id.share_btn) { events().forEachComponent(PrintPreviewEvents::class.java) { it.onShare() } }

    lateinit var type: CardItemBinder
    lateinit var adapter: MultiTypeAdapter
    private val layoutResId: Int = R.layout.fragment_print_preview

    private var cachedHeight: Int? = null
    /**
     * This is 16 density units in pixels, halved; at density 2 that is 32/2 = 16, which makes the
     * initial gap 8.
     */
    private var margin: Int = (16f * ScreenMetrics.Companion().current().density() + 0.5f).toInt() / 2
    private val pageCounter = AtomicInteger(0)
    private var gap: Int = margin / 2
    private var contentWidth: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ToolbarKt.setupDefaultNavigation(requireBaseActivity())
    }

    /**
     * The toolbar's current visibility decides the direction, so both views always animate the
     * same way.
     */
    override fun onItemClick(item: View, position: Int) {
        if (toolbarContainer.visibility == View.VISIBLE) {
            ViewExtensionsKt.setVisibilityAnimated(toolbarContainer, View.GONE, R.anim.toolbar_exit, null, null)
            ViewExtensionsKt.setVisibilityAnimated(shareBtn, View.GONE, R.anim.share_exit, null, null)
        } else {
            ViewExtensionsKt.setVisibilityAnimated(toolbarContainer, View.VISIBLE, R.anim.toolbar_enter, null, null)
            ViewExtensionsKt.setVisibilityAnimated(shareBtn, View.VISIBLE, R.anim.share_enter, null, null)
        }
    }

    override fun getLayoutRes(): Int = layoutResId

    override fun setPrintDocument(printDocument: PrinterBundle) {
        getBaseActivityOrNull()?.let { ToolbarKt.getToolbar(it) }?.apply {
            val documentName = printDocument.getData().getTitle()
            // The title gets a ".pdf" ending only when it is missing, so "Report" becomes
            // "Report.pdf" and "Report.pdf" stays as is. The check is case-sensitive, so
            // "Report.PDF" becomes "Report.PDF.pdf".
            val suffix = "pdf".lowercase()
            val dotSuffix = if (suffix.startsWith(".")) suffix else ".$suffix"
            title = if (documentName.endsWith(dotSuffix)) documentName else "$documentName$dotSuffix"
        }

        // Page settings.
        val size = printDocument.getPages().getAttributes().mediaSize
        val range = printDocument.getPages().getAttributes().minMargins
        // This throws IllegalStateException when the media size or the minimum margins are absent,
        // before any layout work is queued.
        check(size != null && range != null)

        // The work is queued on the view's message queue, so the sizes are read later rather than
        // during this call.
        recyclerView.post {
            // Resize page.
            resizePreview(size)
            populatePages(printDocument.getPages())
        }
    }

    fun populatePages(results: PrintPages) {
        // Only the first call builds the adapter and binder; later calls keep them and just
        // replace the items.
        val isNewLayout = !(::adapter.isInitialized && ::type.isInitialized)
        if (isNewLayout) {
            adapter = MultiTypeAdapter().also { it.setClickListener(this) }
            type = CardItemBinder()

            adapter.register(PageItemData::class.java, type)
        }
        // Each call takes the next value (0, 1, 2, ...), which tags the binder and every item
        // built in this pass.
        val sourceId = pageCounter.getAndIncrement()
        type.setElevation(sourceId)

        val pageCount = results.getPageCount()
        // With zero pages the array is empty, no gaps are set and the adapter gets an empty list.
        val itemData = arrayOfNulls<Any>(pageCount)
        for (i in itemData.indices) {
            itemData[i] = PageItemData(sourceId, results, i, contentWidth, margin, margin)
        }
        // The first and last items get the outer gap; with a single page, that one item receives
        // both.
        itemData.firstOrNull()?.let {
            (it as? PageItemData)?.setStartGap(gap)
        }
        itemData.lastOrNull()?.let {
            (it as? PageItemData)?.setEndGap(gap)
        }

        // Update adapter.
        adapter.setItems(itemData.asList())

        // The action is replaced on every call; when run, it requires a PrintPreviewEvents
        // component and calls onPageClick.
        type.setPendingAction { IntentUtilsKt.withActivity(this) { events().requireComponent(PrintPreviewEvents::class.java).onPageClick() } }

        // Views are wired once, so repeat calls stop here after swapping the items.
        if (!isNewLayout) return

        // Horizontal scroll.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        // Snap to full.
        val hostActivity = activity
        // Page snapping is only used when an activity is attached and its screen layout is smaller
        // than large.
        if (hostActivity != null && !hostActivity.resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }

        recyclerView.adapter = adapter
    }

    fun resizePreview(size: PrintAttributes.MediaSize) {
        // Recycler view fixed height.
        val viewHeight = cachedHeight.takeIf { it != null && it > 0 } ?: recyclerView.height
        cachedHeight = viewHeight

        val cardHeight = viewHeight
        val orientationWidth = container.width
        // For a width of 1000 and a margin of 16, the gap is 40 + 32 = 72, which leaves a
        // contentWidth of 856.
        gap = (orientationWidth * .04f).toInt() + margin * 2
        contentWidth = orientationWidth - gap * 2

        // Example: a page 5000 mils wide and 10000 high has a ratio of 0.5, against 856/1200 ≈
        // 0.71 for a 1200-high list.
        val mediaRatio = size.let { it.widthMils.toFloat() / it.heightMils }
        val containerRatio = contentWidth.toFloat() / cardHeight

        // Ensure the page is always fully shown inside the container.
        if (!(mediaRatio >= containerRatio)) {
            // Fixed container height
            contentWidth = size.let { cardHeight.toFloat() / it.heightMils * it.widthMils }.roundToInt()
            // In that example, contentWidth becomes 1200/10000*5000 = 600, so the gap is
            // (1000-600)/2 = 200 on each side.
            gap = (orientationWidth - contentWidth) / 2

            recyclerView.updateLayoutParams<ViewGroup.LayoutParams> { height = cardHeight }
        } else {
            // Change container height
            val containerHeight = size.let { contentWidth.toFloat() / it.widthMils * it.heightMils }.roundToInt()
            // A landscape page with a ratio of 2 would instead keep a width of 856 and shrink the
            // list to 428 high.
            recyclerView.updateLayoutParams<ViewGroup.LayoutParams> { height = containerHeight }
        }
    }

    companion object
}
