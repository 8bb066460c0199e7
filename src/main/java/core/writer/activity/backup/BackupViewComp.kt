/*
 * Drives the backup screen: a tab-linked pager over a local page, a storage page and a cloud page,
 * a floating button that starts a manual backup, and a toolbar menu. `restoreState` styles the
 * screen and wires the pager. `onFirstStart` then registers page selection and starts watching
 * `BackupService.state`. On each page switch, `selectPage` rebuilds the toolbar menu from the base
 * menu plus the page's own items and refreshes the scroll binder. Menu clicks not handled here are
 * passed to the current page when that page implements `MenuHandler`.
 */
package core.writer.activity.backup

import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.github.clans.fab.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import core.writer.R
import core.writer.base.comp.ViewComp
import core.writer.service.backup.BackupManager
import core.writer.service.backup.BackupService

import helpers.ToastUtils

import app.AppContexts

import pages.BackupHost
import pages.BackupPage
import pages.BackupPagerAdapter

import local.LocalBackupPage

import cloud.CloudBackupPage

import storage.StorageBackupPage

import dialog.DialogBuilder

import prefs.LockPrefs

import scroll.ManualScrollBinder

import mode.BackupMode

import screen.SystemBars

import handler.MenuHandler

import widgets.ToolbarHelper

import telemetry.Telemetry

import style.StyleHelper

class BackupViewComp : ViewComp(), BackupHost, MenuHandler {

    override val layoutId: Int = R.layout.activity_backup

    private val tabLayout: TabLayout by findView(R.id.tabLayout_backup)
    private val viewPager: ViewPager by findView(R.id.viewPager_backup)
    private val bookCreateBtn: FloatingActionButton by bindClick(R.id.floatingActionMenu_backup) { startManualBackup() }

    /**
     * Built on first access and attached to this host once. The list order must match the adapter,
     * because `viewPager.currentItem` indexes it directly. `NONE` assumes every access happens on
     * one thread.
     */
    private val pages: List<BackupPage> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            LocalBackupPage(),
            StorageBackupPage(),
            CloudBackupPage()
        ).onEach {
            it.attach(this)
        }
    }

    /**
     * Holds the hash of the state seen when observing began, so a redelivery of that same value
     * does not notify the pages.
     */
    private var backupStateHash = 0

    private lateinit var manualBackupScrollBinder: ManualScrollBinder

    private fun startManualBackup() {
        // A busy state ignores the tap. A null state is treated as not busy.
        BackupService.state.value?.let {
            if (it.isBusy()) {
                return
            }
        }

        val index = viewPager.currentItem
        // Only pages that support manual backup may start one. Otherwise a hint toast is shown.
        if (!pages[index].isManualSupported()) {
            ToastUtils.show(AppContexts.get(), R.string.setup_backup_to_manual)
            return
        }

        // start a manual backup
        BackupManager.start(BackupMode.MANUAL)
    }

    private fun observeBackupService() {
        // A null state hashes to 0 here. The value is captured once and not updated afterwards.
        backupStateHash = BackupService.state.value.hashCode()  // init
        BackupService.state.observe(this, Observer {
            it?.let {
                // Pages are notified only for a running state whose hash differs from the captured
                // one.
                if (it.hashCode() != backupStateHash && it.isRunning()) {
                    for (page in pages) {
                        page.onBackupStateChanged()
                    }
                }
            }
        })
    }

    /**
     * Builds the help text in four blocks, each block after the first headed by "# ", a title and
     * a dashed rule: general tips, then cloud, storage and internal backup.
     */
    private fun showBackupHelp() {
        val builder = StringBuilder()
        builder.append(ToastUtils.getTextArray(AppContexts.get(), R.array.tip_backup))
            .appendln()
            .appendln()
            .append("# ")
            .append(AppContexts.get().getString(R.string.cloud_service))
            .appendln()
            .append("------------------------------------")
            .appendln()
            .append(AppContexts.get().getString(R.string.tip_backup_cloud))
            .appendln()
            .appendln()
            .append("# ")
            .append(AppContexts.get().getString(R.string.storage_backup))
            .appendln()
            .append("------------------------------------")
            .appendln()
            .append(ToastUtils.getTextArray(AppContexts.get(), R.array.tip_backup_storage))
            .appendln()
            .appendln()
            .append("# ")
            .append(AppContexts.get().getString(R.string.internal_backup))
            .appendln()
            .append("------------------------------------")
            .appendln()
            .append(AppContexts.get().getString(R.string.tip_backup_internal))

        DialogBuilder()
            .setTitle(R.string.help)
            .setMessage(builder)
            .setPositiveButton(R.string.confirm)
            .show(findActivity())
    }

    override fun restoreState(viewState: Parcelable?) {
        super.restoreState(viewState)

        val activity = requireBaseActivity()

        // apply styles
        SystemBars.apply(activity)
        StyleHelper.applyStyle(activity, false)
        ToolbarHelper.find(activity)?.let { toolbar ->
            StyleHelper.setToolbar(toolbar, false).apply()
        }
        StyleHelper.setBackground(bookCreateBtn, false).commit()

        // init scroll detector
        getManualScrollBinder()

        viewPager.adapter = BackupPagerAdapter(pages)
        tabLayout.setupWithViewPager(viewPager)
        // Keeps all three pages alive, so switching tabs never destroys a page's view.
        viewPager.offscreenPageLimit = pages.size

        Telemetry.get().track()

        getToolbar().setOnMenuItemClickListener {
            onMenuItemSelected(it);
        }
    }

    /**
     * The help item is consumed here. Every other item goes to the current page, and `true` is
     * returned even if no page handles it.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_backups_help) {
            showBackupHelp()

            // consume
            return true
        }

        // handle case by case
        val index = viewPager.currentItem
        pages[index].let {
            if (it is MenuHandler) {
                (it as MenuHandler).onMenuItemSelected(item)
            }
        }

        return true
    }

    override fun getManualScrollBinder(): ManualScrollBinder {
        // Guards against binding the floating button twice, since `restoreState`, `selectPage` and
        // callers through `BackupHost` all come here.
        if (!::manualBackupScrollBinder.isInitialized) {
            manualBackupScrollBinder = ManualScrollBinder(bookCreateBtn).also {
                it.bind()
            }
        }
        return manualBackupScrollBinder
    }

    override fun refreshToolbar() {
        // The menu is cleared first so the previous page's items do not pile up under the new
        // page's.
        getToolbar().menu.clear()
        onCreateOptionsMenu(getToolbar().menu, toolbar2MenuInflater)
    }

    override fun onFirstStart() {
        super.onFirstStart()

        // show help on first come
        if (!LockPrefs.get().isHelpShown()) {
            showBackupHelp()
            LockPrefs.get().setHelpShown(true)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectPage(position)
            }
        })
        // Posted so that the initially shown page, which fires no page-selected event, still gets
        // selected once the pager has laid out.
        viewPager.post {
            selectPage(viewPager.currentItem)
        }

        observeBackupService()
    }

    private fun selectPage(position: Int) {
        pages[position].onPageSelected()
        refreshToolbar()
        getManualScrollBinder().refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Boolean {
        // The shared menu is inflated first. The current page then appends its own items.
        inflater.inflate(R.menu.backups, menu)

        val index = viewPager.currentItem
        pages[index].let {
            if (it is MenuHandler) {
                (it as MenuHandler).onCreateOptionsMenu(menu, inflater)
            }
        }

        return true
    }
}
