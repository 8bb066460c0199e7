package unnamed

import kotlin.Unit

/** Lists the backup archives (zip files) in the logged-in WebDAV account's folder. */
class WebDavListTask : AbstractAuthFlow<Unit, List<StorageItem>>() {
    override suspend fun exec(param: Unit): List<StorageItem> {
        SardineUtilsKt.resolveEntry(auth, auth.dir) ?: throw DriveError.SERVER_REJECTED.toException()
        val folder = SardineUtilsKt.joinPath(auth.server, auth.dir, true)
        return auth.client.list(folder, Depth.DIRECTORY_LIST.getValue()).mapNotNull { SardineUtilsKt.toZipEntry(it) }
    }
}
