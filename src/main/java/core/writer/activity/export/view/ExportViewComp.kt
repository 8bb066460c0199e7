/*
 * Drives the export screen: binds the layout, fills the chapter list and keeps the toolbar title
 * showing how many chapters are selected. It registers itself as a back handler and a menu
 * handler, so menu taps and back presses reach it. The done action checks that something is
 * selected and that rewards are unlocked, showing a reward request otherwise, before handing the
 * files to the ExportHandler held in the shared state. A sort mode, switched on from the menu and
 * ended by the menu or by back, lets the user reorder items while the title shows a sort label
 * instead of the count.
 */
package core.writer.activity.export.view

import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import action.BackHandler
import action.MenuHandlers
import action.OptionsMenuHandler

import core.writer.R
import core.writer.base.comp.ViewComp
import core.writer.reward.comp.RewardComp

import databinding.ActivityExportBinding

import exporting.ExportHandler
import exporting.Volume

import exportview.ExportAdapter
import exportview.ExportView

import insets.InsetsHelper

import prefs.LockPrefs

import toast.ToastUtils

import ui.Toolbars

import util.AppContexts

import views.contentView

class ExportViewComp : ViewComp(), ExportView, OptionsMenuHandler, BackHandler {

    /**
     * This is assigned in restoreState, so reading view any earlier throws.
     */
    lateinit var binding: ActivityExportBinding

    override val layoutId: Int = R.layout.activity_export

    private val adapter = ExportAdapter()

    override val view: ActivityExportBinding
        get() = binding

    override fun restoreState(savedInstanceState: Parcelable?) {
        super.restoreState(savedInstanceState)
        val activity = requireBaseActivity()
        activity.getBackHandlers().add(this)
        MenuHandlers.register(activity.getMenuHandlers(), this)
        Toolbars.setup(activity)
        // The binding wraps the already inflated content view instead of inflating a new one, and
        // fails fast if the activity has no content view.
        binding = ActivityExportBinding.bind(checkNotNull(activity.contentView))
        binding.recyclerViewExport.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewExport.adapter = adapter
        binding.recyclerViewExport.itemAnimator = null
        InsetsHelper.forTop(binding.container).install()
        InsetsHelper.forBottom(binding.recyclerViewExport).attach()

        // The title shows a count before any volumes arrive, and the listener below updates it on
        // every selection change.
        updateCount()

        adapter.setOnSelectionChanged {
            updateCount()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(R.menu.export, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_export_done -> {
                // The first attempt passes through the reward gate.
                exportSelected(checkReward = true)
                true
            }
            R.id.action_export_sort -> {
                toggleSortMode()
                true
            }
            else -> false
        }
    }

    /**
     * Returning true consumes back only to leave sort mode, while false lets the activity handle
     * back as usual.
     */
    override fun onBackPressed(): Boolean {
        if (adapter.isSortMode()) {
            toggleSortMode()
            return true
        }
        return false
    }

    /**
     * The count is refreshed here because submitting volumes may change the selection without
     * firing the selection listener.
     */
    override fun setVolumes(volumes: List<Volume>) {
        adapter.submitVolumes(volumes)
        updateCount()
    }

    private fun exportSelected(checkReward: Boolean) {
        val selected = adapter.getSelectedFiles()
        if (selected.isEmpty()) {
            ToastUtils.show(
                AppContexts.app(),
                R.string.tip_select_items_first
            )
            return
        }
        // When rewards are locked, the reward callback calls this method again with checkReward
        // false, so the gate is skipped and the selection is read afresh at that time.
        if (checkReward && !LockPrefs.reward().getUnlock().isUnlocked()) {
            getLocalState().getComp(RewardComp::class.java)
                .requestReward { exportSelected(checkReward = false) }
            return
        }
        getState().getComp(ExportHandler::class.java).exportChapters(selected)
    }

    private fun updateCount() {
        val count = adapter.getSelectedCount().toString()
        val title = AppContexts.app().formatString(R.string.format_selected, count)
        toolbar2.setTitle(title)
    }

    private fun toggleSortMode() {
        if (!adapter.isSortMode()) {
            // Entering sort mode replaces the count title; leaving it restores the count through
            // updateCount.
            setActivityTitle(R.string.manual_sort)
            adapter.setSortMode(true)
        } else {
            adapter.setSortMode(false)
            updateCount()
        }
    }
}
