/*
 * Clears leftover cache work recorded in the key-value store, but only while the session manager
 * reports it is enabled. cleanStaleEntries walks every stored key and reads the parcel-encoded
 * path list saved under it. It turns those paths into existing files or directories under the
 * cache directory and passes them to the copy or move task's moveFiles. Recognised keys are then
 * removed; other keys are left in place.
 */
package unnamed

import android.os.Parcel
import java.io.File

class CacheCleanupTask() : SuspendHandler<Unit>() {


    override suspend fun doWork(input: Unit) {
        if (SessionManager.getInstance().isEnabled()) {
            cleanStaleEntries()
        }
    }

    private fun cleanStaleEntries() {
        val cacheDir = SessionManager.getInstance().getCacheDirectory()
        val store = MmkvConfigStore.getStaticValue().get()
        val fileCopyTaskPrefix = FileCopyTask.getPrefix() + "/"
        // The exact key prefix + "/" is tested first because it also starts with the bare prefix
        // and would otherwise fall into the second processSubdirectory call.
        for (key in store.allKeys) {
            if (key == fileCopyTaskPrefix) {
                deleteFilesIn(cacheDir, store, fileCopyTaskPrefix)
            } else if (processSubdirectory(
                    cacheDir,
                    store,
                    "sort_",
                    MmkvConfigStore.getStaticValue().getCopyTask(),
                    key
                ) || processSubdirectory(
                    cacheDir,
                    store,
                    FileCopyTask.getPrefix(),
                    MmkvConfigStore.getStaticValue().getMoveTask(),
                    key
                )
            ) {
                // handled
            } else {
                continue
            }
            store.remove(key)
        }
    }

    /**
     * Maps a key to a subdirectory by cutting off the prefix, so "sort_abc" gives cacheDir/abc.
     * The given task receives only the listed names that exist inside it, and the sequence is
     * lazy, so each existence check runs as moveFiles pulls from the iterator.
     */
    private fun processSubdirectory(
        cacheDir: File,
        store: MmkvStorage,
        prefix: String,
        moveTask: MoveTask,
        key: String
    ): Boolean {
        if (!key.startsWith(prefix)) {
            return false
        }
        resolveSubdirectory(cacheDir, prefix, key)?.let { subdir ->
            if (subdir.isDirectory) {
                readStringList(store, key)?.let { paths ->
                    if (paths.isNotEmpty()) {
                        moveTask.moveFiles(
                            subdir,
                            paths
                                .asSequence()
                                .mapNotNull { path -> findExistingFile(subdir, path) }
                                .iterator()
                        )
                    }
                }
            }
        }
        return true
    }

    private fun deleteFilesIn(cacheDir: File, store: MmkvStorage, prefix: String) {
        // A missing or empty list does nothing; otherwise only names that are directories directly
        // under cacheDir reach the copy task.
        val paths = readStringList(store, prefix) ?: return
        if (paths.isNotEmpty()) {
            val directories = paths
                .asSequence()
                .mapNotNull { path -> findExistingDirectory(cacheDir, path) }

            val copyTask = MmkvConfigStore.getStaticValue().getCopyTask()
            copyTask.moveFiles(cacheDir, directories.iterator())
        }
    }

    private fun resolveSubdirectory(cacheDir: File, prefix: String, key: String): File? {
        val relativePath = key.substring(prefix.length)
        val subdir = File(cacheDir, relativePath)
        return if (subdir.isDirectory) subdir else null
    }

    // The stored value is a parcel-marshalled string list.
    private fun readStringList(store: MmkvStorage, key: String): List<String>? {
        val bytes = store.mmkv.decodeBytes(key)
        if (bytes == null || bytes.size == 0) {
            return null
        }
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data, so it is reset before
        // reading, and the parcel is recycled once the list is built.
        parcel.setDataPosition(0)
        val list = parcel.createStringArrayList()
        parcel.recycle()
        return list
    }

    companion object {
        fun findExistingFile(parent: File, name: String): File? {
            val file = File(parent, name)
            // Accepts files and directories alike, while findExistingDirectory below rejects plain
            // files.
            return if (file.exists()) file else null
        }

        fun findExistingDirectory(parent: File, name: String): File? {
            val file = File(parent, name)
            return if (file.isDirectory) file else null
        }
    }
}
