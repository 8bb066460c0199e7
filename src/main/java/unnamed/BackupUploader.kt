/*
 * Uploads the files listed as pending in a target's queue and returns how many uploads succeeded.
 * exec refreshes the queue and reads the pending paths, and uploadFiles refreshes again and
 * uploads each path in order. A path leaves the queue once its upload succeeds or once it no
 * longer names a regular file.
 */
package unnamed

import java.io.File

class BackupUploader : Task2<LogTarget, Int> {

    suspend fun uploadFiles(
        target: LogTarget,
        files: List<String>
    ): Int {
        var successCount = 0
        target.queue().refresh()
        files.forEach { path ->
            val file = File(path)
            if (!file.isFile) {
                target.queue().removePaths(listOf(path))
                return@forEach
            }
            val out = target.uploader().upload(file)
            // A failed upload leaves its path queued and is not counted.
            if (Singleton.executeSafe(out, Unit) is Success) {
                successCount++
                target.queue().removePaths(listOf(path))
            }
        }
        return successCount
    }

    override suspend fun exec(request: LogTarget): Int {
        request.queue().refresh()
        val files = request.queue().pending()?.items
        if (files.isNullOrEmpty()) {
            return 0
        }
        return uploadFiles(
            target = request,
            files = files
        )
    }

}
