/*
 * Base for login-flow activities. onSetup registers the instance with the CoreActivity's result
 * dispatcher, launch posts onAuthFlowStart to the main thread, and handleActivityResult routes
 * login results to onAuthResult or reportError.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import core.kit.arch.base.CoreActivity

abstract class BaseAuthActivity : ActivityComponent(), ActivityResultHandler {

    abstract fun onAuthFlowStart()
    abstract fun onAuthResult(resultCode: Int, data: Intent?, savedState: Bundle?)

    companion object Factory {
        fun callStep(activity: BaseAuthActivity) {
            // gọi cho các actitivty con process
            with(activity) { onAuthFlowStart() }
        }
    }


    /**
     * Returns false only when the request code is not 1001. A cancelled or unknown result code is
     * still reported as handled.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // request code của luồng login
        if (requestCode != 1001) {
            reportError("mismatched_request_code")
            return false
        }

        when (resultCode) {
            Activity.RESULT_OK -> onAuthResult(resultCode, data, savedState)
            Activity.RESULT_CANCELED -> reportError("login_canceled")

            else -> reportError("unexpected_result_code_$resultCode")
        }
        return true
    }

    override
    fun onSetup(bundle: Bundle?) {
        super.onSetup(bundle)
        (activity as CoreActivity).resultDispatcher.register(this)
    }

    override
    /**
     * Returns true at once; the flow starts later, when the main handler runs the posted callStep.
     */
    fun launch(): Boolean {
        // chạy onAuthFlowStart trên main thread
        MainThreadPoster.getMainHandler().post { callStep(this) }
        return true
    }

}
