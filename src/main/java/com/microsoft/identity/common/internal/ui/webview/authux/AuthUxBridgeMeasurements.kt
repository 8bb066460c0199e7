/*
 * Tallies bridge counters and state values under one lock and writes them onto a span once, when
 * the session is over. `start` creates the span, tags it with tenant and correlation ids, and
 * wraps the instance; any failure there yields `AuthUxBridgeTelemetry.NONE`. Callers bracket each
 * callback with `admitCallback` and `completeCallback`, report setup through `setupFinished`, and
 * call `finish`. Whichever of those three calls arrives last takes the snapshot. The values are
 * then exported outside the lock, and the span is ended.
 */
package com.microsoft.identity.common.internal.ui.webview.authux

import com.microsoft.identity.common.internal.ui.webview.authux.AuthUxMeasurementObserver.BridgeAttribute
import com.microsoft.identity.common.internal.ui.webview.authux.AuthUxMeasurementObserver.BridgeCounter
import com.microsoft.identity.common.internal.ui.webview.authux.AuthUxMeasurementObserver.Value
import com.microsoft.identity.common.java.logging.Logger
import com.microsoft.identity.common.java.opentelemetry.AttributeName
import com.microsoft.identity.common.java.opentelemetry.OTelUtility
import unnamed.o3a
import unnamed.r3a

internal class AuthUxBridgeMeasurements private constructor(
    private val span: o3a,
) : AuthUxMeasurementObserver {
    /**
     * Guards every mutable field below; `export` runs after the lock is released, so span calls
     * never happen while holding it.
     */
    private val lock = Any()
    /**
     * Indexed by counter ordinal; each increment stops at `Long.MAX_VALUE` rather than wrapping
     * negative.
     */
    private val counts = LongArray(BridgeCounter.entries.size)
    /**
     * Every attribute starts as `NOT_EVALUATED` except `TRANSPORT`, which starts as
     * `NOT_SELECTED`.
     */
    private val states = Array(BridgeAttribute.entries.size) { Value.NOT_EVALUATED }
        .also { it[BridgeAttribute.TRANSPORT.ordinal] = Value.NOT_SELECTED }

    /**
     * Stays true until `setupFinished` runs, which holds back the snapshot even when finishing was
     * requested and no callbacks are pending.
     */
    private var initializing = true
    private var finishing = false
    /**
     * Callbacks admitted but not yet completed; the snapshot waits for this to reach zero.
     */
    private var callbacks = 0L
    /**
     * Set only inside `snapshotIfFinished`, so the values are exported and the span ended at most
     * once.
     */
    private var ended = false

    override fun admitCallback(): Boolean {
        synchronized(lock) {
            // Refusing new callbacks once finishing lets the pending count only fall, so the
            // snapshot can eventually fire.
            if (finishing || ended) {
                return false
            }
            ++callbacks
            if (counts[BridgeCounter.RECEIVED.ordinal] < Long.MAX_VALUE) {
                ++counts[BridgeCounter.RECEIVED.ordinal]
            }
            return true
        }
    }

    override fun completeCallback() {
        val snapshot = synchronized(lock) {
            // Keeps the count from going negative if `completeCallback` is called without a
            // matching admit.
            if (callbacks > 0) {
                --callbacks
            }
            snapshotIfFinished()
        }
        export(snapshot)
    }

    override fun count(counter: BridgeCounter) {
        synchronized(lock) {
            // Updates after the snapshot are dropped, since they could no longer reach the span.
            if (!ended && counts[counter.ordinal] < Long.MAX_VALUE) {
                ++counts[counter.ordinal]
            }
        }
    }

    override fun finish() {
        val snapshot = synchronized(lock) {
            // If setup is still running, export is deferred until `setupFinished` is called.
            finishing = true
            snapshotIfFinished()
        }
        export(snapshot)
    }

    override fun setupFinished(succeeded: Boolean) {
        val snapshot = synchronized(lock) {
            initializing = false
            // A failed setup counts as a finish request: `setupFinished(false)` with zero pending
            // callbacks exports at once.
            if (!succeeded) {
                finishing = true
            }
            snapshotIfFinished()
        }
        export(snapshot)
    }

    override fun state(attribute: BridgeAttribute, value: Value) {
        synchronized(lock) {
            if (!ended) {
                states[attribute.ordinal] = value
            }
        }
    }

    // Once setup is over, finishing was requested and no callback is in flight,
    // marks the measurements ended and returns them; otherwise returns null.
    private fun snapshotIfFinished(): Map<String, Any>? {
        // For example, with setup done, finishing true and one callback pending, this returns
        // null; the `completeCallback` that drops the count to zero returns the map.
        if (ended || initializing || !finishing || callbacks != 0L) {
            return null
        }
        ended = true
        // Keys are `AttributeName` constant names; attribute states go in as lowercase strings and
        // counters as `Long`.
        return buildMap {
            BridgeAttribute.entries.forEach {
                put(it.toAttributeName().name, states[it.ordinal].name.lowercase())
            }
            BridgeCounter.entries.forEach {
                put(it.toAttributeName().name, counts[it.ordinal])
            }
        }
    }

    private fun export(values: Map<String, Any>?) {
        if (values == null) {
            return
        }
        try {
            // Each attribute is set under its own try, so one failing value does not stop the
            // rest.
            values.forEach { (key, value) ->
                try {
                    when (value) {
                        is Long -> span.setAttribute(key, value)
                        is String -> span.setAttribute(key, value)
                    }
                } catch (_: Throwable) {
                }
            }
        } finally {
            // `finally` ends the span even if iterating the values throws.
            try {
                span.end()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * The exhaustive `when` means a new enum entry will not compile until it is given an attribute
     * name here.
     */
    private fun BridgeAttribute.toAttributeName(): AttributeName = when (this) {
        BridgeAttribute.AUTH_UX_BRIDGE_FLIGHT -> AttributeName.authux_bridge_flight
        BridgeAttribute.WEB_MESSAGE_LISTENER_FLIGHT -> AttributeName.authux_web_message_listener_flight
        BridgeAttribute.TRANSPORT -> AttributeName.authux_transport
        BridgeAttribute.TRANSPORT_SELECTION_REASON -> AttributeName.authux_transport_selection_reason
    }

    private fun BridgeCounter.toAttributeName(): AttributeName = when (this) {
        BridgeCounter.SETUP_FAILED -> AttributeName.authux_setup_failed
        BridgeCounter.INSTALL_ATTEMPTS -> AttributeName.authux_install_attempts
        BridgeCounter.INSTALL_FAILED -> AttributeName.authux_install_failed
        BridgeCounter.ROLLBACK_COMPLETE -> AttributeName.authux_rollback_complete
        BridgeCounter.LEGACY_INSTALLED -> AttributeName.authux_legacy_installed
        BridgeCounter.RECEIVED -> AttributeName.authux_received
        BridgeCounter.REJECTED_CLOSED -> AttributeName.authux_rejected_closed
        BridgeCounter.REJECTED_ORIGIN -> AttributeName.authux_rejected_origin
        BridgeCounter.REJECTED_TYPE -> AttributeName.authux_rejected_type
        BridgeCounter.REJECTED_MALFORMED -> AttributeName.authux_rejected_malformed
        BridgeCounter.REJECTED_UNSUPPORTED -> AttributeName.authux_rejected_unsupported
        BridgeCounter.REJECTED_CAPABILITY -> AttributeName.authux_rejected_capability
        BridgeCounter.REJECTED_PROCESSING -> AttributeName.authux_rejected_processing
        BridgeCounter.NUMBER_MATCH_IDENTIFIED -> AttributeName.authux_number_match_identified
        BridgeCounter.RECORDER_WRITTEN -> AttributeName.authux_recorder_written
        BridgeCounter.RECORDER_EXCLUDED_CID -> AttributeName.authux_recorder_excluded_cid
        BridgeCounter.RECORDER_EXCLUDED_POLICY -> AttributeName.authux_recorder_excluded_policy
        BridgeCounter.RECORDER_FAILED -> AttributeName.authux_recorder_failed
        BridgeCounter.RECORDER_PARTIAL -> AttributeName.authux_recorder_partial
    }

    companion object {
        const val SPAN_NAME = "AuthUxBridge"

        @JvmStatic
        fun start(
            parent: r3a,
            tenantId: String?,
            correlationId: String?,
            spanId: String?,
        ): AuthUxBridgeTelemetry {
            // Declared outside the try so the catch can end a span that was created before a later
            // step threw.
            var span: o3a? = null
            return try {
                // A null or empty `spanId` creates the span without an explicit id.
                span = when {
                    spanId.isNullOrEmpty() -> OTelUtility.createSpanFromParent(SPAN_NAME, parent)
                    else -> OTelUtility.createSpanFromParent(SPAN_NAME, parent, spanId)
                }
                span.setRequestAttribute(AttributeName.tenant_id, tenantId)
                span.setRequestAttribute(AttributeName.correlation_id, correlationId)
                AuthUxBridgeTelemetry.wrap(AuthUxBridgeMeasurements(span))
            } catch (_: Throwable) {
                warn("Unable to initialize bridge observation.")
                // A failure to end the span is only logged, so `NONE` is still returned.
                runCatching { span?.end() }.onFailure {
                    warn("Unable to end unowned bridge span.")
                }
                AuthUxBridgeTelemetry.NONE
            }
        }

        private fun o3a.setRequestAttribute(name: AttributeName, value: String?) {
            // Null or empty values are skipped rather than written as blank attributes.
            if (value.isNullOrEmpty()) {
                return
            }
            try {
                setAttribute(name.name, value)
            } catch (_: Throwable) {
                warn("Unable to attach bridge request metadata.")
            }
        }

        private fun warn(message: String) {
            // `runCatching` keeps a logging failure from escaping out of the catch blocks that
            // call this.
            runCatching {
                Logger.warn(AuthUxBridgeMeasurements::class.java.simpleName, message)
            }
        }
    }
}
