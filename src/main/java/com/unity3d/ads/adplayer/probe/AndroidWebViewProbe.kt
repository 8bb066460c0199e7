/*
 * Checks that the device's native WebView can run JavaScript by loading a tiny inline page whose
 * script calls back into a registered interface, then reports the outcome as a diagnostic event.
 * invoke launches the probe in the SDK scope, and runProbe wires the success callback and both
 * error handlers to one deferred, then waits up to five seconds. A timing event is sent when the
 * callback arrives, or with -1.0 on timeout. A failure event with a reason is sent when page
 * loading errors or setup throws. Diagnostic sends run on the IO dispatcher, and the WebView is
 * torn down in finally.
 */
package com.unity3d.ads.adplayer.probe

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Implementation of [WebViewProbe] for Android.
 * Checks if native WebView works on client's side.
 */
internal class AndroidWebViewProbe(
    private val context: Context,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val sdkScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : WebViewProbe {

    override operator fun invoke() {
        // Android requires WebView to be created and driven on the main thread, so the probe
        // starts on mainDispatcher.
        sdkScope.launch(mainDispatcher) {
            runProbe()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private suspend fun runProbe() {
        // Single completion point shared by the JS callback and both error handlers; only the
        // first complete call takes effect.
        val result = CompletableDeferred<Unit>()

        // Keeps the WebView's own error description so the catch block can report it ahead of the
        // exception message.
        val errorReason = AtomicReference<String?>(null)
        val probeStarted = TimeSource.Monotonic.markNow()

        var probeWebView: WebView? = null
        try {
            val webView = WebView(context)
            webView.settings.javaScriptEnabled = true
            // Exposed to page JavaScript as WVProbe; its method is invoked on a WebView background
            // thread, which CompletableDeferred tolerates.
            webView.addJavascriptInterface(object {
                @JavascriptInterface
                fun onSuccess() {
                    result.complete(Unit)
                }
            }, "WVProbe")
            webView.webViewClient = object : WebViewClient() {
                @Suppress("DEPRECATION")
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    errorReason.set(description)
                    result.completeExceptionally(RuntimeException(description))
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Only main-frame errors fail the probe; errors for subresources leave it
                    // waiting.
                    if (request.isForMainFrame) {
                        error.description.toString().let {
                            errorReason.set(it)
                            result.completeExceptionally(RuntimeException(it))
                        }
                    }
                }
            }
            // Only a fully set up WebView is cleaned up afterwards
            probeWebView = webView
            // The script reaches WVProbe.onSuccess only if JavaScript executes, so success proves
            // both the engine and the bridge work.
            webView.loadData(
                "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>",
                "text/html",
                "UTF-8"
            )
            // Null means no callback within 5000 ms; an exceptional completion makes await throw,
            // jumping to catch instead.
            val completed = withTimeoutOrNull(5000L) {
                result.await()
            }
            // Example: a callback after 120 ms reports 120.0, while a timeout reports -1.0 through
            // this same timing event.
            val elapsedMs =
                if (completed != null) probeStarted.elapsedMillis() else -1.0
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_time", elapsedMs)
            }
        } catch (e: Exception) {
            // Example: an error description "net::ERR" wins over any exception message, and
            // "unknown" is used only when both are null.
            val reason = errorReason.get() ?: e.message ?: "unknown"
            withContext(ioDispatcher) {
                sendDiagnosticEvent(
                    event = "native_webview_probe_failure",
                    tags = mapOf("reason" to reason)
                )
            }
        } finally {
            // Still null when construction or setup threw, so no cleanup runs in that case.
            probeWebView?.removeJavascriptInterface("WVProbe")
            probeWebView?.destroy()
        }
    }
}
