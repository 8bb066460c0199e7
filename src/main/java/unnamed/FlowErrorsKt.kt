/*
 * Separates failures raised by an upstream flow from those thrown by its downstream collector.
 * catchImpl wraps the collector to record any exception its emit throws; retryWhen loops over
 * catchImpl, re-collecting while the predicate allows, and fcatch passes an upstream failure to
 * its action once. Downstream exceptions and cancellation of the current job propagate instead of
 * being handled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

fun isSameException(e: Throwable, other: Throwable?): Boolean {
    return other != null && other == e
}

/**
 * Collects [source] again for as long as [predicate] asks for a retry after a failure.
 * The attempt number passed to [predicate] starts at zero.
 */
fun <T> retryWhen(source: Flow<T>, predicate: suspend FlowCollector<T>.(Throwable, Long) -> Boolean): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            var i = 0L
            while (true) {
                // Each attempt collects the whole source again, so values emitted before a failure
                // are emitted again on retry.
                var caught = catchImpl(source, collector)
                if (caught == null) return
                // If the predicate returns false on, say, attempt 2, the third upstream failure is
                // rethrown to the caller.
                if (!predicate.invoke(collector, caught, i)) throw caught
                i++
            }
        }
    }
}

fun <T> fcatch(source: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            var caught = catchImpl(source, collector)
            if (caught != null) action.invoke(collector, caught)
        }
    }
}

/**
 * Collects [source] into [collector] and returns the exception of the upstream flow,
 * or null if it completed normally. Exceptions thrown downstream are rethrown.
 */
suspend fun <T> catchImpl(source: Flow<T>, collector: FlowCollector<T>): Throwable? {
    var exceptionFromUserFlow: Throwable? = null
    try {
        source.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    // Recording the exception lets the outer catch tell a downstream failure apart
                    // from one raised by the source itself.
                    exceptionFromUserFlow = e
                    throw e
                }
            }
        })
    } catch (e: Throwable) {
        val fromDownstream = exceptionFromUserFlow
        if (isSameException(e, fromDownstream) || isJobCancellation(e, coroutineContext)) {
            throw e;
        } else if (fromDownstream == null) {
            return e
        } else if (e is CancellationException) {
            fromDownstream.addSuppressed(e)
            throw fromDownstream
        } else {
            e.addSuppressed(fromDownstream)
            throw e
        }
    }
    return null;
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun isJobCancellation(e: Throwable, x: CoroutineContext): Boolean {
    val job = x[Job];
    return if (job != null && job.isCancelled) {
        isSameException(e, job.getCancellationException())
    } else {
        false
    }
}
