/*
 * Adapts one root File to FileSource4. A File is saved into a Bundle under the "file" key and
 * restored as a copy into a target directory. Listing, removing, copying and syncing are each
 * returned as a bound Task instead of being run here.
 */
package unnamed

import android.os.Bundle
import java.io.File
import androidx.core.os.BundleCompat

class FileSerializer(private val file: File) :
    FileSource4 {

    override fun saveToBundle(bundle: Bundle, data: Any): Boolean {
        // Data that is not a File is rejected with false, and the bundle is left unchanged.
        val f = data as? File ?: return false
        bundle.putSerializable("file", f)
        return true
    }

    override fun restoreFromBundle(bundle: Bundle, targetDir: File): Task<Unit, File>? {
        // A missing or wrongly typed "file" entry gives null instead of a task.
        val srcFile = BundleCompat
            .getSerializable(bundle, "file", File::class.java)
            ?: return null
        val p = CopyFileTask.CopyParams(srcFile, targetDir)
        return CopyFileTask().bind(p)
    }

    override fun isFileType(data: Any): Boolean {
        return data is File
    }

    override fun removeItem(item: StorageItem): Task<Unit, Unit> =
        FileTask().bind(item)

    override fun list(): Task<Unit, List<StorageItem>> {
        return FileLister().bind(file)
    }

    override fun copyFile(item: StorageItem, targetDir: File): Task<Unit, File> {
        // Throws ClassCastException when the item's source is not a File.
        val srcFile = item.source as File
        val p = CopyFileTask.CopyParams(srcFile, targetDir)
        return CopyFileTask().bind(p)
    }

    override fun syncFile(targetDir: File): Task<Unit, Unit> {
        // When the root and the target are the same path, an already-completed task is returned
        // and no sync runs.
        if (file.isSamePath(targetDir, true)) {
            // 源目录和目标目录相同，跳过同步
            return Task.completed(Unit)
        }

        val tp = SyncFileTask(file)
        return tp.bind(targetDir)
    }

    override fun createDescriptor(): ValueSource<StorageUser> =
        Task.completed(
            StorageUser(
                name = file.displayName(),
                file = file
            )
        )
}
