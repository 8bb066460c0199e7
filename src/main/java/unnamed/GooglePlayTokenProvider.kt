/*
 * Bootstrap step that waits on the component's token task and reports the outcome. Success wraps
 * the delivered AlarmSlot in a GooglePlayToken for onResult, and failure passes the exception to
 * onError.
 */
package unnamed

import core.kit.CoreApp

internal class GooglePlayTokenProvider : AppBootstrap("google_play") {
    override fun start(listener: BootstrapListener) {
        ServiceLocator.getComponent(CoreApp.instance).tokenTask
            .addOnSuccessListener { toResult(listener, it) }
            .addOnFailureListener { onFailure(listener, it) }
    }

    companion object {

        private fun toResult(listener: BootstrapListener, slot: AlarmSlot) {
            listener.onResult(GooglePlayToken(slot))
        }

        private fun onFailure(listener: BootstrapListener, exception: Exception) {
            listener.onError(exception)
        }
    }
}
