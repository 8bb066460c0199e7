package unnamed

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.identity.Identity
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException
import core.kit.CoreApp
import kotlinx.coroutines.launch

/**
 * The backup screen's cloud tab page, in the place of CloudFragmentFactory (its tab host and its
 * pages' presenters are not in the tree): a sign-in button for the Google Drive account and one for
 * the OneDrive account, each with a line that says whether the account signed in. Drive asks for
 * AuthUtils' Drive scopes and takes the token it grants (a grant that still needs the user's
 * consent screen counts as not signed in: the tab's chain takes no activity results); OneDrive
 * takes the client's token for a kept account, else lets the user pick one, as OneDriveLogin does
 * (with the client's base scopes: the OneDrive folder scopes OneDriveLogin names are not in the tree). The Dropbox tab has no row: the tree names no Dropbox app key,
 * so no Dropbox sign-in can start.
 */
class CloudBackupsPart : LayoutFragment2() {
    private val oneDrive by lazy { OneDriveClient2(CoreApp.instance, AppStyleIds.themeId) }

    init {
        layoutRes = LayoutIds.backupCloud
    }

    override fun onReady() {
        super.onReady()
        findView<android.view.View>(ResourceIds.driveSignInBtn).setOnClickListener { signInDrive() }
        findView<android.view.View>(ResourceIds.oneDriveSignInBtn).setOnClickListener { signInOneDrive() }
    }

    private fun signInDrive() {
        Identity.getAuthorizationClient(requireActivity()).authorize(AuthUtils.buildAuthorizationRequest())
            .addOnCompleteListener { task -> showState(ResourceIds.driveState, task.isSuccessful && AuthUtils.extractAccessToken(task.result) != null) }
    }

    private fun signInOneDrive() {
        val activity = requireActivity()
        val scopes = OneDriveClient2.scopesOf()
        owner.lifecycleScope.launch {
            if (oneDrive.obtainSafe(scopes) != null) return@launch showState(ResourceIds.oneDriveState, true)
            val callback = object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) = showState(ResourceIds.oneDriveState, true)
                override fun onError(exception: MsalException) = showState(ResourceIds.oneDriveState, false)
                override fun onCancel() = showState(ResourceIds.oneDriveState, false)
            }
            oneDrive.get().signIn(SignInParameters.builder().withActivity(activity).withScopes(scopes)
                .withPrompt(Prompt.SELECT_ACCOUNT).withCallback(callback).build())
        }
    }

    private fun showState(id: Int, signedIn: Boolean) {
        findView<TextView>(id)?.setText(if (signedIn) StringIds.signedIn else StringIds.loginFailed)
    }
}
