@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.internal.SafeCollector

object FlowOperators {

    /**
     * Calls [action] after [upstream] has completed, with the failure cause or null when it completed normally.
     * A failure is rethrown once the action has run.
     */
    @JvmStatic
    fun <T> onCompletion(
        upstream: Flow<T>,
        action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
    ) = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            try {
                upstream.collect(collector)
            } catch (e: Throwable) {
                // On upstream failure the action receives a ThrowingCollector carrying the
                // cause, which checkAbort rethrows.
                invokeSafely(ThrowingCollector(e), action, e)
                // If the action itself throws, its exception propagates instead, with this one
                // attached as suppressed.
                throw e
            }
            val safe =
                SafeCollector(collector, coroutineContext)
            try {
                action(safe, null)
            } finally {
                // Released in finally so the wrapper is freed even when the action throws.
                safe.releaseIntercepted()
            }
        }
    }

    @JvmStatic
    suspend fun <T> invokeSafely(
        collector: FlowCollector<T>,
        action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
        exception: Throwable
    ) {
        invokeSafelyImpl(collector, action, exception)
    }

    @JvmStatic
    fun checkAbort(collector: FlowCollector<*>) {
        if (collector is ThrowingCollector) throw collector.e
    }

    @JvmStatic
    suspend fun <T> invokeSafelyImpl(
        collector: FlowCollector<T>,
        action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
        exception: Throwable?
    ) {
        try {
            action.invoke(collector, exception)
        } catch (e: Throwable) {
            // Keep the original cause attached to the action's own failure
            if (exception !== null && exception !== e) {
                e.addSuppressed(exception)
            }
            throw e
        }
    }

    /**
     * Calls [action] before [upstream] is collected into the same collector.
     */
    @JvmStatic
    fun <T> onStart(
        upstream: Flow<T>,
        action: suspend FlowCollector<T>.() -> Unit
    ) = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            val safe =
                SafeCollector(collector, coroutineContext)
            try {
                action(safe)
            } finally {
                safe.releaseIntercepted()
            }
            // Upstream emits into the raw collector, not the wrapper; if the action throws,
            // upstream is never collected.
            return upstream.collect(collector)
        }
    }
}
