/*
 * Runs Google Drive authorization with the identity AuthorizationClient and then starts an upload.
 * onAuthFlowStart either relaunches a saved re-auth intent or runs handleAuthFlow in
 * lifecycleScope. handleAuthFlow authorizes, and if saved state exists it clears the token and
 * authorizes again. With a token it goes straight to finishWithResult; without one it launches the
 * consent intent sender. Both launch paths use request code 1001, and onAuthResult parses the
 * returned intent before passing it to finishWithResult.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch

/**
 * Fragment that handles the Google Drive authorization flow through the identity AuthorizationClient.
 */
class GoogleDriveAuthFragment : BaseAuthActivity() {

    override fun onAuthFlowStart() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            notifyFailure("no_activity")
            return
        }
        // A re-auth intent stored in the saved state takes priority over a fresh authorization.
        val reAuthIntent = savedState?.let { BundleUtils.getParcelableCompat(it, "re_auth_intent", Intent::class.java) }
        if (reAuthIntent != null) {
            // The flow is reported finished before the handoff; the outcome comes back later under
            // request code 1001.
            notifyFinished()
            activity.startActivityForResult(reAuthIntent, 1001)
            return
        }

        // Any saved state, even one without a re-auth intent, makes handleAuthFlow clear the
        // cached token and authorize again.
        val clearToken = savedState != null
        lifecycleScope.launch {
            handleAuthFlow(clearToken)
        }
    }

    /**
     * Any exception from parsing becomes a null result, which finishWithResult reports as
     * "no_valid_auth_result" instead of throwing.
     */
    @Suppress("DEPRECATION")
    override fun onAuthResult(
        requestCode: Int,
        data: Intent?,
        savedState: Bundle
    ) {
        if (data == null) {
            notifyFailure("no_activity_result")
            return
        }
        val authResult = try {
            GoogleDriveAuthorizationClient.authorizationClient.getAuthorizationResultFromIntent(data)
        } catch (e: Exception) {
            null
        }
        val token = authResult?.let(AuthUtils::extractAccessToken)
        finishWithResult(authResult, token)
    }

    /**
     * Each step stops at its first failure and reports its own error key.
     */
    suspend fun handleAuthFlow(clearToken: Boolean) {
        val authClient = GoogleDriveAuthorizationClient.authorizationClient
        var authHandler = AuthUtils.awaitTask(authClient
            .authorize(AuthUtils.buildAuthorizationRequest()))

        var authResult = authHandler.successValue
        if (authResult == null) {
            notifyError("no_auth", authHandler.exception)
            return
        }

        var cachedToken = AuthUtils.extractAccessToken(authResult)
        // A clear is attempted only for a non-empty token, but the second authorize call happens
        // in either case.
        if (clearToken) {
            if (!cachedToken.isNullOrEmpty()) {
                val clearHandler = AuthUtils.awaitTask(authClient
                    .clearToken(AuthUtils.buildClearTokenRequest(cachedToken)))
                if (clearHandler.exception != null) {
                    notifyError("clear_failed", clearHandler.exception)
                    return
                }
            }
            // Authorize again to get a fresh result.
            authHandler = AuthUtils.awaitTask(authClient.authorize(AuthUtils.buildAuthorizationRequest()))
            authResult = authHandler.successValue
            if (authResult == null) {
                notifyError("no_auth_after_clearing", authHandler.exception)
                return
            }
            cachedToken = AuthUtils.extractAccessToken(authResult)
        }

        // A non-empty token means access is already granted, so no consent screen is shown.
        if (!cachedToken.isNullOrEmpty()) {
            notifyFinished()
            finishWithResult(authResult, cachedToken)
            return
        }

        // With no token, the result must carry a pending intent for the user's consent.
        val pendingIntent = authResult.pendingIntent?.intentSender
        if (pendingIntent == null) {
            notifyError("no_intent_sender", authHandler.exception)
            return
        }
        val activity = activity
        if (activity == null || activity.isFinishing) {
            notifyFailure("no_activity")
            return
        }
        notifyFinished()
        PictureInPicture.startIntentSender(
            activity,
            pendingIntent,
            1001,
            null,
            0,
            0,
            0,
            null
        )
    }

    /**
     * The folder name comes from the activity's intent extra, falling back to the saved state. A
     * non-empty name, e.g. "Backups", requires DriveScope to have been granted; an absent or empty
     * name requires AppDataScope. Only ApiException is caught, so other exceptions propagate.
     */
    fun finishWithResult(
        authResult: AuthorizationResult?,
        token: String?
    ) {
        if (authResult == null || token.isNullOrEmpty()) {
            notifyFailure("no_valid_auth_result")
            return
        }
        val folderName = activity?.intent
            ?.getStringExtra("google_drive_login_folder_name")
            ?: savedState?.getString("google_drive_login_folder_name")
        try {
            val requestedScope = if (!folderName.isNullOrEmpty()) GoogleDriveScope.DriveScope else GoogleDriveScope.AppDataScope
            if (!authResult.grantedScopes.contains(requestedScope.scope)) {
                notifyFailure("no_scope")
                return
            }
            val driveService = GoogleDriveAuthorizationClient.buildDrive(token) ?: run {
                notifyFailure("no_drive")
                return
            }
            GoogleDriveAuthorizationClient.startUpload(this, driveService, requestedScope, folderName, null)
        } catch (error: ApiException) {
            notifyError("auth_failed", error)
        }
    }
}
