/*
 * Implements FileSource4 on top of Google Drive by wrapping each operation in an
 * AbstractAuthHandler task. Each operation creates a new task and passes it through attach, which
 * initialises it with the fragment, the settings and this tasker. Apart from authorize, each
 * operation then calls simplify with its own parameters to get a Flow2. Listing and uploading are
 * limited to settings.folderId. save and restoreDownload store a Drive file id in a Bundle so a
 * download can be rebuilt later.
 */
package unnamed

import android.os.Bundle
import com.google.api.services.drive.model.File
import java.util.Objects

class GoogleDriveTasker(
    private val driveSource: GoogleDriveFragment,
    val settings: TaskSettings
) : FileSource4 {

    /**
     * Call this before using a task: init hands the task the fragment, the settings and this
     * tasker, and the same task is returned so calls can be chained.
     */
    fun <P, R> attach(task: AbstractAuthHandler<P, R>): AbstractAuthHandler<P, R> {
        task.init(driveSource, settings, this)
        return task
    }

    override fun authorize(): Flow2<Unit, AccountInfo> {
        return attach<Unit, AccountInfo>(DriveAuth())
    }

    override fun download(
        item: StorageItem,
        file: java.io.File
    ): Flow2<Unit, java.io.File> {
        // The cast throws if the item's source is not a Drive File, and requireNonNull throws if
        // the file has no id.
        val driveFile = item.source as File
        return attach(DriveFileDownloadTask()).simplify(
            DriveFileDownloadTask.DownloadParams(
                Objects.requireNonNull(
                    driveFile.id
                ), file
            )
        )
    }

    override fun isDriveFile(value: Any): Boolean {
        return value is File
    }

    override fun restoreDownload(
        args: Bundle,
        file: java.io.File
    ): Flow2<Unit, java.io.File>? {
        // An id that is missing or empty gives null instead of a flow, so callers must handle the
        // case where there is nothing to restore.
        val id = args.getString(ARG_FILE_ID)?.takeIf { it.isNotEmpty() }
        return if (id != null) attach(DriveFileDownloadTask()).simplify(
            DriveFileDownloadTask.DownloadParams(id, file)
        ) else null
    }

    override fun list(): Flow2<Unit, List<StorageItem>> {
        val query = DriveQueryBuilder().inFolder(settings.folderId).build()
        return attach(DriveQueryTask()).simplify(
            DriveQueryTask.DriveQueryParams(
                settings.scope.space,
                query
            )
        ).map<List<StorageItem>> { items: List<File> ->
            val storageItems = arrayListOf<StorageItem>()
            for (item in items) {
                // Files that the mapper turns into null are dropped, so the result can be shorter
                // than the query result.
                DriveFileMapper.toStorageItem(item)?.let { storageItems.add(it) }
            }
            storageItems
        }
    }

    override fun delete(item: StorageItem): Flow2<Unit, Unit> {
        return attach(GoogleDriveDeleteTask()).simplify(item)
    }

    override fun upload(file: java.io.File): Flow2<Unit, Unit> {
        // A generic binary type is used when no MIME type can be found for the file.
        val mime = FileUtils.getMimeType(file) ?: "application/x.binary"
        return attach(GoogleDriveUploadTask()).simplify(
            GoogleDriveUploadTask.Params(
                file,
                DriveUtils.singletonList(settings.folderId),
                mime
            )
        )
    }

    override fun save(args: Bundle, value: Any): Boolean {
        // Returns false and leaves args unchanged when value is not a Drive File; otherwise
        // restoreDownload later reads the id back under ARG_FILE_ID.
        val driveFile = (value as? File) ?: return false
        args.putString(ARG_FILE_ID, driveFile.id)
        return true
    }

    companion object {
        const val ARG_FILE_ID = "google_drive_file_id"
    }

}
