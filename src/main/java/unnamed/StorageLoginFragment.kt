/*
 * Runs one login flow inside a launch fragment, using a LoginBundle read from the hosting
 * activity's intent under the key that putLoginBundle writes. onCreate passes the bundle's
 * presenter and saved bundle to the Launchable, and onLaunch starts it. Only the first onSuccess
 * or onError is handled; the resultReceived flag drops any later callback. On success the result
 * is stored on the presenter and the activity finishes if the presenter is ready; otherwise
 * control falls into the failure path.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

open class StorageLoginFragment : LaunchFragment(), ResultCallback {

    val loginBundleHolder: LoginBundle? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.intent?.getParcelableExtraCompat("storage_login_bundle", LoginBundle::class.java)
    }

    private var resultReceived: Boolean = false

    /**
     * Throws IllegalStateException when the intent carries no bundle, so onCreate fails at once if
     * the intent lacks the extra.
     */
    open fun requireLoginBundle(): LoginBundle = loginBundleHolder ?: error("Required value was null.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginBundle = requireLoginBundle()
        val launchable = events().getInstance(Launchable::class.java)
        launchable.onStart(loginBundle.presenter)
        launchable.onRestore(loginBundle.bundle)
    }

    companion object {
        fun putLoginBundle(intent: Intent, data: LoginBundle): Intent {
            intent.putExtra("storage_login_bundle", data)
            return intent
        }
    }

    override fun onLaunch(activity: FragmentActivity): Boolean {
        events().getInstance(Launchable::class.java).launch()
        return true
    }

    open fun handleSuccess(result: Any) {
        val presenter = requireLoginBundle().presenter
        presenter.result = result
        presenter.isFinished = true
        if (presenter.isReady) {
            activity?.finish()
        } else {
            handleFailure("result_not_ready", null)
        }
    }

    open fun handleFailure(message: String, exception: Throwable?) {
        val loginBundle = requireLoginBundle()
        // Without a saved bundle no recovery is tried, and the failure is reported directly.
        if (loginBundle.bundle == null) {
            notifyFailure(message, exception)
            return
        }
        if (!tryHandleFailure(loginBundle, message, exception)) {
            notifyFailure(message, exception)
        }
    }

    /**
     * The default cancels the presenter and returns false, so handleFailure still calls
     * notifyFailure.
     */
    open fun tryHandleFailure(
        loginBundle: LoginBundle,
        message: String,
        exception: Throwable?,
    ): Boolean {
        loginBundle.presenter.cancel()
        return false
    }

    override fun onCancel() {
        isAutoLaunch = false
    }

    override fun onSuccess(result: Any) {
        if (resultReceived) {
            return
        }
        resultReceived = true
        handleSuccess(result)
    }

    override fun onError(message: String, exception: Throwable?) {
        if (resultReceived) {
            return
        }
        resultReceived = true
        handleFailure(message, exception)
    }
}
