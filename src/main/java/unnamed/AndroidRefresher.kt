/*
 * Runs a refresh on the context dispatcher: the token source turns the request and body into a
 * result, which the refresher sends stamped with the clock's time.
 */
package unnamed

import com.google.protobuf.goto_
import kotlinx.coroutines.withContext

class AndroidRefresher(
    val context: TaskDispatcher2,
    val tokenSource: ProtoRequestHandler,
    val clock: NoArgSupplier,
    val refresher: AdRequester
) :
    RefreshAction {
    override suspend fun invoke(
        request: goto_,
        requestBody: goto_
    ): RefreshResult = withContext(context) {
        val requestResult = tokenSource.handleRequest(request, requestBody)
        val now = clock()
        // Returns the right side of the reply payload, tagged as a REFRESH request.
        refresher.request(request = requestResult, timestamp = now, kind = RequestKind.REFRESH).payload.right
    }
}
