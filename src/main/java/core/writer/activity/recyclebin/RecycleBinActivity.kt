/*
 * Lists the recycle bin's entries in a vertical list and lets the user move one entry out of the
 * bin or empty the whole bin. The list loads in refresh(): RecycleBin.observeTrash() runs in the
 * activity's lifecycle scope, and its result goes either to onItemsLoaded or to onRefreshFailed.
 * Tapping a row calls deleteItem(), which first shows a confirmation dialog and then calls itself
 * again with confirm set to false to run the move. The adapter is the one shared state. It
 * supplies the tapped entry, the emptiness checks and the file list that emptyBin() hands to
 * FileListMapper.
 */
package core.writer.activity.recyclebin

import core.kit.CoreApp
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.base.arch.activity.BaseActivity
import core.kit.widget.state.StateLayout
import java.io.File
import unnamed.ActivityLauncher
import unnamed.ActivityUtils2
import unnamed.DeleteMode
import unnamed.DialogBuilder
import unnamed.InsetsSetup
import unnamed.FileCollection
import unnamed.FileListMapper
import unnamed.FlowBuilder
import unnamed.ItemClickListener
import unnamed.ItemListAdapter
import unnamed.LayoutIds
import unnamed.LifecycleScopes
import unnamed.LoadingDialog
import unnamed.LocaleResourceCache
import unnamed.MenuIds
import unnamed.ResourceIds11
import unnamed.Scrap
import unnamed.RecycleBin
import unnamed.StorageLabels
import unnamed.StringIds
import unnamed.bindView
import unnamed.simplify

class RecycleBinActivity : BaseActivity() {

    /**
     * Holds the entries on screen. Click positions, the isEmpty checks and emptyBin's file list
     * all read from this one instance.
     */
    private val adapter: ItemListAdapter = ItemListAdapter()
    private val container: View by bindView(ResourceIds11.container)
    private val stateLayout: StateLayout by bindView(ResourceIds11.state_layout)
    private val recyclerView: RecyclerView by bindView(ResourceIds11.recycler_view)

    override fun getLayoutRes(): Int = LayoutIds.activity_recycle_bin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils2.applyWindowFlags(this)
        ActivityUtils2.applyStatusBar(this)
        // The top inset is applied to the outer container and the bottom inset to the list, so the
        // last rows can scroll clear of the bottom bar.
        InsetsSetup.setupTop().attachTo(container)
        InsetsSetup.setupBottom().bind().attachTo(recyclerView)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView.adapter = adapter
        // A tap uses deleteItem's default confirm = true, so the user always sees a dialog before
        // any task runs.
        adapter.setClickListener(ItemClickListener { v, position ->
            onItemClick(
                v, position
            )
        })
        // Hands this activity to the state layout as the target of its refresh control.
        stateLayout.setRefreshable(this)
    }

    private fun onItemClick(view: View, position: Int) {
        deleteItem(adapter.get(position))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(MenuIds.menu_recycle_bin, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds11.action_empty) {
            // With an empty adapter no dialog appears, but the menu item is still reported as
            // handled.
            if (!adapter.isEmpty()) {
                DialogBuilder().apply {
                    titleRes = StringIds.empty_recycle_bin
                    messageRes = StringIds.empty_recycle_bin_hint
                }
                    .setPositiveButton(StringIds.empty) {
                        onEmptyConfirmed()
                    }
                    .setNegativeButton(StringIds.cancel, null)
                    .showOrNull(this)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun refresh() {
        super.refresh()
        // The task is wrapped in the state layout's paging source while it runs. A failure to load
        // the bin closes the screen instead of leaving it blank.
        FlowBuilder.createTask(RecycleBin.INSTANCE.observeTrash(), scope = LifecycleScopes.getLifecycleScope(this))
            .wrap(stateLayout.getPagingSource())
            .onSuccess { onItemsLoaded(it) }
            .onError { onRefreshFailed(it) }
            .start()
    }

    private fun onRefreshFailed(e: Throwable) {
        LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.operation_failed, e, Toast.LENGTH_SHORT)
        finish()
    }

    /**
     * This is the error path for emptyBin. It drops the throwable from the message and reloads the
     * list so the screen shows whatever is still in the bin.
     */
    private fun retryRefresh(e: Throwable) {
        LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.operation_failed, null, Toast.LENGTH_SHORT)
        refresh()
    }

    private fun onItemsLoaded(list: List<Scrap>) {
        // An empty result leaves the existing adapter items in place. A list of 3 entries replaces
        // them and calls setRefreshing(true), while an empty list calls setRefreshing(false).
        if (!list.isEmpty()) {
            adapter.setItems(list)
        }
        stateLayout.setRefreshing(!list.isEmpty())
    }

    /**
     * The BooleanArray returned by the emptying task is not read. Any success shows the emptied
     * message and closes the screen.
     */
    private fun onEmptyFinished(zs: BooleanArray) {
        LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.recycle_bin_emptied, null, Toast.LENGTH_SHORT)
        finish()
    }

    private fun onItemFileDeleted(lb: Scrap, file: File) {
        // The message names the storage location of the File the move returned.
        val word = LocaleResourceCache.getCurrentResources().getFormattedString(
            StringIds.moved_to,
            StorageLabels.INSTANCE.resolveLabelForFile(file)
        )
        LocaleResourceCache.getCurrentResources().showText(word)
        // The entry is removed by object, not by position. When the last row goes, the state
        // layout's error state is cleared.
        adapter.remove(lb)
        if (adapter.isEmpty())
            stateLayout.clearError()
    }

    private fun onDeleteError(e: Throwable) {
        LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.move_failed, e, Toast.LENGTH_SHORT)
    }

    private fun onEmptyConfirmed() {
        emptyBin()
    }

    /**
     * Calling with confirm = false keeps the dialog from appearing a second time.
     */
    private fun onDeleteConfirmed(lb: Scrap) {
        deleteItem(lb, false)
    }

    /**
     * This works in two phases. With confirm true it only shows a dialog, worded for a folder or a
     * file according to lb.isDirectory. Without confirm it runs observeItems in APPEND mode behind
     * a LoadingDialog.
     */
    fun deleteItem(lb: Scrap, confirm: Boolean = true) {
        if (confirm) {
            DialogBuilder().apply {
                messageRes = if (lb.isDirectory) StringIds.confirm_folder else StringIds.confirm_file
            }
                .setPositiveButton(StringIds.confirm) { onDeleteConfirmed(lb) }
                .setNegativeButton(StringIds.cancel, null)
                .showOrNull(this)
        } else {
            FlowBuilder.createTask(
                RecycleBin.INSTANCE.observeItems(lb, DeleteMode.APPEND),
                scope = LifecycleScopes.getLifecycleScope(this)
            )
                .wrap(LoadingDialog(this))
                .onSuccess { onItemFileDeleted(lb, it) }
                .onError { onDeleteError(it) }
                .start()
        }
    }

    fun emptyBin() {
        // Takes a snapshot of the adapter's files at this moment, so rows added later are not
        // included.
        val mw = FileCollection(adapter.getFiles())

        FlowBuilder.createTask(
            FileListMapper().simplify(mw),
            scope = LifecycleScopes.getLifecycleScope(this)
        )
            .wrap(LoadingDialog(this))
            .onSuccess { onEmptyFinished(it) }
            .onError {
                retryRefresh(it)
            }
            .start()
    }


    companion object {
        /**
         * The intent is built from CoreApp.instance rather than the caller's context.
         */
        fun start(activityLauncher: ActivityLauncher) {
            // The Intent is built with the application instance as its context, so the caller only
            // supplies the launcher.
            activityLauncher.startActivity(
                Intent(
                    CoreApp.instance,
                    RecycleBinActivity::class.java
                )
            )
        }
    }
}
