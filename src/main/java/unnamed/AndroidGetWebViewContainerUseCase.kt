/*
 * Builds a WebView for ad content, configures it and wraps it in a WebViewContainer. Each call
 * creates one ContainerWebViewClient, which is shared by the WebView and the container. The
 * WebView is built on mainDispatcher. The caller's scope and expectedSize pass through unchanged
 * to the container. If contextProvider has no application context, invoke throws
 * IllegalStateException instead of returning a container.
 */
package unnamed

import android.webkit.WebSettings
import android.webkit.WebView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AndroidGetWebViewContainerUseCase(
    private val contextProvider: ContextProvider,
    private val assetTimeoutRepository: AssetTimeoutRepository,
    private val getWebViewConfigurationUseCase: GetWebViewConfigurationUseCase,
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val webViewFlow: WebViewFlow
) : GetWebViewContainerUseCaseInterface {

    override suspend fun invoke(scope: CoroutineScope, expectedSize: AdObject): WebViewContainer {
        // This client is created before the thread switch. The same instance becomes the WebView's
        // webViewClient and is also handed to the container, so both observe the same page events.
        val containerWebViewClient = ContainerWebViewClient(assetTimeoutRepository, webViewFlow)

        // Android requires WebView objects to be created and configured on the UI thread, so all
        // of this runs inside withContext on mainDispatcher.
        return withContext(mainDispatcher) {
            val applicationContext = contextProvider.getApplicationContext()
            if (applicationContext != null) {
                val result = WebView(applicationContext)
                // JavaScript is on, and media may autoplay. File access, DOM storage, databases,
                // geolocation, popup windows and zoom are off. Mixed HTTP content on HTTPS pages
                // is always blocked.
                result.settings.apply {
                    allowFileAccess = false
                    blockNetworkImage = false
                    blockNetworkLoads = false
                    builtInZoomControls = false
                    cacheMode = WebSettings.LOAD_DEFAULT
                    databaseEnabled = false
                    displayZoomControls = false
                    domStorageEnabled = false
                    setGeolocationEnabled(false)
                    javaScriptCanOpenWindowsAutomatically = false
                    javaScriptEnabled = true
                    loadWithOverviewMode = false
                    loadsImagesAutomatically = true
                    mediaPlaybackRequiresUserGesture = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    setNeedInitialFocus(true)
                    setSupportMultipleWindows(false)
                    setSupportZoom(false)
                    useWideViewPort = true

                    @Suppress("Deprecation")
                    mediaPlaybackRequiresUserGesture = false
                }

                // The view gets no scrollbars and a fully transparent background. An initial scale
                // of 0 leaves the starting zoom to WebView's default behaviour.
                result.apply {
                    webViewClient = containerWebViewClient
                    isHorizontalScrollBarEnabled = false
                    isVerticalScrollBarEnabled = false
                    setInitialScale(0)
                    setBackgroundColor(0x00000000)
                    setBackgroundResource(0x00000000)
                }

                WebViewContainer(
                    result,
                    containerWebViewClient,
                    getWebViewConfigurationUseCase,
                    mainDispatcher,
                    defaultDispatcher,
                    scope,
                    contextProvider,
                    expectedSize,
                    webViewFlow
                )
            } else {
                // The exception escapes withContext and reaches the caller of invoke.
                throw IllegalStateException("AndroidGetWebViewContainerUseCase: ApplicationContext not initialized")
            }
        }
    }
}
