/*
 * Hands module configs, or one failure message, to each registered init-module listener, launching
 * one coroutine per listener on the given scope and dispatcher. Each start, success and failure is
 * logged as a diagnostic event. Both public entry points do nothing when enabledFlag returns false
 * or the listener list is empty. For each listener, delivery runs between the final__2 and
 * throw__2 calls on that listener's entry in moduleStates.
 */
package unnamed

import com.unity3d.ads.UnityAdsInitModuleListener
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

class ModuleConfigDelivery(
    private val listenersProvider: UnityInitListenersProvider,
    private val sessionRepository: InitState,
    private val diagnosticsEvents: AdLoader3,
    private val scope: CoroutineScope,
    private val dispatcher: TaskDispatcher2,
    private val enabledFlag: BooleanProvider2,
) : ConfigDeliverer {

    /**
     * Holds one entry per listener, created on first use by getModuleState. deliverModuleConfigs
     * and notifyFailure both go through this same entry for a given listener.
     */
    private val moduleStates = ConcurrentHashMap<UnityAdsInitModuleListener, av6>()

    private fun getModuleState(listener: UnityAdsInitModuleListener): av6 {
        return moduleStates.getOrPut(listener) { MutexFactory.createMutex() }
    }

    private fun buildSessionInfo(): Map<String, Any> {
        // Any exception while reading the session id or token yields an empty map, so onSuccess is
        // still called, just without session fields.
        return runCatching {
            mapOf(
                "sessionId" to ByteStringUuids.toUuid(sessionRepository.response).toString(),
                "sessionToken" to sessionRepository.result.sessionToken,
            )
        }.getOrDefault(emptyMap())
    }

    private fun logDiagnostic(
        eventType: AdRequestParams,
        s: String,
        elapsedMs: Double? = null,
        reason: String? = null,
        reasonDebug: String? = null,
    ) {
        val diagnostics = IterableUtils.newMutableMap<String, Any>()
        diagnostics["module_name"] = s
        if (reason != null) diagnostics["reason"] = reason
        if (reasonDebug != null) diagnostics["reason_debug"] = reasonDebug
        diagnosticsEvents.loadAd(eventType, elapsedMs, IterableUtils.toImmutableMap(diagnostics))
    }

    override fun deliverModuleConfigs(e: ModuleConfigs) {
        if (!enabledFlag.invoke()) return
        val list = listenersProvider.invoke()
        if (list.isEmpty()) return
        // Built once per call and shared by every listener's coroutine.
        val f = buildSessionInfo()
        for (d in list) {
            launchInScope(scope, dispatcher) {
                val mutex = getModuleState(d)
                // one listener at a time; the lock is always released
                mutex.final__2(null)
                try {
                    deliverModule(d, e, f)
                } finally {
                    mutex.throw__2(null)
                }
            }
        }
    }

    private fun deliverModule(listener: UnityAdsInitModuleListener, uc: ModuleConfigs, map: Map<String, Any>) {
        val startMillis = DurationApi.realtimeMillis()
        // Stays empty if moduleName() throws, so the failure diagnostic is then logged with an
        // empty module name.
        var s = ""
        // true once the listener has been called, so a later failure does not notify it again
        var notified = false
        try {
            s = listener.moduleName()
            logDiagnostic(AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_STARTED, s)
            // The match ignores case and the first entry wins, so a module named "ads" takes the
            // config listed as "ADS".
            val nr = uc.configsList.firstOrNull { it.name.equals(s, ignoreCase = true) }
            val config = nr?.config
            // A missing entry and an empty config are handled alike: failure code 2 and reason
            // no_config, with nothing thrown.
            if (config == null || config.isEmpty) {
                val d = "no config for $s"
                notified = true
                listener.onFailure(d, 2)
                logDiagnostic(
                    AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_FAILURE, s,
                    toMillisDouble(startMillis.elapsed()), "no_config", d
                )
                return
            }
            notified = true
            // An exception from onSuccess is rethrown into the catch below. Since notified is
            // already true, the listener gets no onFailure; only the uncaught_exception diagnostic
            // is logged.
            runCatching { listener.onSuccess(config.toByteArray(), map) }
                .onFailure { ex -> throw ex }
            logDiagnostic(
                AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_SUCCESS, s,
                toMillisDouble(startMillis.elapsed())
            )
        } catch (ex: Throwable) {
            // Uses a fixed text when the throwable has no message. onFailure here passes code 3,
            // and any exception it throws is swallowed.
            val reason = ex.message ?: "module init failed"
            if (!notified) {
                runCatching { listener.onFailure(reason, 3) }
            }
            logDiagnostic(
                AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_FAILURE, s,
                toMillisDouble(startMillis.elapsed()), "uncaught_exception",
                StackTraces.getStackTraceString(ex)
            )
        }
    }

    override fun notifyFailure(d: String) {
        if (!enabledFlag.invoke()) return
        val list = listenersProvider.invoke()
        if (list.isEmpty()) return
        for (c in list) {
            launchInScope(scope, dispatcher) {
                val mutex = getModuleState(c)
                // one listener at a time; the lock is always released
                mutex.final__2(null)
                try {
                    reportFailure(c, d)
                } finally {
                    mutex.throw__2(null)
                }
            }
        }
    }

    private fun reportFailure(listener: UnityAdsInitModuleListener, s: String) {
        // Exceptions from onFailure and moduleName are swallowed, with the name falling back to
        // "unknown", so the diagnostic is always sent.
        runCatching { listener.onFailure(s, 1) }
        val name = runCatching { listener.moduleName() }.getOrDefault("unknown")
        logDiagnostic(AdRequestParams.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_FAILURE, name, reason = "failed", reasonDebug = s)
    }
}
