/*
 * Times how long a fresh WebView takes to run a tiny inline script that calls back into Kotlin,
 * then logs either the elapsed milliseconds or a failure reason through eventLogger. runProbe runs
 * on the main dispatcher, where the WebView is built. The JS bridge and the WebViewClient
 * callbacks share one CompletableDeferred and one AtomicReference, so whichever fires first
 * decides the outcome. Logging switches to the background dispatcher.
 */
package unnamed

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 测试原生 WebView 执行 JS 所用时间，失败时上报原因。
 */
class WebViewProbe(
    private val contextSource: ContextHolder,
    private val eventLogger: AdLoader,
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val logger: Logger
) : Probe {

    override operator fun invoke() {
        scope.launch(mainDispatcher) {
            runProbe()
        }
    }

    private suspend fun runProbe() {
        val jsResult = CompletableDeferred<Unit>()
        // Keeps the error text from the WebViewClient callbacks so that the failure log can prefer
        // it over the exception message.
        val failureReason = AtomicReference<String?>(null)
        val start = TimeSource.Monotonic.markNow()

        var webView: WebView? = null
        try {
            val application = contextSource.contextOrNull()
            // Without a context the probe logs no event at all.
            if (application == null) {
                logger.log("runProbe: ApplicationContext not initialized")
                return
            }

            webView = WebView(application)
            webView.apply {
                settings.javaScriptEnabled = true
                // This name must match the object the inline script calls and the name removed in
                // finally.
                addJavascriptInterface(JsSuccessBridge(jsResult), "WVProbe")
                webViewClient = object : WebViewClient() {
                    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                        val reason = description
                        failureReason.set(reason)
                        jsResult.completeExceptionally(RuntimeException(reason))
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        // Subresource errors are ignored; only a main-frame error fails the probe.
                        if (request.isForMainFrame) {
                            val reason = error.description.toString()
                            failureReason.set(reason)
                            jsResult.completeExceptionally(RuntimeException(reason))
                        }
                    }

                    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                        failureReason.set("render_process_gone")
                        jsResult.completeExceptionally(RuntimeException("render_process_gone"))
                        // Returning true tells WebView that the crash was handled, so the app
                        // process is not killed.
                        return true
                    }
                }

                loadData(
                    "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>",
                    "text/html",
                    "UTF-8"
                )
            }

            // 5 秒内未收到 JS 回调视为超时，耗时记为 -1
            val wasSuccessful = withTimeoutOrNull(5_000L) {
                // If a callback completes the deferred exceptionally, await throws and control
                // goes to the Throwable catch instead of recording a time.
                jsResult.await()
            } != null

            val elapsedMs = if (wasSuccessful) {
                // Counted from before the WebView was created, so the time includes its setup and
                // page load.
                start.elapsedNow().toMillisDouble()
            } else -1.0

            withContext(backgroundDispatcher) {
                eventLogger.loadAdById("native_webview_probe_time", fixedValue = elapsedMs)
            }
        } catch (ce: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a probe failure.
            throw ce
        } catch (t: Throwable) {
            // The reason falls back in order: callback text, then the exception message, then the
            // class name. For example, an exception with no message logs its simple class name.
            val reason = failureReason.get() ?: t.message ?: t::class.java.simpleName
            withContext(backgroundDispatcher) {
                eventLogger.loadAdById(
                    "native_webview_probe_failure",
                    params = mapOf("reason" to reason)
                )
            }
        } finally {
            // Runs on success, failure and cancellation; if the WebView was never created, the
            // safe calls skip both steps.
            webView?.removeJavascriptInterface("WVProbe")
            webView?.destroy()
        }
    }
}
