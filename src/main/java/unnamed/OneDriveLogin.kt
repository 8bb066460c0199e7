/*
 * Runs a OneDrive sign-in. launch picks the target account root from the login path and tries a
 * cached token first, falling back to an interactive account picker only when no token comes back.
 * The MSAL callbacks (onSuccess, onError, onCancel) lead either to handleAuthResult or to
 * notifyFailure with one of the companion's reason strings. handleAuthResult turns a result into
 * credentials and reports the auth task's outcome through notifyEvent or notifyFailure.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.launch

/** Fragment-backed Microsoft OneDrive sign-in flow adapter. */
class OneDriveLogin : BaseComponent2(), AuthenticationCallback {
  /**
   * Assigned only in launch and read by onError and onApplicationReady, so a callback arriving
   * before launch would throw on access.
   */
  lateinit var targetRoot: Account
  private var loginDirPath: String? = null

  override fun launch(): Boolean {
    val storage = requireOwner() as? OneDriveStorage
    if (storage == null) return false

    val currentActivity = activity
    val intent = currentActivity?.intent
    var root = intent?.getStringExtra(KEY_LOGIN_DIR_PATH)
    // The intent extra wins; saved state is used only when the extra is absent or empty, e.g.
    // extra "" and saved "/docs" give root "/docs".
    if (root.isNullOrEmpty()) root = savedState?.getString(KEY_LOGIN_DIR_PATH)
    loginDirPath = root
    // An absent or empty path selects APP_ROOT, and any other path selects USER_ROOT.
    targetRoot = if (root.isNullOrEmpty()) Account.APP_ROOT else Account.USER_ROOT

    lifecycleScope.launch {
        val api = storage.getApi()
        val scopes = listOf(targetRoot.scope)
        // A non-null result skips the account picker entirely.
        val xmlPath = api.obtainSafe(scopes)
        if (xmlPath != null) {
          handleAuthResult(xmlPath)
          return@launch
        }

      // No cached token: let the user pick an account.
      val appContext = storage.getApi().getClient()
      onApplicationReady(appContext)
    }

    // Returns as soon as the coroutine is started; the sign-in outcome arrives later through
    // notifyEvent or notifyFailure.
    return true
  }

  override fun onSuccess(authenticationResult: IAuthenticationResult) {
    handleAuthResult(authenticationResult)
  }

  override fun onError(exception: MsalException) {
    val storage = requireOwner() as? OneDriveStorage
    if (storage == null) {
      notifyFailure(ERROR_NO_DRIVE_STORAGE, exception)
      return
    }

    // If the user declined some scopes but still granted the one targetRoot needs, the token is
    // fetched again silently with the granted scopes; otherwise this falls through to
    // sign_in_failed.
    if (exception is MsalDeclinedScopeException) {
      val scopes = exception.grantedScopes
      if (scopes.contains(targetRoot.scope)) {
        lifecycleScope.launch {
          val api = storage.getApi()
          var xmlPath = api.obtainSafe(scopes)
          if (xmlPath == null) {
            notifyFailure(ERROR_NO_TOKEN)
            return@launch
          }

          handleAuthResult(xmlPath)
        }
        return
      }
    }

    notifyFailure(ERROR_SIGN_IN_FAILED, exception)
  }

  override fun onCancel() {
    notifyFailure(ERROR_SIGN_IN_CANCELED)
  }

  /**
   * Shows the account picker for the account type that the current request needs.
   */
  private fun onApplicationReady(appContext: ISingleAccountPublicClientApplication) {
    val currentActivity = activity
    // The picker needs a live activity, so a missing or finishing one fails the flow instead.
    if (currentActivity == null || currentActivity.isFinishing) {
      notifyFailure(ERROR_NO_ACTIVITY)
      return
    }

    val parameters = SignInParameters.builder()
      .withActivity(currentActivity)
      .withScopes(AuthApi.build(targetRoot.scope))
      .withPrompt(Prompt.SELECT_ACCOUNT)
      .withCallback(this)
      .build()
    appContext.signIn(parameters)
  }

  /**
   * Turns a successful MSAL result into OneDrive credentials and reports the outcome of the auth task.
   */
  private fun handleAuthResult(authenticationResult: IAuthenticationResult) {
    val credentials = OneDriveCredentials.from(authenticationResult, loginDirPath)

    // The task is bound to lifecycleScope, so it runs within the fragment's lifecycle.
    prepareTask(AuthResultMapper(), credentials).bindTo(lifecycleScope)
      .onSuccess { auth ->
        notifyEvent(auth as OneDriveAuth)
      }.onFailure {
        notifyFailure(ERROR_AUTH_TASK_FAILED, it)
      }.run()
  }

  /**
   * Bundle key and failure reasons of the sign-in flow.
   */
  companion object {
    private const val KEY_LOGIN_DIR_PATH: String = "one_drive_login_dir_path"
    private const val ERROR_NO_DRIVE_STORAGE: String = "no_drive_storage"
    private const val ERROR_NO_TOKEN: String = "no_token"
    private const val ERROR_SIGN_IN_FAILED: String = "sign_in_failed"
    private const val ERROR_SIGN_IN_CANCELED: String = "sign_in_canceled"
    private const val ERROR_AUTH_TASK_FAILED: String = "auth_task_failed"
    private const val ERROR_NO_ACTIVITY: String = "no_activity"

    /**
     * Writes the same key that launch reads back from the intent extras or saved state.
     */
    fun Bundle.putLoginDirPath(loginDirPath: String) {
        putString(KEY_LOGIN_DIR_PATH, loginDirPath)
    }
  }
}
