/*
 * Hosts a WebView for an ad placement. It records touch presses and releases in a state flow and
 * pushes safe-area insets to the page as CSS custom properties. It also loads URLs and reports
 * load errors, attaches JavaScript interfaces, and runs bridge calls inside the page. All work
 * runs in one scope built from the parent scope, the scheduler dispatcher and a name. Calling
 * destroy removes and destroys the view, then cancels that scope, so later calls that switch into
 * it are cancelled. Every instance shares one companion StringBuilder for building scripts, and a
 * companion mutex guards it.
 */
package unnamed

import android.os.Build
import android.view.InputEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.unity3d.ads.adplayer.LoadWebViewError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.util.concurrent.CancellationException

internal class WebViewContainer(
    override val webView: WebView,
    private val viewConfiguration: ContainerConfig,
    private val errorHandler: ErrorHandler,
    scheduler: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
    coroutineParent: CoroutineScope,
    private val contextProvider: ContextHolder5,
    private val adObject: AdObject,
    private val adLoader: AdLoader3
) : AdPlacement {
    /**
     * Because every launch and withContext below uses this scope, the single cancel in destroy
     * stops all of them.
     */
    private val coroutineScope = coroutineParent + scheduler + CoroutineName("AndroidWebViewContainer")

    /**
     * Starts as null and keeps only the most recent recorded event.
     */
    private val _touchEvents = MutableStateFlow<InputEvent?>(null)
    private val touchEvents = _touchEvents.asStateFlow()
    override val readyState = viewConfiguration.readyFlow

    init {
        val onReadyCurrentValue = viewConfiguration.readyFlow
        onReadyCurrentValue.filter { it }.onEach {
            onRenderProcessGone()
        }.launchIn(coroutineScope + mainDispatcher)
        webView.setOnTouchListener { _, event ->
            onTouch(event)
        }
        installInsetsListener()
    }

    override fun getTouchEvents(): StateFlow<InputEvent?> {
        return touchEvents
    }


    /**
     * Returning false leaves the event unconsumed, so the WebView still handles the touch itself.
     */
    private fun onTouch(event: MotionEvent): Boolean {
        val action = event.actionMasked

        // Move, cancel and hover actions are not recorded.
        if (action == MotionEvent.ACTION_DOWN ||
            action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_POINTER_DOWN ||
            action == MotionEvent.ACTION_POINTER_UP
        ) {
            _touchEvents.value = event
        }
        return false
    }

    private fun installInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(webView) { _, insets -> applySafeAreaInsets(insets) }
    }

    private fun applySafeAreaInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

        // If there is no context or reading resources throws, density falls back to 1 and the
        // values stay in raw pixels.
        val density = contextProvider.getContext()?.let {
            runCatching { it.resources.displayMetrics.density }.getOrNull()
        } ?: 1f

        // Truncates toward zero. For example, at density 2.75 a top cutout of 80 px beating 66 px
        // of system bars gives 80 / 2.75 = 29.09, so 29.
        fun Int.toDp(): Int = (this / density).toInt()

        val insetPairs = buildList {
            add("inset-left" to maxOf(systemBars.left, cutout.left).toDp())
            add("inset-right" to maxOf(systemBars.right, cutout.right).toDp())
            add("inset-top" to maxOf(systemBars.top, cutout.top).toDp())
            add("inset-bottom" to maxOf(systemBars.bottom, cutout.bottom).toDp())
        }

        val cutoutBounds = getCutoutRects(insets, density)
        val corners = getInsetsPairs(insets, density)
        val cutoutPairs = CornerBounds.indexedBoundsPairs("cutout", cutoutBounds)
        // Pixel values get the "px" unit, the counts stay plain numbers
        val values = (insetPairs + corners + cutoutPairs).map { (key, value) -> key to "${value}px" } + listOf(
            "cutout-count" to cutoutBounds.size.toString(),
            "fold-count" to "0"
        )
        // Each pair becomes one statement such as root.style.setProperty('--safe-area-inset-top',
        // '29px'); inside a self-invoking function.
        val js = values.joinToString(separator = "\n",
            prefix = "(function() {\n    const root = document.documentElement;\n",
            postfix = "\n})();") { (key, value) ->
            "    root.style.setProperty('--safe-area-$key', '$value');"
        }

        // The script is launched rather than awaited, so the insets listener returns at once, and
        // runCatching swallows any failure.
        coroutineScope.launch {
            runCatching { webView.evaluateJavascript(js, null) }
        }

        // The insets are passed back unchanged rather than consumed.
        return insets
    }

    private fun getInsetsPairs(
        insets: WindowInsetsCompat, density: Float
    ): List<Pair<String, Int>> {
        // Corner radii are read only on API 31 and above; older devices get a zero for every name
        // in cornerNames.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            CornerBounds.cornerRadiiFromInsets(insets.toWindowInsets(), density)
        } else {
            CornerBounds.cornerRadiusPairs(MutableList(CornerBounds.cornerNames.size) { 0 })
        }
    }

    private fun getCutoutRects(
        insets: WindowInsetsCompat, density: Float
    ): List<List<Int>> {
        // Cutout rectangles exist only on API 28 and above; older devices get an empty list, so
        // cutout-count becomes "0".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CornerBounds.cutoutBounds(insets.toWindowInsets()?.displayCutout, density)
        } else {
            emptyList()
        }
    }

    override suspend fun loadUrl(url: String) {
        withContext(coroutineScope.coroutineContext) {
            webView.loadUrl(url)
        }

        // Suspends until the configuration reports the load errors. Any error destroys the
        // container, passes the errors to the handler, and then throws.
        val errors = viewConfiguration.errorsAwaitable.await()

        if (errors.isNotEmpty()) {
            destroy()
            errorHandler.handleErrors(errors, adObject)
            throw LoadWebViewError(errors)
        }
    }

    override suspend fun destroy() {
        // Dropping the Job lets the view teardown run even after the scope has already been
        // cancelled, for example on a second destroy.
        withContext(coroutineScope.coroutineContext.minusKey(Job)) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        coroutineScope.cancel()
    }

    override suspend fun addJavascriptInterface(
        interfaceCallback: NetworkBridge, interfaceName: String
    ) {
        // If the scope is already cancelled, withContext throws and the interface is silently not
        // added.
        try {
            withContext(coroutineScope.coroutineContext) {
                webView.addJavascriptInterface(
                    NativeBridge(interfaceCallback), interfaceName
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is ignored
        }
    }

    override suspend fun evaluateJavascript(
        invocation: NativeInvocation, args: JSONArray
    ) {
        try {
            val invocationString = args.toString()
            // The 32 counts the 31-character "javascript:window.nativebridge." prefix plus "(",
            // and the 2 counts ");". For example, an 11-character method name with args "[1]"
            // gives 11 + 32 + 3 + 2 = 48.
            val js = invocation.methodName.length + 32 + invocationString.length + 2
            // Scripts longer than the shared buffer's capacity get their own builder, so the
            // shared buffer never grows past its initial size.
            val script = if (js > scriptBuilder.capacity()) {
                // Do not use shared buffer for large stuff.
                StringBuilder(js)
                    .append("javascript:window.nativebridge.")
                    .append(invocation.methodName).append("(").append(invocationString).append(");")
                    .toString()
            } else {
                // The shared buffer is guarded by the mutex
                mutex.withLock {
                    // The buffer is cleared and copied out inside the lock, so the script string
                    // stays intact after another caller reuses the buffer.
                    scriptBuilder.clear()
                    scriptBuilder.append("javascript:window.nativebridge.")
                        .append(invocation.methodName).append("(").append(invocationString).append(")")
                        .append(";").toString()
                }
            }
            // join makes the caller wait until the launched evaluateJavascript call has run on the
            // scope's dispatcher.
            coroutineScope.launch {
                webView.evaluateJavascript(script, null)
            }.join()
        } catch (e: CancellationException) {
            // Cancellation is ignored
        }
    }

    /**
     * Render process of WebView was terminated
     * */
    suspend fun onRenderProcessGone() {
        // The container is torn down first, then the termination diagnostic is reported, then the
        // render-process-gone error goes to the handler.
        destroy()
        adLoader.reportDiagnostic(AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_TERMINATED)
        errorHandler.handleErrors(
            listOf(
                WebViewClientError(
                    "Render process gone",
                    ErrorReason.REASON_WEBVIEW_RENDER_PROCESS_GONE
                )
            ), adObject
        )
    }

    companion object {
        /**
         * The 4096 capacity is the cutoff that evaluateJavascript compares each script length
         * against.
         */
        private val scriptBuilder = StringBuilder(4096)

        private val mutex = Mutex()
    }

}
