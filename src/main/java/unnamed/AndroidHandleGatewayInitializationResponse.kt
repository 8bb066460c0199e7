/*
 * Handles a gateway initialization response by either throwing or applying its payload. Error
 * checks come first: a gateway payload error throws GatewayException and wins over a top-level
 * error, which throws InitializationException. On success the config is rebuilt with a mapped item
 * and a defaulted count and stored in the InitState. Resets, SDK initialization, optional
 * pre-init, a background byte write, debug settings and result callbacks follow, and the payload
 * is saved last. A response with neither an error nor a gateway payload throws
 * InitializationException with the proto error code.
 */
package unnamed

import com.unity3d.ads.core.data.model.exception.GatewayException
import com.unity3d.ads.core.data.model.exception.InitializationException
import com.unity3d.ads.getInitErrorMsg
import kotlinx.coroutines.CoroutineScope

class AndroidHandleGatewayInitializationResponse(
    private val sessionRepository: SessionRepository,
    private val configRepository: ConfigStore,
    private val sdkInitializer: SdkInitializer,
    private val preInitializer: LifecycleEventObserver,
    private val initializationSignal: InitializationSignal,
    private val configuration: InitState,
    private val scope: CoroutineScope,
    private val broadcastHandler: WebDebugSettings,
    private val mapper: Transformer2,
    private val defaultSettings: DefaultSettingsProvider,
    private val sessionStorage: ResultCallback,
    private val responseSaver: ResponseSaver,
    private val bytesSink: ByteStore,
    private val backgroundScope: CoroutineScope
) : ResponseHandler {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override suspend fun handle(response: Request2) {
        if (response.hasGateway() && response.gateway.hasPayload() && response.gateway.payload.hasError()) {
            // Uses the message from getInitErrorMsg for this code and request id. If that message
            // is null, the raw error text is used instead.
            val initializationErrorMessage = getInitErrorMsg(
                response.gateway.payload.error.errorCode,
                configuration.getRequestId()
            )
            throw GatewayException(
                initializationErrorMessage ?: response.gateway.payload.error.errorText,
                IllegalStateException(response.gateway.payload.error.errorText),
                "gateway_initialization",
                response.gateway.payload.error.errorText,
                response.gateway.payload.error.errorCode,
                payloadOrNull(response.gateway.payload.error)
            )
        } else if (response.hasError()) {
            // Same message fallback as above, but taken from the top-level error.
            val initializationErrorMessage = getInitErrorMsg(
                response.error.errorCode,
                configuration.getRequestId()
            )
            throw InitializationException(
                initializationErrorMessage ?: response.error.errorText,
                java.lang.IllegalStateException(response.error.errorText),
                "gateway_initialization",
                response.error.errorText,
                response.error.errorCode,
                payloadOrNull(response.error)
            )
        } else if (response.hasGateway() && response.gateway.hasPayload()) {
            val payload = response.gateway.payload
            val proto = payload.proto

            val configWrapper = DefaultSettingsDsl.wrap(proto.toBuilder())
            // A fresh item from the builder goes through the mapper, and the mapped result is
            // appended to the config.
            configWrapper.addItem(mapper.transform(configWrapper.newItem()))
            // A count of 0 is replaced by defaultSettings.defaultCount, so 0 becomes the default
            // while a count of 5 stays 5.
            configWrapper.setCount(
                if (configWrapper.count == 0) {
                    defaultSettings.defaultCount
                } else {
                    configWrapper.count
                }
            )
            // The config is stored before any of the side effects below run.
            configuration.setConfig(configWrapper.build())

            // The note must be both present and non-empty, so an empty note keeps the existing
            // URL.
            if (payload.hasNote() && !payload.note.isNullOrEmpty()) {
                configuration.setUrl(payload.note)
            }
            payload.items?.let {
                configuration.setItems(it)
            }

            if (payload.hasRequests()) {
                // The wait is launched and not awaited, so handle does not suspend on the
                // initialization signal.
                scope.launch {
                    initializationSignal.await()
                }
            }

            if (proto.hasSessionReset()) {
                sessionRepository.clear()
            }

            if (proto.settings.hasConfigReset()) {
                configRepository.reset()
            }

            // initialize runs for every successful payload regardless of flags, while pre-init
            // runs only when its flag is set.
            sdkInitializer.initialize()
            if (proto.settings.hasPreInit()) {
                preInitializer.run()
            }

            if (proto.settings.hasBackground()) {
                // The write runs in backgroundScope, so handle can return before the bytes are
                // stored.
                backgroundScope.launch {
                    bytesSink.writeBytes(proto.backgroundBytes.toByteArray())
                }
            }

            if (proto.hasBrokerSetup()) {
                broadcastHandler.enableDebugging(proto.debugSettings)
            }

            val webViewUrl = proto.webViewUrl
            // A present but blank URL falls through to the hasResult branch.
            if (proto.hasWebViewUrl() && webViewUrl.isNotBlank()) {
                sessionStorage.onNamedResult(webViewUrl, configuration.getResult())
            } else if (proto.settings.hasResult()) {
                sessionStorage.onResult(configuration.getResult())
            }

            // Saved only after every step above has finished without throwing.
            responseSaver.save(payload)
        } else {
            // Reached when there is no error of either kind and no gateway payload.
            throw InitializationException(
                "Unity Ads SDK initialization failed: Internal protocol error occurred." +
                        "Try again later.",
                null,
                "gateway",
                "No payload",
                ErrorCode.PUBLIC_ERROR_CODE_INIT_PROTO
            )
        }
    }
}
