/*
 * Adapts OneDrive storage to the FileSource4 contract. Each operation builds a fresh use-case
 * object and hands it the shared api and config through configured(). Where an operation takes an
 * argument, simplify binds it, so callers receive a Converter4 that takes Unit. saveItemId and
 * downloadFromBundle share the "one_drive_file_id" bundle key, so a saved id can later be
 * downloaded without its StorageItem.
 */
package unnamed

import android.os.Bundle
import java.io.File

class DriveFileSource(
    private val api: OneDriveStorage,
    val config: OneDriveAuth
) : FileSource4 {

    /**
     * Returns the same receiver after configure, so calls can chain directly.
     */
    private inline fun <P, R> Configurable<P, R>.configured(): Configurable<P, R> =
        this.apply { configure(api, config) }

    override fun createSession(): Converter4<Unit, AccountInfo> =
        GraphUserLoader().configured()

    override fun canPreview(item: StorageItem): Boolean = super.canPreview(item)

    override fun isDriveItem(value: Any): Boolean = value is DriveItem

    override fun list(): Converter4<Unit, List<StorageItem>> =
        AccountSyncUseCase().configured()

    override fun saveItemId(bundle: Bundle, value: Any): Boolean {
        val driveItem = value as? DriveItem ?: return false
        bundle.putString("one_drive_file_id", driveItem.id)
        return true
    }

    /**
     * item.source must be a DriveItem; any other type fails the cast.
     */
    override fun download(item: StorageItem, file: File): Converter4<Unit, File> {
        val driveItem = item.source as DriveItem
        return DownloadFileUseCase().configured()
            .simplify(DownloadFileUseCase.Params(driveItem.id, file))
    }

    override fun deleteItem(item: StorageItem): Converter4<Unit, Unit> =
        TokenSaveHandler().configured().simplify(item)

    override fun uploadFile(file: File): Converter4<Unit, Unit> =
        UploadFileUseCase().configured().simplify(file)

    /**
     * Returns null rather than a converter when the key is absent or holds an empty string.
     */
    override fun downloadFromBundle(bundle: Bundle, file: File): Converter4<Unit, File>? {
        val fileId = bundle.getString("one_drive_file_id")
            ?.takeIf { it.isNotEmpty() } ?: return null

        return DownloadFileUseCase().configured().simplify(DownloadFileUseCase.Params(fileId, file))
    }

    companion object
}
