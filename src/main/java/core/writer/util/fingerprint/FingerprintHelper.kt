/*
 * Runs a fingerprint check and reports the outcome through three optional callbacks.
 * startListening gets a cipher from FingerprintSupport, wraps it in a FingerprintAuth that calls
 * back into this class, and observes the given lifecycle owner, so the sensor is listened to only
 * between ON_RESUME and ON_PAUSE. Failures tint the optional FingerprintView, and errors schedule
 * a delayed restart. Success or release() tears everything down, so startListening must be called
 * again for a new check.
 */
package core.writer.util.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import core.writer.R
import core.writer.widget.FingerprintView

import shared.common.ui.view.clear
import shared.common.util.ToastUtil
import shared.common.util.fingerprint.FingerprintAuth
import shared.common.util.fingerprint.FingerprintSupport

import javax.crypto.Cipher

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FingerprintHelper: FingerprintManagerCompat.AuthenticationCallback(), LifecycleEventObserver {
    /**
     * The view is built only once and cached; later calls return the same instance.
     */
    fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        var view = view
        if (view == null) {
            view = FingerprintView.inflate(inflater, parent)
            setView(view)
            this.view = view
        }
        return view
    }

    fun setOnUnavailable(value: (() -> Unit)?) { this.onUnavailable = value }
    fun setOnSucceeded(value: (() -> Unit)?) { this.onSucceeded = value }
    fun setOnError(value: (() -> Unit)?) { this.onError = value }

    fun setView(view: FingerprintView) { this.view = view }

    private var view: FingerprintView? = null
    private var fingerprintAuth: FingerprintAuth? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private var onUnavailable: (() -> Unit)? = null
    private var onError: (() -> Unit)? = null
    private var onSucceeded: (() -> Unit)? = null

    fun startListening(lifecycleOwner: LifecycleOwner) {
        // A null cipher comes either from ableToAuth being false or from getCipher returning null.
        val fpCipher: Cipher? = FingerprintSupport.run {
            if (ableToAuth == false) null
            else getCipher()
        }
        // Without a cipher nothing is stored or observed; only onUnavailable runs, if it is set.
        if (fpCipher == null) return onUnavailable?.invoke() ?: Unit

        this.lifecycleOwner = lifecycleOwner
        fingerprintAuth = FingerprintAuth(fpCipher, this)

        // A lifecycle observer is brought up to the owner's current state when added, so an
        // already resumed owner starts listening at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Undoes startListening and detaches the view. The view is also reset so it does not keep a
     * pending red tint.
     */
    fun release() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null

        fingerprintAuth?.destroy()
        fingerprintAuth = null

        with(view ?: return) {
            cancelReset()
            clear()
        }
        view = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> fingerprintAuth?.startListening()
            Lifecycle.Event.ON_PAUSE -> fingerprintAuth?.stopListening()
            else -> {}
        }
    }

    override fun onAuthenticationError(errCode: Int, errString: CharSequence?) {
        super.onAuthenticationError(errCode, errString)
        fingerprintAuth?.stopListening()
        // Any code other than 5 shows its message as a toast.
        if (errCode != 5) ToastUtil.getInstance().show(errString)
        onError?.invoke()
        // 넉넉하게 actual reset
        lifecycleOwner?.run {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                lifecycleScope.launch {
                    delay(1000)
                    val fpAuth = fingerprintAuth
                    // The state, the presence of the auth and the listening flag are checked again
                    // after the delay, because the owner may have paused or release() may have
                    // cleared fingerprintAuth in the meantime.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED && fpAuth != null && fpAuth.isListening() == false) {
                        fpAuth.startListening()
                    }
                }
            }
        }
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        ToastUtil.getInstance().showRes(R.string.failed_to_verify_try_again)
        view?.flashError()
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        super.onAuthenticationHelp(helpCode, helpString)
        ToastUtil.getInstance().show(helpString)
    }

    /**
     * release() runs after the callback, so the callback can still use the helper, but no further
     * events arrive.
     */
    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
        super.onAuthenticationSucceeded(result)
        onSucceeded?.invoke()
        release()
    }
}
