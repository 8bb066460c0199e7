/*
 * Checks WebDAV credentials by resolving the configured directory; a null result throws
 * SERVER_REJECTED. Only a SardineException with status 405 triggers retries, against the dav and
 * then the webdav subpaths, and the original 405 is rethrown if both fail.
 */
package unnamed

import com.thegrizzlylabs.sardineandroid.impl.SardineException

internal class WebDavLoginTask : UseCase<WebDavAuth, WebDavAuth> {
    override suspend fun exec(param: WebDavAuth): WebDavAuth {
        val error = try {
            SardineUtilsKt.resolveEntry(param, param.dir) ?: throw DriveError.SERVER_REJECTED.toException()
            return param
        } catch (e: Exception) {
            if (e !is SardineException || e.statusCode != 405) {
                throw e
            }
            e
        }

        // 服务器返回 405 时，依次尝试 dav 与 webdav 子路径
        tryLogin(param, "dav")?.let { return it }
        tryLogin(param, "webdav")?.let { return it }
        throw error
    }

    private suspend fun tryLogin(param: WebDavAuth, endpoint: String): WebDavAuth? {
        // Returns null and swallows any exception, so a failed candidate just moves on to the next
        // one.
        val switched = param.relativeTo(endpoint) ?: return null
        return try {
            SardineUtilsKt.resolveEntry(switched, switched.dir) ?: return null
            switched
        } catch (ignored: Exception) {
            null
        }
    }
}
