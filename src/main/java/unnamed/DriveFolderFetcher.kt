/*
 * Finds a folder with a given name directly under a parent folder in Google Drive, creating it
 * when absent. obtainFolder delegates to findOrCreateFolder and logs when the result is null. The
 * lookup lists the parent's non-trashed folders within the given space and then matches the name
 * exactly in memory.
 */
package unnamed

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File

class DriveFolderFetcher : Flow2<DriveFolderFetcher.Params, File> {

    data class Params(
        val drive: Drive,
        val space: String,
        val parentId: String,
        val folderName: String,
    )

    override suspend fun obtainFolder(params: Params): File? {
        val existing = findOrCreateFolder(
            params.drive, params.space, params.parentId, params.folderName
        )
        return existing ?: run {
            Logger3.log("Failed to obtain folder ", params.folderName)
            null
        }
    }

    companion object {
        fun findOrCreateFolder(
            drive: Drive,
            space: String,
            parentId: String,
            folderName: String,
        ): File? {
            val query = DriveQueryBuilder()
                .inFolder(parentId)
                .whereFolder()
                .excludeTrashed()
                .build()

            val children = DriveQueryTask.queryFiles(drive, space, query)

            // Walks the results only when logging is enabled; the loop body is empty.
            if (LogConfig.isEnabled()) {
                for (child in children) {
                }
            }

            // When several folders share the name, the first one in the query results is used.
            val matched = children.firstOrNull { it.name == folderName }
            if (matched != null) {
                return matched
            }

            val newFolder = File()
                .setParents(DriveUtils.singletonList(parentId))
                .setMimeType("application/vnd.google-apps.folder")
                .setName(folderName)

            // Only the id field is requested, so the returned File is not guaranteed to carry
            // other fields such as the name.
            return drive.files().create(newFolder)
                .setFields("id")
                .execute()
        }
    }
}
