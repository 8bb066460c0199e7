/*
 * A bottom sheet that shows the strings of a stored snapshot for the file path passed in its
 * arguments, and copies a tapped string to the clipboard. onCreate dismisses the sheet when the
 * path is missing. onViewCreated sets up the toolbar and the list, then loads the path's indexes
 * from AppDb; after that, onIndexesLoaded shows the first index's entry or an empty state. The
 * time button opens a menu of all the indexes, and each menu item loads its own entry. The select
 * action dismisses the sheet when the filter rejects the current entry. Load failures show a toast
 * and dismiss.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.writer.R
import core.writer.db.AppDb

class ExpenseIndexFragment : BaseBottomSheetFragment(), ItemClickListener {
    override fun isDismissing(): Boolean = SHOULD_CLOSE_ON_BACK
    override fun getLayoutRes(): Int = R.layout.item_expense_card
    private val toolbar by bind<Toolbar>(R.id.toolbar, null)
    private val timeBtn by bindClick<Button>(R.id.time_btn) { onTimeButtonClicked(it) }
    // Decides whether the current entry is accepted; otherwise the fragment is dismissed
    var filter: ((FileSnapshot2) -> Boolean)? = null
    private val recyclerView by bind<RecyclerView>(R.id.recycler_view, null)
    private val emptyView by bind<View>(R.id.empty_view, null)
    /**
     * Set only by a successful getEntries load, so readers check isInitialized first.
     */
    private lateinit var indexes: List<SnapshotIndex>
    /**
     * Holds the entry on screen. It is cleared while another index loads, so dismissIfRejected
     * does nothing until the new entry arrives.
     */
    private var currentIndexEntry: FileSnapshot2? = null
    /**
     * Read once from the arguments. A null or empty value makes onCreate dismiss the sheet and
     * stops onViewCreated from setting up views.
     */
    private val filePath: String? by lazy(LazyThreadSafetyMode.NONE) { readFilePathArgument() }

    fun showEntry(entry: FileSnapshot2) {
        // The adapter gets the entry's content, and the time button shows the entry's lastModified
        // formatted with DATE_TIME.
        adapter.setFilter(entry.content())
        currentIndexEntry = entry
        timeBtn.text = NumberFormats.formatDate(entry.lastModified, DATE_TIME)
        timeBtn.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.INVISIBLE
    }

    private fun showEmptyState() {
        timeBtn.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        emptyView.visibility = View.VISIBLE
    }

    fun withFilter(filter: (FileSnapshot2) -> Boolean): ExpenseIndexFragment {
        this.filter = filter
        return this
    }

    fun dismissIfRejected() {
        // If there's a current entry and the filter doesn't accept it, dismiss dialog
        val cur = currentIndexEntry
        if (cur != null) {
            // With no filter the call yields null, which is not true. In that case any current
            // entry counts as rejected and the sheet closes.
            val accepted = filter?.invoke(cur) == true
            if (!accepted) {
                dismiss()
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // A position with no item is ignored. The toast reports whether copyText returned true.
        val sourceFile: String = adapter.getItem(position) ?: return
        val usePreviousSuccess = ClipboardHelper.instance.copyText(sourceFile)
        if (!usePreviousSuccess) {
            LocaleResourceCache.getCurrentResources().showToast(R.string.action_failed)
            return
        }
        LocaleResourceCache.getCurrentResources().showToast(R.string.action_done)
    }

    private fun onIndexesLoadError(t: Throwable) {
        LocaleResourceCache.getCurrentResources().showToast(R.string.load_failed, t)
        dismiss()
    }
    private fun readFilePathArgument(): String? = arguments?.getString(ARG_FILE_PATH)

    private fun createAdapter(): StringListAdapter {
        val builder = StringListAdapter()
        builder.setClickListener(this)
        return builder
    }

    private fun applyIndexes(indexes: List<SnapshotIndex>) {
        this.indexes = indexes
    }

    private fun onIndexesLoaded(activity: FragmentActivity) {
        // hasIndexes is false when the field was never set, as after a failed load, and also when
        // the list is empty.
        val hasIndexes = (if (::indexes.isInitialized) indexes.size else 0) > 0
        if (!hasIndexes) {
            showEmptyState()
        } else {
            val toolbarMenu = toolbar.menu
            val inflater = activity.menuInflater
            // The menu is inflated into the sheet's own toolbar by calling onCreateOptionsMenu
            // directly. Its clicks go to onOptionsItemSelected, where the select action runs the
            // filter check.
            onCreateOptionsMenu(toolbarMenu, inflater)
            toolbar.setOnMenuItemClickListener { handleMenuItem(it) }
            // The first index is shown by default.
            val idx = indexes[0]
            loadEntry(idx)
        }
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        return onOptionsItemSelected(item)
    }

    private fun loadEntry(index: SnapshotIndex) {
        val current = currentIndexEntry
        // Picking the index already on screen does nothing, so the same page is not fetched again.
        if (current != null && current.id == index.id) return
        currentIndexEntry = null
        val path = index.id
        FlowBuilder.createTask(AppDb.instance.getCountDao().getPage(path), lifecycleScope)
            .onSuccess { onEntryLoaded(it) }
            .onError { onLoadError(it) }
            .start()
    }

    private fun loadIndexes(path: String) {
        // The activity is captured before the query starts so the loaded handler can inflate the
        // toolbar menu. Without an attached activity nothing is loaded.
        val a = activity ?: return
        // onIndexesLoaded is registered through onResult, separate from the success handler, and
        // it copes with indexes never having been set.
        FlowBuilder.createTask(AppDb.instance.getCountDao().getEntries(path), lifecycleScope)
            .onSuccess { applyIndexes(it) }
            .onError { onIndexesLoadError(it) }
            .onResult { onIndexesLoaded(a) }
            .start()
    }

    private fun onEntryLoaded(entry: FileSnapshot2?) {
        if (entry != null) {
            showEntry(entry)
        } else {
            LocaleResourceCache.getCurrentResources().showToast(R.string.load_failed)
            dismiss()
        }
    }

    private fun onLoadError(t: Throwable) {
        LocaleResourceCache.getCurrentResources().showToast(R.string.load_failed, t)
        dismiss()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_select -> {
                dismissIfRejected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = filePath
        if (!path.isNullOrEmpty()) {
            // A usable path sets the sheet's start state and keeps the sheet open. Otherwise a
            // toast is shown and the sheet is dismissed.
            sheetConfig.startState = 3
            return
        }
        LocaleResourceCache.getCurrentResources().showToast(R.string.load_failed)
        dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.expense_index, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = filePath
        // An empty path is treated like null.
        val safePath = if (path.isNullOrEmpty()) null else path
        val ctx = safePath ?: return
        val a = activity ?: return
        // Setup toolbar and recycler
        toolbar.title = PathUtilsKt2.getFileName(ctx)
        recyclerView.layoutManager = LinearLayoutManager(a)
        recyclerView.adapter = adapter
        loadIndexes(ctx)
    }

    private fun onTimeButtonClicked(view: View) {
        showIndexMenu()
    }

    private fun showIndexMenu() {
        activity ?: return
        if (!::indexes.isInitialized) return
        val idx = indexes
        if (idx.isEmpty()) {
            return
        }
        // One label per index, formatted from its time
        val labels = idx.map { NumberFormats.formatDate(it.lastModified, DATE_TIME) }
        val activityMenu = ChainBuilder(null, null, 3, null)
        val factory = activityMenu.getOrCreateCache()
        factory.setHorizontalAlign(Alignment.CENTER)
        factory.setVerticalAlign(Alignment.ALIGN_START)
        // Each label becomes an action item whose IndexSelector carries that label's position. The
        // menu is then anchored to timeBtn.
        labels.forEachIndexed { index, value ->
            val name = "$value"
            val item = SimpleActionItem(null, name, null, null, null, null, IndexSelector(index, value, this))
            activityMenu.addItem(item)
        }
        activityMenu.buildAndBind(this, timeBtn)
    }

    /**
     * When invoked, it looks up its position in owner.indexes at that moment and loads that
     * index's entry through loadEntry.
     */
    private class IndexSelector(private val index: Int, private val name: String, private val owner: ExpenseIndexFragment) : ResultFunction<Unit> {
        override fun invoke() {
            val selected = owner.indexes[index]
            owner.loadEntry(selected)
        }
    }

    /**
     * Created on first use, with this fragment registered as the click listener that copies items.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    companion object {
        private const val ARG_FILE_PATH = "file_path"
        private const val SHOULD_CLOSE_ON_BACK = true
        private const val DATE_TIME = "yyyy-MM-dd HH:mm"

        fun newInstance(filePath: String): ExpenseIndexFragment {
            val fragment = ExpenseIndexFragment()
            // A new fragment has no arguments, so a fresh Bundle is created to carry the path.
            // Arguments are not set once the fragment is added or its state is saved, because
            // Fragment rejects that at that point.
            var args = fragment.arguments
            if (args == null) {
                if (fragment.isAdded || fragment.isStateSaved) return fragment
                args = Bundle()
                fragment.arguments = args
            }
            args.putString(ARG_FILE_PATH, filePath)
            return fragment
        }
    }
}
