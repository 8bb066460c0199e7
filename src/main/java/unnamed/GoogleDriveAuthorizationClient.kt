/*
 * Singleton that builds authenticated Drive clients: it asks the Google Identity authorization
 * client for access, turns the returned access token into a credential, and pairs that credential
 * with a lazily created HTTP transport and JSON factory. It also maps saved account preferences to
 * a GoogleDriveAuthorization task and returns none when no folder id is stored. Several interface
 * callbacks simply forward to their default implementations.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.auth.api.identity.AuthorizationClient
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.api.services.drive.Drive
import core.kit.CoreApp

object GoogleDriveAuthorizationClient : DriveFolderCreator {

    val authorizationClient: AuthorizationClient

    init {
        this.authorizationClient = Identity.getAuthorizationClient(CoreApp.instance)
    }

    /**
     * NONE mode does no locking, so if several threads touch the value for the first time at once,
     * the outcome is undefined; the same holds for errorHandlerLazy.
     */
    private val transportLazy: Lazy<DriveHttpTransport> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) {
        createHttpTransport()
    }

    val transport: DriveHttpTransport
        get() = transportLazy.value

    private fun createHttpTransport(): DriveHttpTransport {
        return DriveHttpTransport()
    }

    private val errorHandlerLazy: Lazy<DriveJsonFactory> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) {
        createErrorHandler()
    }

    val errorHandler: DriveJsonFactory
        get() = errorHandlerLazy.value

    private fun createErrorHandler(): DriveJsonFactory {
        return DriveJsonFactory.defaultInstance()
    }

    override fun onFailure(e: Throwable, bundle: Bundle) {
        super.onFailure(e, bundle)
    }

    override fun createTask(wp: AccountPrefs): TaskSettings? {
        val folderId: String? = wp.folderId4
        val folderName: String? = wp.folderName2
        val email: String? = wp.email4
        // A missing or empty folder id yields null, so no task is created, while name and email
        // may stay null.
        if (folderId == null || folderId.length == 0) {
            return null
        }
        val scope = Scope2.fromString(folderId)
        return GoogleDriveAuthorization(scope, folderId, folderName, email)
    }

    override fun getOrCreateFolder(
        job: BaseComponent2,
        drive: Drive,
        scope: Scope2,
        folderId: String,
        folderName: String
    ) {
        super.getOrCreateFolder(job, drive, scope, folderId, folderName)
    }

    override fun onFinished() {}

    override fun executeRequest(wp: AccountPrefs, lp: TaskSettings) {
        super.executeRequest(wp, lp)
    }

    override fun createFolderRequest(
        drive: Drive,
        scope: Scope2,
        folderId: String,
        folderName: String?,
        email: String?
    ): GoogleDriveAuthorization {
        val np = GoogleDriveAuthorization(scope, folderId, folderName, email)
        // The Drive client is attached to the authorization object before it is returned.
        np.setDrive(drive)
        return np
    }

    fun buildDrive(accessToken: String?): Drive? {
        // A null or empty token returns null without building a credential or a client.
        if (accessToken != null && accessToken.length != 0) {
            val credential = com.google.api.client.googleapis.auth.oauth2.GoogleCredential()
                .while__2(accessToken)
            return Drive.Builder(transport, errorHandler, credential)
                .setApplicationName(DeviceInfo2.getAppLabel(CoreApp.instance))
                .build()
        }
        return null
    }

    override fun startUpload(
        job: BaseComponent2,
        drive: Drive,
        scope: Scope2,
        folderId: String,
        folderName: String
    ) {
        super.startUpload(job, drive, scope, folderId, folderName)
    }

    override val taskClass: Class<out BaseComponent2>
        get() = GoogleDriveAuthFragment::class.java

    /**
     * A failed authorization task becomes null through getOrNull, and a result with an empty token
     * also ends as null through buildDrive.
     */
    suspend fun obtainDriveOrNull(): Drive? {
        val authorizeTask = authorizationClient.authorize(AuthUtils.buildAuthorizationRequest())
        val authResult = AuthUtils.awaitTask(authorizeTask).getOrNull() as AuthorizationResult?
        return if (authResult == null) null else buildDrive(
            AuthUtils.extractAccessToken(
                authResult
            )
        )
    }
}
