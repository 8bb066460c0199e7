/*
 * Implements FileSource4 for Dropbox by building each operation as a component owned by this
 * repository through bindTo. The repository property creates one CredentialAuthRequest from the
 * manager's config and the auth's token, expiry and folder, then reuses it. saveState and
 * createDownload pass a file id back and forth through a Bundle key.
 */
package unnamed

import android.os.Bundle
import java.io.File

class CloudFileRepository(
    private val config: DropboxAuthManager,
    val api: DropboxAuth,
    private var cachedApi: CredentialAuthRequest? = null
) : FileSource4 {

    val repository: CredentialAuthRequest
        get() = cachedApi ?: synchronized(this) {
            cachedApi ?: CredentialAuthRequest(
                config = config.config,
                credentials = DropboxCredentials(
                    accessToken = api.accessToken,
                    expiresAtMillis = api.expiresAt,
                    appFolder = api.dirPath,
                    accountId = config.appKey
                )
            ).also { cachedApi = it }
        }

    override fun isConfigEntry(value: Any): Boolean = value is ConfigEntry

    fun <P, R> bindTo(component: OwnedComponent<P, R>): OwnedComponent<P, R> {
        component.attachOwner(this)
        return component
    }

    override fun createCleanup(): Converter4<Unit, AccountInfo> {
        return bindTo(AccountInfoFetcher())
    }

    override fun createUpload(item: StorageItem, file: File): Converter4<Unit, File> {
        return bindTo(FileTransfer()).simplify(
            FileTransfer.Params(
                fileId = (item.source as ConfigEntry).getFileId(),
                file = file
            )
        )
    }

    override fun createDownload(item: Bundle, file: File): Converter4<Unit, File>? {
        // A missing or empty id yields null instead of a transfer, for example with a bundle that
        // saveState never filled.
        val fileId = item.getString("dropbox_file_id")?.takeUnless { it.isEmpty() }
        return fileId?.let {
            bindTo(FileTransfer()).simplify(
                FileTransfer.Params(fileId = it, file = file)
            )
        }
    }

    override fun list(): Converter4<Unit, List<StorageItem>> {
        return bindTo(FileList())
    }

    override fun createDelete(item: StorageItem): Converter4<Unit, Unit> {
        return bindTo(FileDelete()).simplify(item)
    }

    override fun createRename(file: File): Converter4<Unit, Unit> {
        return bindTo(FileRename()).simplify(file)
    }

    /**
     * Stores the Dropbox file identifier of [extra] in [outBundle];
     * [createDownload] reads it back.
     */
    override fun saveState(outBundle: Bundle, extra: Any): Boolean {
        // Any extra that is not a ConfigEntry leaves outBundle unchanged and reports false.
        val entry = extra as? ConfigEntry ?: return false
        outBundle.putString("dropbox_file_id", entry.getFileId())
        return true
    }

    companion object
}
