/*
 * Holds session, privacy and initialization state behind the InitState interface, mostly as
 * MutableStateFlow values that are changed atomically with update, updateAndGet or getAndUpdate.
 * On construction a coroutine on the given dispatcher reads the persisted native configuration
 * from privacyWriter, parses it when non-empty, and then sets initialized. getConfig blocks until
 * that flag is set. Privacy and FSM payloads are first written to their own SessionService and
 * then published as ConsentEvent values on a shared flow. AdLoadMetrics counters are changed by
 * copying the protobuf through a builder DSL inside update.
 */
package unnamed

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.exception.InitializationException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Each SessionService is its own store: gatewayDataSource backs handle and fetchResponse,
 * privacyDataSource backs process and fetchResult, privacyFsmDataSource backs emit and
 * waitForCompletion, and privacyWriter holds the persisted configuration.
 */
class AndroidSessionRepository(
    private val gatewayDataSource: SessionService,
    private val privacyDataSource: SessionService,
    private val privacyFsmDataSource: SessionService,
    private val privacyWriter: SessionService,
    private val sessionStorage: SessionStorage,
    initialConfig: NativeConfiguration,
    dispatcher: TaskDispatcher2,
    metricsReporter: MetricsReporter,
    version: String,
) : InitState {

    /**
     * Starts as initialConfig. It is replaced by the parsed persisted configuration in init when
     * the store is non-empty, and by setConfig.
     */
    private val nativeConfigState = MutableStateFlow(initialConfig)
    /**
     * Becomes true once the load attempt in init ends, whether it succeeded, found nothing, or
     * failed.
     */
    private val initialized = MutableStateFlow(false)

    // Emits the configuration only once the persisted one has been loaded.
    private val nativeConfigFlow: Flow<NativeConfiguration> =
        combine(nativeConfigState, initialized) { config, isInitialized ->
            config to isInitialized
        }.filter { (_, isInitialized) ->
            isInitialized
        }.map { (config, _) ->
            config
        }

    /**
     * Has no replay or buffer, so emit suspends until every current subscriber has received the
     * event, and an event emitted with no subscribers is lost.
     */
    private var privacyEvents = MutableSharedFlow<ConsentEvent>()
    private val privacyEventFlow = privacyEvents.asSharedFlow()

    /**
     * Seeded from AppContexts and refreshed from it on each getRequestId call.
     */
    private val sessionToken = MutableStateFlow<String?>(AppContexts.getSessionToken())

    /**
     * Fixed at construction and returned by getResponse. UUID.fromString throws
     * IllegalArgumentException if the id is not a valid UUID string, which makes construction
     * fail.
     */
    private val privacyValue = MutableStateFlow(UUID.fromString(SessionId.getId()).toByteString())

    private val ready = MutableStateFlow(ThreadUtils.isReadyNow())
    private val sessionData = MutableStateFlow(AdLoadMetrics.newBuilder().build())
    /**
     * Holds the start, reset and prepare counts. cancel sets it back to all zeros.
     */
    private val sessionCounters = MutableStateFlow(SessionCounters(0, 0, 0))
    private val initError = MutableStateFlow<InitializationException?>(null)

    /**
     * Written by setSuccess and read by getResult.
     */
    private val gatewayCacheValue = MutableStateFlow(ByteString.EMPTY)
    /**
     * Written by setResult.
     */
    private val privacyCache = MutableStateFlow(ByteString.EMPTY)

    private val appVersion = MutableStateFlow(version)
    /**
     * Read by getSettings, isComplete and getFlow, and replaced by setSettings or the transform
     * passed to getConfigId.
     */
    private val initState = MutableStateFlow(AwaitResult.NOT_INITIALIZED)

    private val experiments
        = MutableStateFlow(emptyList<ConfigItem>())

    /**
     * Read and incremented by getErrorCode, which returns 0 on the first call, 1 on the second,
     * and so on.
     */
    private val counter = MutableStateFlow(0)
    private val enabled = MutableStateFlow(true)
    /**
     * Consumed by hasError: getAndUpdate is atomic, so exactly one caller ever sees true.
     */
    private val pending = MutableStateFlow(true)
    /**
     * A plain field rather than a flow, set by setStatus and read by getStatus.
     */
    private var dataHolder: InitializationConfig? = null

    init {
        // Loads the persisted native configuration, then marks it as loaded.
        CoroutineScope(dispatcher).launch {
            try {
                // An empty payload means nothing is stored, so initialConfig is kept.
                val result = privacyWriter.fetchState().data
                if (!result.isEmpty) {
                    nativeConfigState.value = NativeConfiguration.parseFrom(result)
                }
            } catch (e: Exception) {
                // A fetch or parse failure is only reported, with the exception message as the
                // debug reason, and initialConfig stays in effect.
                metricsReporter.report(
                    "native_initialize_missed_native_parsing",
                    tags = mapOf("debugReason" to (e.message ?: "unknown"))
                )
            }
            // Set after the try/catch so that callers blocked in getConfig are released even when
            // loading failed.
            initialized.value = true
        }
    }

    override fun getConfigId(): String = appVersion.value
    override fun getItems(): List<ConfigItem> = experiments.value
    override fun setSource(metrics: AdLoadMetrics) {
        sessionData.update { metrics }
    }
    /**
     * updateAndGet re-reads AppContexts on each call, so the result reflects changes made outside
     * this class.
     */
    override fun getRequestId(): String? = sessionToken.updateAndGet { AppContexts.getSessionToken() }
    override fun getConfig(): NativeConfiguration {
        // Before loading finishes, runBlocking blocks the calling thread until the combined flow
        // emits with the flag true.
        if (!initialized.value) {
            // Blocks until the persisted configuration has been loaded.
            return runBlocking { nativeConfigFlow.first() }
        }
        return nativeConfigState.value
    }
    override fun getName(): String = sessionStorage.getName()
    override fun reset() {
        sessionCounters.update { it.copy(resetCount = it.resetCount + 1) }
    }
    override fun start() {
        sessionCounters.update { it.copy(startCount = it.startCount + 1) }
    }
    override fun setUrl(viaUserDrag: String) {
        appVersion.update { viaUserDrag }
    }
    override fun getResult(): ByteString = gatewayCacheValue.value
    override fun getStatus() = dataHolder
    override fun clearCache() {
        sessionData.update {
            // AdLoadMetrics is immutable, so each counter change builds a modified copy. For
            // example, clearCacheCount 3 becomes 4. update may rerun this lambda under contention,
            // which is harmless because it has no side effects.
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.clearCacheCount = dsl.clearCacheCount + 1
            dsl.build()
        }
    }
    override suspend fun fetchResult(): ByteString = privacyDataSource
        .fetchState()
        .data
    override fun notifyListeners() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.notifyCount = dsl.notifyCount + 1
            dsl.build()
        }
    }
    override fun onError() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.errorCount = dsl.errorCount + 1
            dsl.build()
        }
    }
    /**
     * Re-evaluates ThreadUtils on every call instead of returning the construction-time value.
     */
    override fun isReady(): Boolean = ready.updateAndGet { ThreadUtils.isReadyNow() }

    override fun onFailure(ex: InitializationException?) {
        initError.update { ex }
    }
    override fun getErrorCode(): Int = counter.getAndUpdate { it + 1 }
    override suspend fun process(privacy: ByteString) {
        // The payload is sent before the event is emitted, so a failing sendMessage means no
        // UserConsentChange is published.
        privacyDataSource.sendMessage(privacy)
        val consentEvent = ConsentEvent.UserConsentChange(privacy)

        privacyEvents.emit(consentEvent)
    }
    override fun setStatus(status: InitializationConfig?) {
        dataHolder = status
    }
    /**
     * Goes through getConfig, so it can block until the persisted configuration is loaded.
     */
    override fun isEnabled(): Boolean = getConfig().hasListener()
    override fun setSettings(state: AwaitResult) {
        initState.update { state }
    }
    override suspend fun handle(payload: ByteString) {
        gatewayDataSource.sendMessage(payload)
    }
    override fun getListener(): ProtoMessage = getConfig().listener
    override fun setEnabled(value: Boolean) {
        enabled.update { value }
    }

    override suspend fun awaitInitialization() {
        // Writes the current configuration to the same store that init reads, so it is the one
        // loaded by the next instance.
        privacyWriter.sendMessage(getConfig().toByteString())
    }
    override fun markFailed() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.failedCount = dsl.failedCount + 1
            dsl.build()
        }
    }
    override fun retry() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.retryAttempts = dsl.retryAttempts + 1
            dsl.build()
        }
    }
    override fun getException(): InitializationException? = initError.value
    override fun setMessage(message: String?) {
        // The AppContexts write sits inside the update lambda, so under contention it can run more
        // than once.
        sessionToken.update {
            AppContexts.setSessionToken(message)
            message
        }
    }
    override fun hasError(): Boolean = pending.getAndUpdate { false }
    override fun cancel() {
        sessionCounters.update { SessionCounters(0, 0, 0) }
    }
    override fun setConfig(config: NativeConfiguration) {
        nativeConfigState.update { config }
    }
    override fun setItems(list: List<ConfigItem>) {
        experiments.update { list }
    }
    override fun prepare() {
        sessionCounters.update { it.copy(prepareCount = it.prepareCount + 1) }
    }
    override fun complete() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.completeCount = dsl.completeCount + 1
            dsl.build()
        }
    }
    override fun getSource(): AdLoadMetrics = sessionData.value
    override fun setResult(result: ByteString) {
        privacyCache.update { result }
    }
    override fun getSettings(): AwaitResult = initState.value
    override fun getResponse(): ByteString = privacyValue.value
    override fun getMetrics(): SessionCounters = sessionCounters.value
    override fun isFinished(): Boolean = enabled.value
    /**
     * Applies transform atomically and returns the state from before the change.
     */
    override fun getConfigId(transform: (AwaitResult) -> AwaitResult): AwaitResult {
        return initState.getAndUpdate(transform)
    }
    /**
     * Collectors get the current state first and then later changes, with fast updates conflated.
     */
    override fun getFlow(): Flow<AwaitResult> = initState
    override suspend fun emit(fsmState: ByteString) {
        // Same order as process: store the FSM payload, then publish a PrivacyFsmChange event.
        privacyFsmDataSource.sendMessage(fsmState)
        val fsmState2 = ConsentEvent.PrivacyFsmChange(fsmState)
        privacyEvents.emit(fsmState2)
    }
    override suspend fun fetchResponse(): ByteString {
        return gatewayDataSource
            .fetchState()
            .data
    }
    override fun setRetryCount(SetRetryCount: Int) {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            // Overwrites the stored value instead of adding to it, unlike the counters above.
            dsl.retryCount = SetRetryCount
            dsl.build()
        }
    }
    override fun getEvents(): SharedFlow<ConsentEvent> = privacyEventFlow
    override fun clearAll() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.clearAllCount = dsl.clearAllCount + 1
            dsl.build()
        }
    }
    override fun getMessage(): String = sessionStorage.getSessionId()
    override fun isComplete() = getSettings() ==
            AwaitResult.INITIALIZED
    override fun setProgress(index: Int) {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            // Overwrites the progress with the given index.
            dsl.progress = index
            dsl.build()
        }
    }
    /**
     * Returns the initialized flag, which is true once the persisted configuration load has ended.
     */
    override fun isCancelled(): Boolean = initialized.value
    override fun setSuccess(result: ByteString) {
        gatewayCacheValue.update { result }
    }
    override fun clear() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.clearCount = dsl.clearCount + 1
            dsl.build()
        }
    }
    override fun initialize() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.initializeCount = dsl.initializeCount + 1
            dsl.build()
        }
    }
    override fun stop() {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            dsl.stopCount = dsl.stopCount + 1
            dsl.build()
        }
    }
    override fun setTimeout(timeoutMs: Int) {
        sessionData.update {
            val dsl = AdLoadMetricsDsl.create(it.toBuilder())
            // Adds to the running total: calls with 100 and then 250 leave 350.
            dsl.totalTimeoutMs = dsl.totalTimeoutMs + timeoutMs
            dsl.build()
        }
    }
    override suspend fun waitForCompletion(): ByteString {
        // Reads from the same store that emit writes to.
        return privacyFsmDataSource
            .fetchState()
            .data
    }
}
