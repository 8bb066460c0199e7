/*
 * Shows a history list of SnapshotIndex entries that ListHistoryExecutor loads once and that is
 * then cached in items. onStart redraws from that cache: it sorts by the configured mode, filters
 * by file existence and then by search text, and hands the result to the ErrorReporter component.
 * It also switches stateLayout to content or to empty. Typing in the search box reruns onStart
 * through handler after a delay. Choosing an entry opens an ExpenseIndexFragment picker whose
 * callback shows a confirm dialog, then runs FileConverter and redraws the list.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import core.kit.widget.state.StateLayout
import core.writer.R
import core.writer.widget.text.InputText
import java.util.LinkedList

class ItemListFragment : BaseFragment3(), Listener2 {
    private val stateLayout: StateLayout by bind<StateLayout>(R.id.item_list, null)

    private val inputText: InputText by bind<InputText>(R.id.id_search_input, null)

    /**
     * Created on first access, with no synchronization.
     */
    val handler: ItemListHandler by lazy(LazyThreadSafetyMode.NONE) {
        ItemListHandler(this)
    }

    private var items: List<SnapshotIndex>? = null
    /**
     * The mode that items is currently sorted by. null forces the next sortItems call to sort.
     */
    private var sortMode: CommonSortingMode? = null


    override fun onEvent(item: SnapshotIndex) {
        val dialog = ExpenseIndexFragment.newInstance(item.path)
        dialog.withFilter {
            buildConfirmDialog(dialog, item, it)
            true
        }
        dialog.showInActivity(activity)
    }

    override fun onAttachReady() {
        super.onAttachReady()
        inputText.onTextChanged = {
            val delay = if (it.isNotEmpty()) {
                400L
            } else 0L
            handler.scheduleAfter(delay)
        }
    }

    override fun refresh() {
        super.refresh()
        val items = items
        if (items.isNullOrEmpty()) {
            // Avoids starting a second load while one is running. A non-empty cache skips loading
            // altogether.
            if (stateLayout.isRefreshing) return
            FlowBuilder.createTask(ListHistoryExecutor(), lifecycleScope).wrap(stateLayout.pagingSource).onSuccess {
                this.items = it
                // Freshly loaded data is unsorted, so the cached mode is cleared.
                this.sortMode = null
                onStart()
            }.onError {
                LocaleResourceCache.getCurrentResources().showToast(StringIds.operation_failed, it)
                // A failed load closes the whole screen.
                activity?.finish()
            }.start()
        }
    }

    override fun onStart() {
        val items = items
        val activity = activity
        // Skips drawing when the fragment is detached or the screen is closing, and before the
        // first load finishes.
        if (activity == null || activity.isFinishing) return
        if (items == null) return
        val list = filterByExistence(sortItems(items))
        val text = inputText.editText.text.toString()
        val filtered = filterByName(list, text)
        events().requireComponent(ErrorReporter::class.java).report(filtered, text)
        if (filtered.isNotEmpty()) stateLayout.showContent() else stateLayout.showEmpty()
    }

    fun filterByExistence(list: List<SnapshotIndex>): List<SnapshotIndex> {
        val filter = MmkvConfigStore.getThrowValue().historyFilterMode
        return when (filter) {
            HistoryFilterMode.SHOW_ALL -> list
            // Only an explicit true counts as existing, so the else branch keeps every entry for
            // which isFile(false) is not true.
            HistoryFilterMode.ONLY_EXISTING -> list.filter { it.isFile(false) == true }
            else -> list.filterNot { it.isFile(false) == true }
        }
    }

    fun filterByName(list: List<SnapshotIndex>, text: String): List<SnapshotIndex> {
        if (text.isEmpty()) return list
        // Case-insensitive substring match, so "rep" matches "Report.txt".
        return list.filter { it.key.contains(text, ignoreCase = true) }
    }

    fun sortItems(list: List<SnapshotIndex>): List<SnapshotIndex> {
        val mode = MmkvConfigStore.getThrowValue().historySortingMode
        // Returns the list untouched when it is already sorted by this mode, relying on items
        // holding the sorted result.
        if (this.sortMode === mode) return list
        // ArrayList 和 LinkedList 直接原地排序，其他列表先复制。
        val builder = if (list is ArrayList<*> || list is LinkedList<*>) {
            // Sorting in place also reorders the list the caller passed in.
            list as MutableList<SnapshotIndex>
        } else {
            list.toMutableList()
        }
        when (mode) {
            CommonSortingMode.NAME_ASC, CommonSortingMode.NAME_DESC -> {
                if (mode.isDescending) {
                    if (builder.size > 1) {
                        // Keys compare in their natural order, so for String keys "b", "A", "c"
                        // descending gives c, b, A.
                        builder.sortWith { o1, o2 ->
                            compareValues(o2.key, o1.key)
                        }
                    }
                } else {
                    if (builder.size > 1) {
                        builder.sortWith { o1, o2 ->
                            compareValues(o1.key, o2.key)
                        }
                    }
                }
            }

            CommonSortingMode.LAST_MOD_ASC, CommonSortingMode.LAST_MOD_DESC -> {
                if (mode.isDescending) {
                    if (builder.size > 1) {
                        // Larger lastModified values come first.
                        builder.sortWith { o1, o2 ->
                            compareValues(o2.lastModified, o1.lastModified)
                        }
                    }
                } else {
                    if (builder.size > 1) {
                        builder.sortWith { o1, o2 ->
                            compareValues(o1.lastModified, o2.lastModified)
                        }
                    }
                }
            }
        }
        // Caching the sorted list lets later calls with the same mode skip sorting.
        items = builder
        this.sortMode = mode
        return builder
    }

    fun buildConfirmDialog(
        dialog: ExpenseIndexFragment,
        item: SnapshotIndex,
        snapshot: FileSnapshot2
    ): DialogHolder? {
        return DialogBuilder().also {
            it.titleRes = StringIds.convert_dialog_title
            // The overwrite warning appears only when isFile(false) returns true.
            it.messageRes = if (item.isFile(false) == true) {
                StringIds.overwrite_warning
            } else null
        }.setPositiveButton(StringIds.convert) {
            // The picker is dismissed before the conversion starts.
            dialog.dismiss()
            convertToFile(
                item, snapshot
            )
        }.setNegativeButton(StringIds.cancel, null).showOrNull(activity)
    }

    fun convertToFile(item: SnapshotIndex, snapshot: FileSnapshot2) {
        // Runs the conversion with a loading dialog tied to this fragment. Both success and
        // failure call isFile(true) and redraw.
        FlowBuilder.createTask(FileConverter().simplify(snapshot), lifecycleScope).wrap(LoadingDialog.forHost(this)).onSuccess {
            val s = LocaleResourceCache.getCurrentResources().getFormattedString(
                StringIds.converted_to,
                item.key
            )
            LocaleResourceCache.getCurrentResources().showText(s)
            item.isFile(true)
            onStart()
        }.onError {
            LocaleResourceCache.getCurrentResources().showToast(StringIds.operation_failed, it)
            // Checked again on failure too, so the list is redrawn either way.
            item.isFile(true)
            onStart()
        }.start()
    }


    class ItemListHandler(fragment: ItemListFragment) : WeakRunnable<ItemListFragment>(fragment) {
        /**
         * Lets scheduleAfter rerun onStart after search text changes.
         */
        override fun onTarget(fragment: ItemListFragment) {
            fragment.onStart()
        }
    }

    companion object
}
