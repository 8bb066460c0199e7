/*
 * Lists every Drive file that matches a query in one space, after readying the mapper through the
 * shared auth. exec gets a Drive client from auth and hands it to listFiles, which requests pages
 * until no page token is returned.
 */
package unnamed

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File

/**
 * Drive files list query with pagination.
 */
class DriveQueryTask : AbstractAuthHandler<DriveQueryTask.Params, List<File>>() {
    data class Params(
        val space: String,
        val query: String,
    )

    override suspend fun exec(p: Params): List<File> {
        DriveFileMapper.ensureReady(auth)
        val drive = auth.obtainDrive()
        return listFiles(drive, p.space, p.query)
    }

    companion object {
        /**
         * Restricts each response to the page token and these file properties. nextPageToken must
         * stay listed, or the loop would stop after the first page.
         */
        private val FIELDS = String.format(
            "nextPageToken, files(%s)",
            "id, mimeType, name, modifiedTime, createdTime, version, trashed, size, parents"
        )

        fun listFiles(drive: Drive, space: String, query: String): List<File> {
            val result = mutableListOf<File>()
            var pageToken: String? = null

            do {
                val response = drive.files()
                    .list()
                    .setQ(query)
                    .setSpaces(space)
                    .setFields(FIELDS)
                    .setPageToken(pageToken)
                    .execute()

                response.files?.let(result::addAll)
                pageToken = response.nextPageToken
            } while (pageToken != null)

            return result
        }
    }
}
