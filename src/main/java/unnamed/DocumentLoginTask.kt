/*
 * Resolves a content URI to a granted directory, pairs it with the auth token in a DocumentDirAuth
 * and calls cachedDir on the result before returning it.
 */
package unnamed

import android.net.Uri
import core.base.storage.StorageException

internal class DocumentLoginTask(
    private val authToken: String
) : Converter4<Uri, DocumentDirAuth> {

    override suspend fun exec(input: Uri): DocumentDirAuth {
        // A URI that GrantedDir cannot resolve fails with a StorageException carrying
        // SERVER_REJECTED.
        val grantedDir =
            GrantedDir.fromUri(
                content = input
            )
                ?: throw StorageException(
                    code = DriveError.SERVER_REJECTED
                )

        return DocumentDirAuth(
            grantedDir,
            authToken
        ).apply {
            cachedDir()
        }
    }
}
