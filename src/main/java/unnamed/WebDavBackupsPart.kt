package unnamed

import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import core.writer.service.backup.BackupModeCommand
import core.writer.service.backup.BackupService
import core.writer.service.backup.BackupTriggerCommand

/**
 * The backup screen's WebDAV tab page, in the place of its lost part (the first chain names Clock2,
 * no part of the tree; the WebDAV page WebDavFragment's base and login page are not in the tree):
 * its login button opens the WebDAV login, its backup button runs a backup, which uploads its archive
 * to the account kept in the settings; its list shows the account's archives, read again when a run
 * ends, and a tap on one restores it into the working folder. Without a kept account the backup
 * button opens the login. It holds the list frame the local tab's LocalBackupsPart runs on too:
 * the backup button, the list of entry's archives and its restore on tap.
 */
open class WebDavBackupsPart(
    private val entry: BackupEntry = BackupEntry.WEBDAV, layout: Int = LayoutIds.backupWebDav,
    private val backupBtn: Int = ResourceIds.webDavBackupBtn, private val listId: Int = ResourceIds.webDavList
) : LayoutFragment2() {
    private val archives = ArrayList<StorageItem>()

    init {
        layoutRes = layout
    }

    override fun onReady() {
        super.onReady()
        findView<android.view.View>(ResourceIds.webDavLoginBtn)?.setOnClickListener { openLogin() }
        findView<android.view.View>(backupBtn).setOnClickListener { backUpNow() }
        findView<ListView>(listId).setOnItemClickListener { _, _, position, _ -> restore(archives[position]) }
        BackupService.commandState.observe(owner) { state -> if (state.isBackupDone) refresh() }
    }

    /** The account the login kept, or null before a login. */
    private fun account(): WebDavAuth? {
        val settings = MmkvConfigStore.getThrowValue()
        if (settings.webDavLastServer.isNullOrEmpty()) return null
        return WebDavAuth(settings.webDavLastServer, settings.webDavLastAccount, settings.webDavLastPassword, settings.webDavLastPath)
    }

    override fun refresh() {
        if (findView<ListView>(listId) == null) return
        val auth = account() ?: return
        val task = WebDavListTask().apply { init(MmkvConfigStore.getThrowValue(), auth) }
        FlowBuilder.createTask(task.simplify(Unit), owner.lifecycleScope)
            .onSuccess { items -> show(items) }
            .onError { showFailure(StringIds.loadFailed) }
            .start()
    }

    /** Shows these archives in the list, where a tap on one restores it. */
    protected fun show(items: List<StorageItem>) {
        val list = findView<ListView>(listId) ?: return
        archives.clear()
        archives.addAll(items)
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, archives.map { it.name })
    }

    private fun openLogin() {
        val dialog = LoginDialog()
        dialog.listener = ImapListener { refresh() }
        dialog.show(requireActivity().supportFragmentManager, "login_dlg")
    }

    private fun backUpNow() {
        if (entry.isRemote && account() == null) {
            openLogin()
        } else if (!BackupTriggerCommand.requestBackup(BackupTrigger.MANUAL)) {
            showFailure(StringIds.backupNotStarted)
        }
    }

    private fun restore(item: StorageItem) {
        if (!BackupModeCommand.startBackupMode(entry, item)) showFailure(StringIds.backupNotStarted)
    }

    private fun showFailure(message: Int) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }
}
