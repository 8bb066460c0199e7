/*
 * Launches a login intent for a LoginMode and reports the outcome. The mode and a re-auth flag
 * come from the host intent built by createIntent, and the flag picks ReauthCallback or
 * SetupCallback. An OK result is verified by the mode's service inside lifecycleScope, and the
 * result goes to the callback. The callback either shows a toast and finishes the host, or, when
 * re-auth fails, logs out and shows a dialog that cannot be cancelled.
 */
package core.writer.activity.proxy

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import bb.Dialog
import bb.DialogBuilder
import core.writer.R
import e7.ToastUtils
import kotlinx.coroutines.launch
import mc.AppContexts
import qa.LoginMode

class BackupLoginProxy : AbsLaunchProxy() {

    /**
     * Read lazily from the host intent. A missing extra leaves mode null, which makes canLaunch
     * false.
     */
    private val modeLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireBaseActivity().intent?.getSerializableExtra(MODE) as LoginMode?
    }
    private val callbackLazy = lazy<LoginCallback?>(LazyThreadSafetyMode.NONE) {
        // A missing flag counts as false, which selects the setup callback.
        val isReauth = requireBaseActivity().intent?.getBooleanExtra(RE_AUTH, false) == true
        if (isReauth) {
            ReauthCallback()
        } else {
            SetupCallback()
        }
    }

    val mode by modeLazy
    private val callback by callbackLazy

    companion object {
        private const val MODE = "mode"
        private const val RE_AUTH = "re_auth"

        fun start(context: Context, mode: LoginMode, launch: Intent, reAuth: Boolean) {
            context.startActivity(createIntent(context, mode, launch, reAuth))
        }

        fun createIntent(context: Context, mode: LoginMode, toLaunch: Intent, reAuth: Boolean): Intent {
            val intent = ProxyActivity.intentFor(context, BackupLoginProxy::class.java)
            intent.putExtra(MODE, mode)
            intent.putExtra(RE_AUTH, reAuth)
            AbsLaunchProxy.putLaunchIntent(intent, toLaunch)
            return intent
        }
    }

    override fun canLaunch(): Boolean {
        return mode != null && callback != null
    }

    override fun onLaunchFailed() {
        super.onLaunchFailed()
        // Launch exceptions and non-OK results both report SETUP_FAILURE.
        callback?.onFailure(LoginCallback.SETUP_FAILURE)
    }

    override fun onLaunchResult(data: Intent) {
        lifecycleScope.launch {
            // A null mode or service, or a verify result other than true, is treated as
            // AUTH_FAILURE.
            val success = mode?.service?.verify(data) == true
            if (success) {
                callback?.onSuccess()
            } else {
                callback?.onFailure(LoginCallback.AUTH_FAILURE)
            }
        }
    }

    interface LoginCallback {

        fun onSuccess()
        fun onFailure(reason: Int)

        companion object {
            // Failure reasons passed to onFailure; neither callback in this class branches on
            // them.
            const val SETUP_FAILURE = 0
            const val AUTH_FAILURE = 1
        }
    }

    private inner class SetupCallback : LoginCallback {

        override fun onSuccess() {
            // Setup success and re-auth success behave the same: a toast with the mode name, then
            // the host finishes.
            ToastUtils.show(
                context = AppContexts.get(),
                message = AppContexts.get().getString(R.string.format_service_login, mode.toString())
            )
            requireBaseActivity().finish()
        }

        override fun onFailure(reason: Int) {
            ToastUtils.show(
                context = AppContexts.get(),
                message = AppContexts.get().getString(R.string.format_failed_to_setup_service, mode.toString())
            )
            requireBaseActivity().finish()
        }
    }

    private inner class ReauthCallback : LoginCallback {

        override fun onSuccess() {
            ToastUtils.show(
                context = AppContexts.get(),
                message = AppContexts.get().getString(R.string.format_service_login, mode.toString())
            )
            requireBaseActivity().finish()
        }

        override fun onFailure(reason: Int) {
            // Logs out before telling the user, and leaves the host open until the dialog's
            // positive button finishes it.
            mode?.service?.logout()
            val message =
                AppContexts.get().getString(R.string.format_service_logout, mode.toString()) +
                        "\n\n" +
                        AppContexts.get().getString(R.string.tip_login_to_re_enable)
            DialogBuilder()
                .positive(R.string.confirm)
                .title(R.string.error_auth_expired)
                .message(message)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .listener(LogoutDialogListener(this@BackupLoginProxy))
                .show(findActivity())
        }

        private inner class LogoutDialogListener(private val proxy: BackupLoginProxy) : Dialog.Listener {
            override fun onPositive(dlg: Dialog) {
                super.onPositive(dlg)
                proxy.findActivity()?.finish()
            }
        }
    }
}
