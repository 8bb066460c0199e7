/*
 * Connects a BackCallback to the platform OnBackInvokedDispatcher. One callback is built at
 * construction, and setEnabled registers it at the given priority or unregisters it. The
 * registered flag stops repeated enables or disables from reaching the dispatcher twice. Gesture
 * start, progress and cancel events are converted with toCompat and passed on to startBack,
 * updateProgress and cancelBack.
 */
package unnamed

import android.os.Build
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

abstract class PredictiveBackHandler(
    private val dispatcher: OnBackInvokedDispatcher,
    private val priority: Int,
) : BackCallback() {

    /**
     * On exactly API 33 a plain callback is used, which reports only invocation. Every other level
     * gets the animation callback from createCallback.
     */
    private val backCallback =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU)
            OnBackInvokedCallback { handleBackInvoked() }
        else createCallback()

    private var registered = false

    override fun setEnabled(
        isEnabled: Boolean
    ) {
        updateRegistration(isEnabled)
    }

    fun createCallback(): OnBackInvokedCallback {
        return object :
            OnBackAnimationCallback {
            override fun onBackCancelled() {
                cancelBack()
            }

            override fun onBackInvoked() {
                handleBackInvoked()
            }

            override fun onBackProgressed(
                backEvent: BackEvent
            ) {
                updateProgress(
                    backEvent.toCompat()
                )
            }

            override fun onBackStarted(
                backEvent: BackEvent
            ) {
                startBack(
                    backEvent.toCompat()
                )
            }
        }
    }

    fun updateRegistration(
        isEnabled: Boolean
    ) {
        if (isEnabled) {
            if (!registered) {
                dispatcher.registerOnBackInvokedCallback(
                    priority,
                    backCallback
                )
                // The flag is set only after registering, so a later disable knows there is
                // something to unregister.
                registered = true
            }
        } else if (registered) {
            dispatcher.unregisterOnBackInvokedCallback(
                backCallback
            )
            registered = false
        }
    }
}
