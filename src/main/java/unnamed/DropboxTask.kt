package unnamed

import android.os.AsyncTask
import com.dropbox.core.DbxException

/**
 * Runs a single Dropbox client request off the main thread; yields null when the request fails.
 */
class DropboxTask(
    val path: String,
    val client: com.dropbox.core.new_,
    val request: ApiClientConfig,
    val fileName: String,
    val callback: DropboxCallback
) : AsyncTask<Void?, Void?, DropboxResult?>() {

    companion object {

        val TAG: String = DropboxTask::class.java.simpleName

    }

    override fun doInBackground(
        vararg params: Void?
    ): DropboxResult? {
        // Only DbxException becomes a null result. Any other exception propagates out of the task.
        try {
            return client.case__3(request, path, fileName, null, callback)
        } catch (ex: DbxException) {
            ex.message
            return null
        }
    }
}
