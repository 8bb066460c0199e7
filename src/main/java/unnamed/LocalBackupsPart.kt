package unnamed

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import core.writer.service.backup.BackupModeCommand
import core.writer.service.backup.BackupService
import core.writer.service.backup.BackupTriggerCommand
import core.writer.util.file.FileType
import java.io.File

/**
 * The backup screen's local tab page, in the place of MainTabsFragment's INTERNAL page (that page
 * and its presenter are not in the tree): its button backs the working folder up now, its list
 * shows the archives kept in the app's backups folder, newest first, and a tap on one restores it
 * into the working folder. The list is read again on resume and when a backup run ends.
 */
class LocalBackupsPart : LayoutFragment2() {
    private val archives = ArrayList<File>()

    init {
        layoutRes = LayoutIds.backupLocal
    }

    override fun onReady() {
        super.onReady()
        findView<View>(ResourceIds.backupNowBtn).setOnClickListener { backUpNow() }
        findView<ListView>(ResourceIds.backupList).setOnItemClickListener { _, _, position, _ -> restore(archives[position]) }
        BackupService.commandState.observe(owner) { state -> if (state.isBackupDone) refresh() }
    }

    override fun refresh() {
        val list = findView<ListView>(ResourceIds.backupList) ?: return
        archives.clear()
        AppDirectories.INSTANCE.backupsDir.listFiles(FileType.ZIP)?.sortedByDescending { it.lastModified() }?.let { archives.addAll(it) }
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, archives.map { it.name })
    }

    private fun backUpNow() {
        if (!BackupTriggerCommand.requestBackup(BackupTrigger.MANUAL)) {
            Toast.makeText(requireActivity(), StringIds.backupNotStarted, Toast.LENGTH_SHORT).show()
        }
    }

    private fun restore(archive: File) {
        if (!BackupModeCommand.startBackupMode(BackupEntry.INTERNAL, StorageItem(archive, archive.name, archive.length()))) {
            Toast.makeText(requireActivity(), StringIds.backupNotStarted, Toast.LENGTH_SHORT).show()
        }
    }
}
