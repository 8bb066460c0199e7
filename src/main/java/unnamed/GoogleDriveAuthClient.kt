/*
 * Gets Google Drive access through the Play services authorization client and turns a granted
 * result into a Drive client. In the interactive path, listFolders asks for authorization and
 * launchConsent opens the consent screen. The result then comes back through handleIntent, which
 * checks the granted scope, builds a Drive and hands it to createFolder. Later, createRequest
 * rebuilds an authorization from saved settings once onComplete has set hasAuthorization. The
 * suspend path uses requestAuthorization and forceObtainDrive to get a Drive without any UI.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.services.drive.Drive
import core.kit.CoreApp
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.DriveSpace.AppDataSpace
import unnamed.DriveSpace.DriveFileSpace
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GoogleDriveAuthClient : DriveFolderCreator {

    private val client = Identity.getAuthorizationClient(CoreApp.context)
    /**
     * Created on first use and reused by every Drive this instance builds. Mode NONE does no
     * locking, so first access from two threads at once could create two instances.
     */
    private val httpTransport by lazy(LazyThreadSafetyMode.NONE) { DriveHttpTransport() }
    private val jsonFactory by lazy(LazyThreadSafetyMode.NONE) { DriveJsonFactory.getDefaultInstance() }

    override fun onComplete(settings: FolderAuthSettings, authorization: DriveAuthorization) {
        super.onComplete(settings, authorization)
        // Setting this flag lets createRequest return a non-null authorization later, provided
        // folderId is also non-empty.
        settings.hasAuthorization = true
    }

    /**
     * Success goes to launchConsent and failure goes to reportAuthFailure.
     */
    override fun listFolders(fragment: DriveLoginFragment, callback: LaunchCallback<Unit>) {
        val authRequest = buildRequest()

        // Perform the authorization request
        val task = client.authorize(authRequest)
            .addOnSuccessListener { result ->
                launchConsent(callback, fragment, result)
            }
            .addOnFailureListener { e ->
                reportAuthFailure(callback, e)
            }
    }

    private fun launchConsent(
        callback: LaunchCallback<Unit>,
        fragment: DriveLoginFragment,
        result: AuthorizationResult
    ) {
        // A result with no pending intent ends here as a failure, so this path only goes on when a
        // consent screen has to be shown.
        val intentSender = result.pendingIntent?.intentSender
        if (intentSender == null) {
            callback.onLaunchFailure("no_intent_sender")
            return
        }
        val activity = fragment.activity
        if (activity == null || activity.isFinishing) {
            callback.onLaunchFailure("no_activity")
            return
        }
        // Success only means the screen was launched. The actual grant arrives later through
        // handleIntent.
        callback.onSuccess(Unit)
        activity.startIntentSenderForResult(intentSender, 1001, null, 0, 0, 0, null)
    }

    /**
     * Both scopes are requested together, so handleIntent can check whichever one the chosen space
     * needs.
     */
    private fun buildRequest(): AuthorizationRequest {
        val authRequest = AuthorizationRequest.builder()
            .setRequestedScopes(
                listOf(
                    Scope("https://www.googleapis.com/auth/drive.appdata"),
                    Scope("https://www.googleapis.com/auth/drive.file")
                )
            )
            .build()
        return authRequest
    }

    override fun handleIntent(
        fragment: DriveLoginFragment,
        intent: Intent,
        folderId: String?,
        callback: LaunchCallback<GoogleDriveAuthorization>
    ) {

        try {
            val result = client.getAuthorizationResultFromIntent(intent)
            // An empty folderId selects AppDataSpace and any other value selects DriveFileSpace.
            // That space's scope must have been granted.
            val space = if (folderId.isNullOrEmpty()) AppDataSpace else DriveFileSpace
            // For example, a null folderId needs the appdata scope, while "abc" needs the file
            // scope. A missing scope stops here, before any Drive is built.
            if (!result.grantedScopes.contains(space.scope)) {
                callback.onLaunchFailure("no_scope")
                return
            }

            val drive = buildDrive(result)
            if (drive == null) {
                callback.onLaunchFailure("no_drive")
                return
            }

            // folderId may still be null or empty here, and the parent is passed as null.
            createFolder(fragment, drive, space, folderId, null, callback)
        } catch (e: ApiException) {
            // Only ApiException is turned into a callback failure. Any other exception propagates
            // to the caller.
            callback.onLaunchFailure("auth_failed", e)
        }
    }

    override fun createRequest(settings: FolderAuthSettings): DriveAuthorization? {
        val authorized = settings.hasAuthorization
        val folderId = settings.folderId
        val folderName = settings.folderName
        val parentId = settings.parentId
        // An authorized flag with an empty folderId still yields null. The returned authorization
        // has no Drive attached, unlike the one from buildFolderRequest.
        if (authorized && !folderId.isNullOrEmpty()) {
            val space = DriveSpace.of(folderId)
            return GoogleDriveAuthorization(this, space, folderId, folderName, parentId)
        }
        return null
    }

    override fun buildFolderRequest(
        drive: Drive,
        space: DriveSpace,
        folderId: String,
        folderName: String?,
        parentId: String?
    ): GoogleDriveAuthorization = GoogleDriveAuthorization(this, space, folderId, folderName, parentId).also { authorization ->
        authorization.drive = drive
    }

    private fun buildDrive(result: AuthorizationResult): Drive? {
        // A result that still needs a resolution carries no usable token, so no Drive is built.
        val hasIntent = result.hasResolution()
        if (hasIntent) return null

        val token = result.accessToken
        if (token.isNullOrEmpty()) {
            return null
        }

        val credential = GoogleCredential()
            .while__2(token)

        // The lazily created transport and JSON factory are shared across every Drive built here.
        val drive = Drive.Builder(
            getHttpTransport(), getJsonFactory(),
            credential
        ).setApplicationName(AppInfoUtils.getAppLabel(CoreApp.context)).build()

        return drive
    }

    private fun reportAuthFailure(
        callback: LaunchCallback<Unit>,
        e: Exception
    ) {
        callback.onLaunchFailure("auth_failed", e)
    }

    override fun clearCache() {
    }

    private fun getHttpTransport(): DriveHttpTransport = httpTransport

    private fun getJsonFactory(): DriveJsonFactory = jsonFactory

    // Suspends until the authorization task completes or fails
    suspend fun requestAuthorization(): AuthorizationResult = suspendCancellableCoroutine { cont ->
        client.authorize(buildRequest())
            .addOnSuccessListener { result ->
                if (cont.isActive) cont.resume(result)
            }
            .addOnFailureListener { e ->
                if (cont.isActive) cont.resumeWithException(e)
            }
    }

    /**
     * Fails with AUTH_EXPIRED when the result still needs consent or has no token. Errors from
     * authorize itself propagate as thrown exceptions.
     */
    suspend fun forceObtainDrive(): Drive {
        val result = requestAuthorization()
        return buildDrive(result) ?: throw StorageError.AUTH_EXPIRED.toException()
    }

}
