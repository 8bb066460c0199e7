package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of optimistic initialization manager.
 *
 * Sends a success callback once a timer fires, if the stored key matches the current state
 * and a timer is configured.
 */
internal class AndroidOptimisticInitializationManager(
    private val config: InitState,
    private val initListener: InitListener,
    private val nativeBridge: AdLoader3,
    private val scope: CoroutineScope,
    private val deviceInfo: DeviceInfoProvider,
    private val logger: Logger6,
    private val dispatcher: CoroutineDispatcher,
) : OptimisticInitializationManager {

    companion object {
        private const val OPTIMISTIC_INIT_STORE_NAME = "unityads-optimistic-init"
        private const val OPTIMISTIC_INIT_KEY = "last_init_success"
    }

    private val successSent = AtomicBoolean(false)

    @Volatile
    private var timerJob: Job? = null

    override suspend fun tryOptimisticCompletion(): Boolean {
        // Cancel any previous timer
        timerJob?.cancel()
        timerJob = null
        // Reset so this new arming can fire again after an earlier completion.
        successSent.set(false)

        val timeout = config.config.optimisticTimeoutMs
        // A timeout of zero or below turns optimistic completion off.
        if (timeout <= 0) return false

        // Check the stored key against the current state
        try {
            val key = buildStateKey()
            val storedKey =
                withContext(dispatcher) {
                    SharedPrefs.getPref(OPTIMISTIC_INIT_STORE_NAME, OPTIMISTIC_INIT_KEY)
                }

            // Any change in request id, version or device id makes the keys differ.
            if (storedKey != key) return false
        } catch (e: Exception) {
            logger.log("Optimistic init: failed to read key: ${e.message}")
            return false
        }

        // Delete stored key before we start, only set it again if init is successful
        try {
            withContext(dispatcher) {
                // Removing the key first means that if this init fails, the next run will not
                // complete optimistically. Only a successful finish stores it again.
                SharedPrefs.removePref(OPTIMISTIC_INIT_STORE_NAME, OPTIMISTIC_INIT_KEY)
            }
        } catch (e: Exception) {
            logger.log("Optimistic init: failed to delete key: ${e.message}")
        }

        // Start timer - when it fires, send success callback
        timerJob = scope.launch {
            delay(timeout.toLong())
            notifySuccess()
        }

        logger.log("Optimistic init: timer armed for ${timeout}ms")
        return true
    }

    private fun notifySuccess() {
        // Only the first caller sends, so the listener hears success at most once per arming, even
        // if the timer fires after cancellation was requested.
        if (!successSent.compareAndSet(false, true)) return
        try {
            logger.log("Optimistic init: timer fired, sending success callback")
            initListener.onInitialized()
            nativeBridge.sendEvent("native_initialize_success_optimistically")
        } catch (e: Throwable) {
            logger.error("Optimistic init: failed to send success callback: ${e.message}", e)
        }
    }

    override fun onInitializationFinished(success: Boolean) {
        // Set before cancelling, so a timer that has already passed its delay sends nothing once
        // the real result is known.
        successSent.set(true)
        timerJob?.cancel()

        if (!success) return

        scope.launch {
            storeKey()
        }
    }

    /**
     * Stores the state key for future optimistic init checks.
     */
    suspend fun storeKey() {
        try {
            val key = buildStateKey()
            withContext(dispatcher) {
                SharedPrefs.putPref(OPTIMISTIC_INIT_STORE_NAME, OPTIMISTIC_INIT_KEY, key)
            }
        } catch (e: Exception) {
            logger.log("Optimistic init: failed to store key: ${e.message}")
        }
    }

    /**
     * Builds the state key for optimistic init storage:
     * request_id|version|device_id
     */
    private fun buildStateKey(): String {
        // A null request id gives an empty first part, e.g. "|4.22.0|abc".
        val requestId = config.requestId ?: ""
        val version = "4.22.0"
        val androidId = deviceInfo.deviceId
        return listOf(requestId, version, androidId).joinToString("|")
    }
}
