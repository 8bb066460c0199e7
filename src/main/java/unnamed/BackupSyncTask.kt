/*
 * exec takes the file paths from the holder's task and returns 0 when the list is missing or
 * empty. Otherwise it hands the paths to upload, which runs each file's upload flow and reports
 * paths back to the task.
 */
package unnamed

import java.io.File

/**
 * Uploads the files listed in the request and returns how many uploads succeeded.
 */
class BackupSyncTask : UseCase<BackupItem, Int> {

    /**
     * A path that is not a regular file is reported without any upload. A file is counted and
     * reported only when its flow returns SuccessResult, so a failed upload is neither counted nor
     * reported.
     */
    private suspend fun upload(holder: BackupItem, files: List<String>): Int {
        var count = 0
        val action = holder.task().state()
        var f: File
        for (path in files) {
            f = File(path)
            if (f.isFile) {
                val flow = holder.uploadFile(f)
                flow.execSafe(Unit).let {
                    if (it is SuccessResult<*>) {
                        count++
                        holder.task().report(listOf(path))
                    }
                }
            } else {
                holder.task().report(listOf(path))
            }
        }
        return count
    }

    override suspend fun exec(holder: BackupItem): Int {
        // 暂时用不到这个属性
        val action = holder.task().state()

        // An empty item list is mapped to null, so a missing list and an empty list both end in
        // return 0.
        val files = holder.task().getFiles()?.let {
            val paths = it.items

            if (paths.isEmpty()) {
                return@let null
            }
            paths
        } ?: return 0

        if (files.isEmpty()) {
            return 0
        }
        return upload(holder, files)
    }
}
