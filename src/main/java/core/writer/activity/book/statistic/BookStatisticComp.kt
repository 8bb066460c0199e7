/*
 * Shows a book's per-file or per-directory count statistics in a list that is built only when
 * first needed. When the chart container reports state 1, the view stub is inflated and wired up,
 * and loadStatistics queries AppDb through TaskBuilder on lifecycleScope. On success the results
 * go into chartData, updateChart sorts them and hands them to StatisticAdapter, and the state
 * layout shows either content or empty. lastKey and pendingKey skip repeat loads for the same
 * stamp and chart type. An overlay covers the list unless RewardComp reports the reward as hidden,
 * and tapping it requests an unlock.
 */
package core.writer.activity.book.statistic

import core.kit.CoreApp
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c7.TaskBuilder
import cc.CountItem
import core.writer.R
import core.writer.activity.book.AbsBookComp
import core.writer.activity.edit.EditActivity
import core.writer.db.AppDb
import core.writer.reward.comp.RewardComp
import eb.LockPrefs
import g8.ChoiceDialog
import hd.Themes
import ib.CountDisplayMode
import j8.OperationDlgFrag
import mb.BookMode
import nd.ChartAnimator
import qb.BookStatisticBinding
import qb.OverlayBinding
import rc.Stamps
import s7.StateChangeListener
import tb.Statistic
import util.ColorUtils
import v6.BaseListAdapter
import w7.ScrimDrawable
import w7.StatisticAdapter
import wb.ModeChangeListener
import y6.ViewBinder
import java.io.File

class BookStatisticComp() : AbsBookComp(
), StateChangeListener, BaseListAdapter.OnItemClickListener, BaseListAdapter.OnItemLongClickListener, ModeChangeListener {

    /**
     * Assigned only in ensureStatistic, so methods called before inflation check isInitialized and
     * return early.
     */
    private lateinit var binding : BookStatisticBinding

    /**
     * Created in ensureStatistic right after binding, so the binding check also guards this field.
     */
    private lateinit var adapter: StatisticAdapter

    // Key of the load in progress
    var lastKey : String? = null
    // Key of the last finished load
    var pendingKey : String? = null

    /**
     * Null until the first successful load, and both menus do nothing while it is null;
     * updateChart sorts it in place.
     */
    private var chartData : MutableList<CountItem>? = null

    private var overlayView : View? = null
    /**
     * True loads Statistic.Kind.FILE and false loads DIR; the value is also part of the load cache
     * key.
     */
    private var fileMode = true

    private val viewStub: ViewStub by ViewBinder.bind(this, R.id.viewStub_book_statistic)

    /**
     * Only browse mode hides the overlay; other modes leave it as it is.
     */
    override fun onModeChanged(mode: BookMode) {
        if (!mode.isBrowse) return
        setOverlayVisible(false)
    }

    /**
     * Sorts by descending count in the adapter's current mode, so the first item holds the maximum
     * used for scaling. For example, counts 5, 12 and 3 become 12, 5, 3 with a max of 12, and an
     * empty list uses 100.
     */
    private fun updateChart() {
        val data = chartData
        if (!::binding.isInitialized || data == null) {
            return
        }
        val mode = adapter.countDisplayMode
        if (data.size > 1) {
            data.sortWith(CountComparator(mode))
        }

        val maxItem = data.firstOrNull()
        val maxCount = if (maxItem != null) mode.countOf(maxItem) else 100L
        adapter.setMaxCount(maxCount.toInt())
        adapter.setItems(data)
    }

    /**
     * The guard matters because the view stub can be inflated only once. loadStatistics runs after
     * binding is assigned, so its own isInitialized check passes.
     */
    private fun ensureStatistic(): BookStatisticBinding {
        if (::binding.isInitialized) {
            return binding
        }

        val view = viewStub.inflate()
        binding = BookStatisticBinding.bind(view)

        val binding = binding
        binding.backgroundView.setBackground(Themes.panelBackground())
        ChartAnimator.fadeIn(binding.root, false).start()
        ChartAnimator.fadeOut(binding.root, false).play()

        binding.toolbar.setNavigationOnClickListener { _: View ->
            findActivity()?.finish()
        }
        binding.toolbar.inflateMenu(R.menu.book_statistic)
        // Every toolbar menu item opens the statistic type dialog, whichever item was tapped.
        binding.toolbar.setOnMenuItemClickListener { _: MenuItem ->
            showStatisticTypeDialog()
            true
        }

        binding.statisticContent.chartTypeButton.setOnClickListener { _: View ->
            showChartTypeMenu()
        }

        val chartList: RecyclerView = binding.statisticContent.chartList
        val layoutManager = LinearLayoutManager(view.getContext())
        chartList.setLayoutManager(layoutManager)

        adapter = StatisticAdapter()
        adapter.setOnItemClickListener(this)
        adapter.setOnItemLongClickListener(this)
        chartList.setAdapter(adapter)

        // Registers this component so the container's state changes reach onStateChanged.
        binding.statisticContent.chartContainer.delegate.stateListener = this

        // Refreshes the reward state before the first load, because that load reads isRewardHidden
        // on success.
        getState()[RewardComp::class.java].refresh()
        loadStatistics()
        return binding
    }

    /**
     * Returns false, leaving the long press unconsumed, when there is no item or its file no
     * longer exists.
     */
    public override fun onItemLongClick(v: View, position: Int): Boolean {
        val item = adapter.getItem(position) as CountItem?
        if (item == null) return false

        val file = File(item.path)
        if (!file.exists()) return false

        OperationDlgFrag.show(findActivity(), file)
        return true
    }

    /**
     * Hiding never forces inflation, and showing inflates on demand. INVISIBLE keeps the panel's
     * layout space.
     */
    private fun setStatisticVisible(visible: Boolean) {
        if (!visible) {
            if (::binding.isInitialized) {
                binding.root.visibility = View.INVISIBLE
            }
            return
        }

        val rootLayout = ensureStatistic().root
        rootLayout.visibility = View.VISIBLE
    }

    private fun showChartTypeMenu() {
        val data = chartData
        if (!::binding.isInitialized || data == null) {
            return
        }
        val chartTypeButton = binding.statisticContent.chartTypeButton
        val popupMenu = PopupMenu(chartTypeButton.getContext(), chartTypeButton)
        // Both entries share item id 0, so the click handler tells them apart by their order.
        popupMenu.getMenu().add(0, 0, 0, R.string.file)
        popupMenu.getMenu().add(0, 0, 1, R.string.dir)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            // The first entry (order 0) is the file chart, the second the directory chart
            val isFile = item.order == 0
            // Picking the current type does nothing. A new type changes the cache key, so the
            // reload is not skipped.
            if (fileMode != isFile) {
                fileMode = isFile
                val text = if (isFile) R.string.file else R.string.dir
                binding.statisticContent.chartTypeButton.setText(text)
                loadStatistics()
            }
            true
        }
        popupMenu.show()
    }

    private fun showStatisticTypeDialog() {
        val data = chartData
        if (!::binding.isInitialized || data == null) {
            return
        }

        // The dialog preselects the stored mode. A different choice is saved and applied, and the
        // list is re-sorted without a new database query.
        ChoiceDialog.create(R.string.statistic_type, CountDisplayMode::class.java, LockPrefs.getInstance().statisticMode) { newType ->
            if (adapter.countDisplayMode === newType) {
                return@create
            }
            LockPrefs.getInstance().statisticMode = newType
            adapter.setCountDisplayMode(newType)
            updateChart()
        }.show(requireBaseActivity())
    }

    /**
     * Does nothing before inflation. The overlay is built on the first show, and later calls only
     * toggle its visibility. The list is dimmed to 0.2 alpha while the overlay is shown.
     */
    private fun setOverlayVisible(show: Boolean) {
        if (!::binding.isInitialized) {
            return
        }

        if (overlayView == null) {
            if (!show) return

            // Uses the application's inflater when no activity is found.
            val inflater: LayoutInflater = findActivity()?.layoutInflater ?: LayoutInflater.from(CoreApp.instance)
            val contentContainer: ViewGroup = binding.statisticContent.chartContainer
            // Inflated without attaching, so addView below can attach it with MATCH_PARENT width
            // and height.
            val overlayBinding = OverlayBinding.inflate(inflater, contentContainer, false)

            val reward = getState()[RewardComp::class.java]
            overlayBinding.root.setOnClickListener { _: View? ->
                reward.requestUnlock()
            }
            overlayView = overlayBinding.root

            overlayView!!.setBackground(ScrimDrawable().also {
                it.setColor(ColorUtils.getColor(overlayBinding.root.context, R.color.winBackground))})
            contentContainer.addView(overlayBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        overlayView?.visibility = if (show) View.VISIBLE else View.INVISIBLE

        binding.statisticContent.chartList.alpha = if (show) 0.2f else 1f
    }

    /**
     * Opens the item's file in EditActivity and silently ignores missing files.
     */
    public override fun onItemClick(v: View, position: Int) {
        val item = adapter.getItem(position) as CountItem?
        if (item == null) return

        val file = File(item.path)
        if (!file.exists()) return
        EditActivity.open(this, file)
    }

    /**
     * The key combines the current stamp and fileMode, for example "stamp_<stamp>_true". A call
     * returns early if that key is already loading (lastKey) or has already loaded (pendingKey).
     */
    override fun loadStatistics() {
        super.loadStatistics()
        if (!::binding.isInitialized) return

        val timeStamp = Stamps.current()
        val cacheKey = "stamp_" + timeStamp + "_" + fileMode

        if (lastKey == cacheKey) {
            return
        }

        if (pendingKey == cacheKey) {
            return
        }

        // Marks this key as in flight and forgets the previous finished key.
        lastKey = cacheKey
        pendingKey = null

        val bookFile = bookStore.bookFile
        val type = if (fileMode) Statistic.Kind.FILE else Statistic.Kind.DIR
        val chartContainer = binding.statisticContent.chartContainer
        val delegate = chartContainer.delegate
        val timeoutTask = delegate.timeoutTask(null)
        TaskBuilder.of(AppDb.getInstance().loadStatistic(bookFile, type), lifecycleScope)
            .withTimeout(timeoutTask)
            .onSuccess { items ->
                chartData = items as? MutableList<CountItem> ?: items.toMutableList()
                updateChart()
                // An empty result returns before the keys change, so lastKey keeps this key and a
                // repeat call with it is skipped.
                if (adapter.isEmpty) {
                    delegate.showEmpty()
                    return@onSuccess
                }

                delegate.showContent()
                // The overlay is shown whenever RewardComp does not report the reward as hidden.
                setOverlayVisible(!getState()[RewardComp::class.java].isRewardHidden)
                // Moves the key from in-flight to finished.
                lastKey = null
                pendingKey = cacheKey
            }
            .onError(ErrorHandler(delegate, this))
            .start()
    }

    /**
     * Only state 1 shows the panel. On the first show, ensureStatistic has already started a load,
     * so the call below returns early if the key is unchanged.
     */
    override fun onStateChanged(state: Int) {
        val visible = (state == 1)
        setStatisticVisible(visible)
        if (visible) {
            loadStatistics()
        }
    }
}
