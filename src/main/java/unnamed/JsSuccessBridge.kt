/*
 * Completes a waiting deferred when page JavaScript calls onSuccess; later calls leave it
 * unchanged.
 */
package unnamed

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CompletableDeferred

/** 用于收接 JS 成功回调的轻量桥 */
class JsSuccessBridge(
    private val deferred: CompletableDeferred<Unit>
) {
    @JavascriptInterface
    fun onSuccess() {
        deferred.complete(Unit)
    }
}
