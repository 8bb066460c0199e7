package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.documentfile.provider.DocumentFile
import com.tencent.mmkv.MMKV
import com.thegrizzlylabs.sardineandroid.impl.SardineException
import core.base.storage.StorageException
import core.kit.CoreApp
import core.writer.util.file.FileType
import java.io.File
import java.io.IOException

/**
 * A backup place's record (BackupEntry.controller): the archives that wait to be uploaded there,
 * kept in the place's own store with whether the app's own archives were once checked against the
 * place's, the tasks that list, upload and delete its archives and clear the expired ones, and how
 * its upload errors are told. The online place is the WebDAV account kept in the settings, the
 * local one the app's backups folder, the document place a folder the user picked, whose access
 * grant the settings keep. How the upload of one archive ended is a Status.
 */
class BackupItem(private val entry: BackupEntry) {
    /** How an upload ended: sent, or waiting for a network or for Wi-Fi. */
    enum class Status {
        DONE,
        REQUIRE_NETWORK,
        REQUIRE_WIFI
    }

    private val queue = Queue()

    /** The place and the archives waiting to go there. */
    fun task(): Queue = queue

    /** Deletes the place's archives past the count the settings keep; gives how many went. */
    fun config(): UseCase<Unit, Int> = ClearExpiredBackupTask(this)

    /** The place's archives, for the backups folder newest first. */
    fun listTask(): UseCase<Unit, List<StorageItem>> =
        if (entry == BackupEntry.INTERNAL) {
            object : UseCase<Unit, List<StorageItem>> {
                override suspend fun exec(param: Unit): List<StorageItem> = localArchives()
            }
        } else if (entry == BackupEntry.DOCUMENT) {
            object : UseCase<Unit, List<StorageItem>> {
                override suspend fun exec(param: Unit): List<StorageItem> = documentArchives()
            }
        } else {
            WebDavListTask().apply { init(MmkvConfigStore.getThrowValue(), account()) }
        }

    fun uploadFile(file: File): UseCase<Unit, Unit> =
        WebDavUploadTask().apply { init(MmkvConfigStore.getThrowValue(), account()) }.simplify(file)

    fun deleteItem(item: StorageItem): UseCase<Unit, Unit> =
        if (entry == BackupEntry.INTERNAL) {
            object : UseCase<Unit, Unit> {
                override suspend fun exec(param: Unit) {
                    val file = item.source as File
                    if (!file.delete() && file.exists()) throw IOException("not deleted: $file")
                }
            }
        } else {
            FileExportAction().apply { init(MmkvConfigStore.getThrowValue(), account()) }.simplify(item)
        }

    /** What restores this place's archives; null where no restore is set up. */
    fun getHandler(): RestoreHandler? = entry.handler

    /** The kind of a failure at this place, where the error tells one; null otherwise. */
    fun findError(error: Throwable): DriveError? = (error as? StorageException)?.error

    /** Whether the item is one of this place's archives: its restore takes the item. */
    fun matches(item: StorageItem): Boolean = getHandler()?.writeTo(Bundle(), item.source) == true

    /** Whether the document place's folder was picked and its access grant still holds. */
    fun isAvailable(): Boolean = documentDir() != null

    /** The system's folder picker, asking for a lasting grant on the folder picked. */
    fun createPickIntent(): Intent? = GrantedDir.openDocumentTreeIntent()

    /** Keeps the access grant of the folder the picker gave back, as the document place's folder. */
    fun takeGrant(resultCode: Int, data: Intent?) {
        val uri = data?.data ?: return
        if (resultCode != Activity.RESULT_OK) return
        MediaUris.takePermission(CoreApp.instance, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            ?: return
        MmkvConfigStore.getThrowValue().storageUris = ParcelableStringList(arrayListOf(uri.toString()))
    }

    private fun documentDir(): DocumentFile? =
        MmkvConfigStore.getThrowValue().storageUris?.items?.firstNotNullOfOrNull { GrantedDir.fromPath(it) }?.dir

    /** The archives in the document place's folder, newest first; none while no folder is granted. */
    private fun documentArchives(): List<StorageItem> =
        documentDir()?.listFiles().orEmpty()
            .filter { it.isFile && FileType.ZIP.matches(it.name.orEmpty().substringAfterLast('.', "")) }
            .sortedByDescending { it.lastModified() }
            .map { StorageItem(it.uri, it.name.orEmpty(), it.length()) }

    /** Whether the error only says the place could not be reached (no server answered): the next run tries again. */
    fun matches(error: Throwable): Boolean = error is IOException && error !is SardineException

    /** Tells the user of a failed upload on the backup channel: text names the place. */
    fun report(text: String, error: Throwable) {
        BackupService2.reportError(text, error.toString(), error)
    }

    private fun account(): WebDavAuth {
        check(entry == BackupEntry.WEBDAV) { "no archives kept at $entry" }
        val settings = MmkvConfigStore.getThrowValue()
        return WebDavAuth(settings.webDavLastServer, settings.webDavLastAccount, settings.webDavLastPassword, settings.webDavLastPath)
    }

    /** The place and its waiting archives' paths, kept in the place's own store. */
    inner class Queue {
        private val store: MMKV by lazy { MMKV.mmkvWithID("backup_config_" + entry.name.lowercase()) }

        fun state(): BackupEntry = entry

        /** Whether the app's own archives were checked against the place's once, so the missing ones wait. */
        fun isRunning(): Boolean = store.decodeBool(SYNCED, false)

        fun clear() {
            store.encode(SYNCED, true)
        }

        @Synchronized
        fun getFiles(): ParcelableStringList? = store.decodeParcelable(WAITING, ParcelableStringList::class.java)

        @Synchronized
        fun add(paths: Collection<String>) {
            val list = getFiles() ?: ParcelableStringList()
            list.addItems(paths, 0)
            store.encode(WAITING, list)
        }

        /** The paths no longer wait: sent, or no file any more. */
        @Synchronized
        fun report(paths: Collection<String>) {
            val list = getFiles() ?: return
            list.removeAllItems(paths)
            store.encode(WAITING, list)
        }
    }

    companion object {
        private const val SYNCED = "synced_local_backups"
        private const val WAITING = "wait_backup_list"

        /** The archives in the app's backups folder, newest first. */
        @JvmStatic
        fun localArchives(): List<StorageItem> =
            AppDirectories.INSTANCE.backupsDir.listFiles(FileType.ZIP)?.sortedByDescending { it.lastModified() }.orEmpty()
                .map { StorageItem(it, it.name, it.length()) }
    }
}
