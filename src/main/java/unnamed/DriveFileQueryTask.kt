/*
 * Lists Google Drive file metadata that matches a query in a given space. invoke checks the
 * session with checkAuth, casts the auth object to a Drive client, and hands off to queryAllFiles.
 * queryAllFiles requests one page at a time and gathers every page into a single list.
 */
package unnamed

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList

class DriveFileQueryTask : AuthSession<DriveFileQueryTask.Params, List<File>>() {

    override suspend fun invoke(params: Params): MutableList<File> {
        checkAuth(auth)
        val service = auth.get() as Drive
        return queryAllFiles(service, params.space, params.query)
    }

    data class Params(
        val space: String,
        val query: String,
    )

    companion object {

        /**
         * The projection includes nextPageToken next to the per-file fields because a Drive
         * partial response returns only the fields it names, and the loop below needs that token
         * to reach later pages.
         */
        private val FIELDS_PROJECTION = java.lang.String.format(
            "nextPageToken, files(%s)",
            "id, mimeType, name, modifiedTime, createdTime, version, trashed, size, parents"
        )

        /**
         * Returns all files matching the query in the given space, following every result page
         */
        fun queryAllFiles(
            service: Drive,
            corpus: String,
            query: String
        ): MutableList<File> {
            val result: MutableList<File> = mutableListOf()
            // A null token on the first request asks for the first page. Each later request sends
            // the token from the previous response.
            var pageToken: String? = null
            do {
                val ftsResponse: FileList = service.files().list()
                    .setQ(query)
                    .setSpaces(corpus)
                    .setFields(FIELDS_PROJECTION)
                    .setPageToken(pageToken)
                    .execute()
                // A page can come back with no files list, so a null list is skipped rather than
                // passed to addAll.
                if (ftsResponse.files != null) {
                    result.addAll(ftsResponse.files)
                }
                // The loop ends when a response has no nextPageToken, which marks the last page.
                pageToken = ftsResponse.nextPageToken
            } while (pageToken != null)
            return result
        }
    }
}
