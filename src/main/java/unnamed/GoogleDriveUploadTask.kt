/*
 * Uploads a local file to Google Drive: exec runs DriveFileMapper.prepare, then builds metadata
 * from Params, wraps the file in a FileRequestBody and sends one create request.
 */
package unnamed

import com.google.api.services.drive.model.File

class GoogleDriveUploadTask :
        AbstractAuthHandler<GoogleDriveUploadTask.Params, Unit>() {

    data class Params(
            val src: java.io.File,
            val parents: List<String>,
            val mimeType: String,
            var description: String? = null
    )

    /**
     * The Drive name is taken from the local file's name.
     */
    fun buildDriveFile(params: Params): File =
            File()
                    .setParents(params.parents)
                    .setMimeType(params.mimeType)
                    .setDescription(params.description)
                    .setName(params.src.name)

    override suspend fun exec(params: Params) {
        DriveFileMapper.prepare(taskSettings())

        val content = FileRequestBody(params.mimeType, params.src)
        val file = buildDriveFile(params)
        val drive = taskSettings().driveService()

        /**
         * The response is limited to the id field and then discarded.
         */
        drive.files().create(file, content)
                .setFields("id")
                .execute()
    }
}
