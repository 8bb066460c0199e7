/*
 * Drives a Dropbox OAuth login from a lifecycle-aware component. launch hands the activity to the
 * DropboxAuthManager owner and sets two flags, then onStateChanged waits for a later ON_RESUME
 * before startOauth reads the OAuth result. Both flags and the login directory path are saved to
 * and restored from the instance Bundle under fixed keys, so a recreated component keeps waiting
 * in the same state. On a result, a CloudFileRepository bound to the owner runs in lifecycleScope,
 * and its outcome is reported through notifyEvent or notifyFailure.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class DropboxLoginFragment : BaseComponent2() {
    /**
     * Set by launch and cleared on every path of startOauth; ON_RESUME starts startOauth only
     * while this is true.
     */
    private var waitingForOauth: Boolean = false
    /**
     * Makes onStateChanged ignore exactly one ON_RESUME after launch, and clears itself when it
     * does.
     */
    private var skipNextResume: Boolean = false
    private var loginDirPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            waitingForOauth = savedInstanceState.getBoolean("dropbox_waiting_oauth", false)
            skipNextResume = savedInstanceState.getBoolean("dropbox_skip_next_resume", false)
            loginDirPath = savedInstanceState.getString("dropbox_login_dir_path")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("dropbox_waiting_oauth", waitingForOauth)
        outState.putBoolean("dropbox_skip_next_resume", skipNextResume)
        loginDirPath?.let { outState.putString("dropbox_login_dir_path", it) }
    }

    override fun launch(): Boolean {
        val owner = owner as? DropboxAuthManager ?: return false
        val activity = activity
        val intent = activity?.intent
        val extracted = if (activity != null && intent != null) {
            intent.getStringExtra("dropbox_login_dir_path")
        } else {
            null
        }
        // A non-empty intent extra wins; an absent or empty extra falls back to the path in
        // savedState, which may leave loginDirPath null.
        loginDirPath = if (extracted.isNullOrEmpty()) {
            savedState?.getString("dropbox_login_dir_path")
        } else {
            extracted
        }
        val targetActivity = getActivity() ?: return false
        // A finishing activity makes launch return false before either flag is set, so no later
        // resume starts OAuth.
        if (targetActivity.isFinishing) {
            return false
        }
        // Both flags are set before continueAuth is called: the first ON_RESUME that follows is
        // skipped, and the next one calls startOauth.
        waitingForOauth = true
        skipNextResume = true
        owner.continueAuth(targetActivity)
        return true
    }

    /**
     * Each exit clears waitingForOauth, so one armed wait leads to at most one attempt. A missing
     * owner or a null result ends in notifyFailure with a reason key.
     */
    fun startOauth() {
        val owner = owner as? DropboxAuthManager
        if (owner == null) {
            waitingForOauth = false
            notifyFailure("no_dropbox_storage")
            return
        }
        val result = com.dropbox.core.android.for_.for__4.for__4()
        if (result == null) {
            waitingForOauth = false
            notifyFailure("oauth_canceled")
            return
        }
        waitingForOauth = false
        val data = DropboxLoginAuth(
            result,
            loginDirPath
        )
        // The repository is bound to the owner before bindInput pairs it with the auth data, and
        // runIn ties the work to lifecycleScope. The success and failure handlers are attached
        // before start is called.
        val child = CloudFileRepository()
        child.bindTo(owner)
        val deferred = bindInput(child, data).runIn(lifecycleScope)
        deferred
            .onSuccess { repo -> notifyEvent(repo) }
            .onFailure { cause -> notifyFailure("auth_task_failed", cause) }
            .start()
    }

    override fun onStateChanged(source: LifecycleProvider, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        // Other events, and any resume while not waiting, only reach the super call.
        if (waitingForOauth && event == Lifecycle.Event.ON_RESUME) {
            if (skipNextResume) {
                skipNextResume = false
                return
            }
            startOauth()
        }
    }

    companion object {
        /**
         * Writes under the same key that launch reads from the intent extras, so a caller can put
         * the login directory into the launching intent's Bundle.
         */
        fun putLoginDirPath(bundle: Bundle, path: String) {
            bundle.putString("dropbox_login_dir_path", path)
        }
    }
}
