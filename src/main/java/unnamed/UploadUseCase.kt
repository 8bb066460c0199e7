package unnamed

import java.io.File

/**
 * Uploads a backup run's new archive to one place the run sends it to: the WebDAV account the
 * login kept (the server, account, password and folder in the settings). Without a network the
 * archive waits (REQUIRE_NETWORK); a failed upload throws.
 */
class UploadUseCase : UseCase<UploadUseCase.Params, BackupItem.Status> {
    class Params(val entry: BackupEntry, val file: File)

    override suspend fun exec(param: Params): BackupItem.Status {
        check(param.entry == BackupEntry.WEBDAV) { "no upload to ${param.entry}" }
        if (!ConnectivityChecker2.INSTANCE.hasNetworkCapability(12, null)) return BackupItem.Status.REQUIRE_NETWORK
        val settings = MmkvConfigStore.getThrowValue()
        val auth = WebDavAuth(settings.webDavLastServer, settings.webDavLastAccount, settings.webDavLastPassword, settings.webDavLastPath)
        WebDavUploadTask().apply { init(settings, auth) }.exec(param.file)
        return BackupItem.Status.DONE
    }
}
