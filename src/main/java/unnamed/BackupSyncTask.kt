package unnamed

import java.io.File

/**
 * Uploads the files listed in the request and returns how many uploads succeeded.
 */
class BackupSyncTask : Converter4<RepositoryHolder, Int> {

    /**
     * Uploads run one at a time in list order.
     */
    private suspend fun upload(holder: RepositoryHolder, files: List<String>): Int {
        var count = 0
        val action = holder.request.getEntry()
        var f: File
        for (path in files) {
            f = File(path)
            // Paths that are not regular files are reported without uploading and are not counted.
            if (f.isFile) {
                val flow = holder.repository.uploadFile(f)
                flow.execSafe(Unit).let {
                    // Failed uploads are neither counted nor reported.
                    if (it is SuccessResult) {
                        count++
                        holder.request.report(path.toReportItem())
                    }
                }
            } else {
                holder.request.report(path.toReportItem())
            }
        }
        return count
    }

    override suspend fun convert(holder: RepositoryHolder): Int {
        // 暂时用不到这个属性
        val action = holder.request.getEntry()

        // Null files or an empty path list returns 0 with no upload.
        val files = holder.request.getFiles()?.let {
            val paths = it.paths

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
