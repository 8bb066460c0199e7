package unnamed

import android.webkit.JavascriptInterface
import org.json.JSONException

/**
 * Web view → native bridge.
 * Each method redirects calls to [NetworkBridge] and does not contain other logic
 */
internal class NativeBridge(private val interfaceCallback: NetworkBridge) {

    /**
     * Callable from page JavaScript, which runs it on a WebView background thread, not the main
     * thread.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun handleCallback(callbackId: String, requestId: String, consents: String) {
        interfaceCallback.storeJsonField(callbackId, requestId, consents)
    }

    /**
     * Same threading as above: it runs on a WebView background thread.
     */
    @JavascriptInterface
    fun handleInvocation(callbackId: String) {
        interfaceCallback.removeKey(callbackId)
    }
}
