/*
 * Wraps a downstream collector so that each emit goes through
 * UndispatchedContexts.emitUndispatched with the stored context, a thread context value and an
 * emit lambda, both built once.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    private val contextValue = threadContextValue(context)
    private val emitRef: suspend (value: T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        UndispatchedContexts.emitUndispatched(context, value, contextValue, emitRef)
    }
}
