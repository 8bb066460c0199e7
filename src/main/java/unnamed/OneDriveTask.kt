/*
 * Queues a request for one drive item by id under the given tag. The callback turns any
 * unsuccessful response into a OneDriveHttpException carrying the status code and the body text,
 * which may be null.
 */
package unnamed

import core.base.storage.microsoft.OneDriveHttpException

public class OneDriveTask : BackgroundTask<Unit>() {
    companion object OneDriveTaskCompanion {
        fun fetchItem(tag: String, itemId: String) {
            enqueue(tag, ApiRequestBuilder.Builder()
                .url("https://graph.microsoft.com/v1.0/me/drive/items/$itemId")
                .withDefaults()
                .build()
            ) { resp -> checkResponse(resp) }
        }

        fun checkResponse(resp: Response2) {
            if (!resp.isSuccessful)
                throw OneDriveHttpException(resp.code, resp.body?.string())
        }
    }
}
